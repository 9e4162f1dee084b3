package cs2;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;

/**
 * A shape for displaying text on a window.
 * 
 */
public class TextShape extends Shape {
	/** String to display */
	protected String text;
	/** String width */
	protected int width;
	/** String height */
	protected int height;
	/** font to use */
	protected Font font;
	/** font size to use */
	protected int fontSize = 12;
	/** font typeface to use */
	protected String fontType = "Verdana";

	/**
	 * Construct String at a location.
	 * @param x The x location in window chosen.
	 * @param y The y location in window chosen.
	 * @param text The text.
	 */
	public TextShape(int x, int y, String text) {
		// The panel starts at 5x5, and draw() resizes it to fit the text on the first paint.
		super(x, y, 5);
		setup(text, Color.black);
	}

	/**
	 * Construct String at a location.
	 * @param x The x location in window chosen.
	 * @param y The y location in window chosen.
	 * @param text The text.
	 * @param aColor the text color to use.
	 */
	public TextShape(int x, int y, String text, Color aColor) {
		super(x, y);
		setup(text, aColor);
	}

	/**
	 * Construct String at a location.
	 * @param x The x location in window chosen.
	 * @param y The y location in window chosen.
	 * @param text The text.
	 * @param aColor the text color to use.
	 * @param aSize the text font size to use.
	 */
	public TextShape(int x, int y, String text, Color aColor, int aSize) {
		super(x, y);
		// fontSize must be assigned before setup(), which builds the font from it. Later changes
		// to the field do not rebuild the font.
		fontSize = aSize;
		setup(text, aColor);
	}

	/**
	 * Construct String at a location.
	 * @param x The x location in window chosen.
	 * @param y The y location in window chosen.
	 * @param text The text.
	 * @param aColor the text color to use.
	 * @param aSize the text font size to use.
	 * @param aFontType the text font typeface to use.
	 */
	public TextShape(int x, int y, String text, Color aColor, int aSize, String aFontType) {
		super(x, y);
		fontSize = aSize;
		fontType = aFontType;
		setup(text, aColor);
	}

	/**
	 * Set the String and initialize drawing information.
	 * @param text The text.
	 * @param color the text color to use.
	 */
	private void setup(String text, Color color) {
		setText(text);
		// The background is always white. A null color keeps the orange foreground set by Shape's
		// setup.
		setBackgroundColor(Color.WHITE);
		if (color!=null) { setForegroundColor(color); }
		font = new Font(fontType,Font.BOLD,fontSize);
	}

	/**
	 * @return The font typeface currently in use
	 */
	public String getFontType () {
		return fontType;
	}

	/**
	 * @return The font size currently in use
	 */
	public int getFontSize () {
		return fontSize;
	}

	/**
	 * @return The current font
	 */
	public Font getFont ( ) {
		return font;
	}

	/**
	 * @return the text to display
	 */
	public String getText() {
		return text;
	}

	/**
	 * Set the text to display
	 * @param text to set
	 */
	public void setText(String text) {
		this.text = text;
		// Only a repaint is requested here. The panel is resized to the new text during draw().
		getComponent().repaint();
	}

	@Override
	public int getWidth() {
		// The width is measured from the current font on every call, so it follows setText().
		width = getComponent().getFontMetrics(font).stringWidth(text);
		return width;
	}

	@Override
	public int getHeight() {
		height = getComponent().getFontMetrics(font).getHeight();
		return height;
	}


	/**
	 * Draws the text and resizes the component to fit it.
	 * @param g The graphics that does the drawing.
	 */
	@Override
	public void draw(Graphics2D g) {
		g.setColor(getForegroundColor());
		g.setFont(font);
		FontMetrics metrics = g.getFontMetrics(font);
		int hgt = metrics.getHeight();
		int adv = metrics.stringWidth(text);
		// The baseline is placed at the ascent so the tops of the glyphs start at y=0, with a
		// 2-pixel left inset.
		g.drawString(getText(), 2, metrics.getAscent());
		Dimension size = new Dimension(adv+2, hgt+2);
		// The panel is resized only when the size changes, so a paint does not trigger another
		// resize and repaint each time.
		if (!size.equals(component.getSize())) {
			component.setSize(size);
			component.repaint();
		}
	}
}
