package cs2;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;

/**
 * A circle shape.
 *
 */
public class CircleShape extends Shape {
	 public CircleShape(int x, int y) {
		super(x,y,50,Color.ORANGE);
	}

	public CircleShape(int x, int y, Color color) {
		super(x,y,50,color);
	}

	public CircleShape(int x, int y, int size) {
		super(x,y,size,Color.ORANGE);
	}

	public CircleShape(int x, int y, int size, Color color) {
		super(x,y,size,color);
	}


	  /**
	   * Draws circular shape and its border.
	   * @param g The graphics that does the drawing.
	   */
	  @Override
	  public void draw(Graphics2D g) {
		  // The ellipse is two pixels smaller than the panel so its outline stays inside it; a
		  // 50x50 panel gives a 48x48 ellipse.
		  Ellipse2D.Double ell = new Ellipse2D.Double(0, 0, component.getWidth()-2, component.getHeight()-2);
		  // The corners outside the ellipse show the graph's background, and the ellipse is filled
		  // with the shape's background color.
		  g.setColor(component.getParent().getBackground());
		  g.fillRect(0, 0, component.getWidth(), component.getHeight());
		  g.setColor(getBackgroundColor());
		  g.fill(ell);
		  // The outline is blue while the shape is being dragged.
		  if (dragging) { g.setColor(Color.blue); } else { g.setColor(getForegroundColor()); }
		  g.draw(ell);
	  }
}
