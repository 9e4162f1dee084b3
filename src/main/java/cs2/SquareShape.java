/*
 * Fills its square Shape component with the background color and outlines it, in blue while
 * Shape's mouse listener marks a drag; sizes default to 50 and colors to orange.
 */
package cs2;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;

public class SquareShape extends Shape {

	public SquareShape(int x, int y) {
		super(x, y, 50, Color.orange);
	}

	public SquareShape(int x, int y, int size) {
		super(x, y, size, Color.orange);
	}

	public SquareShape(int x, int y, Color color) {
		super(x, y, 50, color);
	}

	public SquareShape(int x, int y, int size, Color color) {
		super(x, y, size, color);
	}

	/**
	 * Draws square shape and its border.
	 * @param g The graphics that does the drawing.
	 */
	@Override
	public void draw(Graphics2D g) {
		// One less than the size keeps the outline inside: a 50-pixel component is stroked from 0
		// to 49.
		Rectangle r = new Rectangle(0, 0, component.getWidth()-1, component.getHeight()-1);
		g.setColor(getBackgroundColor());
		g.fill(r);
		if (dragging) { g.setColor(Color.blue); } else { g.setColor(getForegroundColor()); }
		g.draw(r);
	}

}
