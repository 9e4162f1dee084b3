import java.awt.Color;

import javax.swing.SwingUtilities;

import cs2.Button;
import cs2.CircleShape;
import cs2.Shape;
import cs2.SquareShape;
import cs2.TextShape;
import cs2.Window;
import cs2.WindowSide;

/**
 * A short program using the cs2 library: a click on the "Count" button counts in the text, and
 * a click on the circle changes its color. Shapes can be dragged with the mouse.
 *
 */
public class Example {
	/** the text showing the count. */
	private TextShape text = new TextShape(20, 20, "Clicks: 0");
	/** the number of button clicks. */
	private int clicks = 0;

	/**
	 * Open the window with its shapes and button.
	 */
	public Example() {
		Window window = new Window();
		window.addShape(new SquareShape(40, 100));
		CircleShape circle = new CircleShape(160, 100, Color.RED);
		window.addShape(circle);
		window.addShape(text);
		// The handler is looked up by name when the circle is clicked, so renaming changeColor
		// breaks this link without a compile error.
		circle.onClick(this, "changeColor");
		Button button = new Button("Count");
		window.addButton(button, WindowSide.SOUTH);
		// With no method name, the handler is chosen from the title: "Count" calls clickedCount.
		button.onClick(this);
	}

	/**
	 * Called on a click of the button titled "Count".
	 * @param button The button clicked.
	 */
	public void clickedCount(Button button) {
		clicks++;
		text.setText("Clicks: " + clicks);
	}

	/**
	 * Called on a click of the circle.
	 * @param shape The shape clicked.
	 */
	public void changeColor(Shape shape) {
		// The foreground decides the next color, so each click flips red and green. Both colors
		// are set so fill and outline match.
		Color color = Color.RED.equals(shape.getForegroundColor()) ? Color.GREEN : Color.RED;
		shape.setBackgroundColor(color);
		shape.setForegroundColor(color);
	}

	/**
	 * Runs the example.
	 * @param args not used.
	 */
	public static void main(String[] args) {
		// The window and its shapes are built on the Swing event thread.
		SwingUtilities.invokeLater(Example::new);
	}
}
