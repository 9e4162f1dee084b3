package cs2;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Rectangle;
import java.util.EnumMap;
import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * A window with a graph of shapes in its centre and a button area on each side.
 *
 */
public class Window {
	/** the Swing frame. */
	private JFrame frame;
	/** the graph that holds the shapes. */
	private GraphPanel graph;
	/** the button area of each side. */
	private Map<WindowSide, JPanel> sides = new EnumMap<WindowSide, JPanel>(WindowSide.class);

	/**
	 * Construct and show a window with an empty graph and no buttons.
	 * Closing the window disposes it.
	 */
	public Window() {
		frame = new JFrame();
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		graph = new GraphPanel(this);
		// The graph has no layout, so its preferred size is set for pack() to show all of it.
		graph.getComponent().setPreferredSize(graph.getComponent().getSize());
		frame.add(graph.getComponent(), BorderLayout.CENTER);
		for (WindowSide side : WindowSide.values()) {
			JPanel area = new JPanel();
			// NORTH falls to the default case, so it keeps the top position and a horizontal row.
			String position = BorderLayout.NORTH;
			int axis = BoxLayout.X_AXIS;
			switch (side) {
				case SOUTH: position = BorderLayout.SOUTH; break;
				// East and west areas stack their buttons vertically.
				case EAST: position = BorderLayout.EAST; axis = BoxLayout.Y_AXIS; break;
				case WEST: position = BorderLayout.WEST; axis = BoxLayout.Y_AXIS; break;
				default: break;
			}
			area.setLayout(new BoxLayout(area, axis));
			frame.add(area, position);
			sides.put(side, area);
		}
		// The frame is packed before it is shown, so it opens sized to the graph and the empty
		// side areas.
		frame.pack();
		frame.setVisible(true);
	}

	/**
	 * Gets the color configured under a name, as a system property holding an RGB number,
	 * e.g. -DSquareShape.backgroundcolor=#3366ff.
	 * @param name The name of the property.
	 * @return the color, or null if none is set or it is not a number.
	 */
	public static Color getColorProperty(String name) {
		assert name != null;
		// Reads the system property and decodes it as an integer, so "#3366ff", "0x3366ff" and a
		// decimal number all work. The result is null when the property is missing or does not
		// decode.
		return Color.getColor(name);
	}

	/**
	 * Adds a shape to the graph, in front of the others, at the shape's location.
	 * @param shape The shape to add. Must not be null.
	 */
	public void addShape(Shape shape) {
		assert shape != null;
		shape.setWindow(this);
		// Index 0 is the top of Swing's z-order, so a new shape is drawn over the earlier ones.
		graph.getComponent().add(shape.getComponent(), 0);
		shape.repaint();
	}

	/**
	 * Removes a shape from the graph.
	 * @param shape The shape to remove. Must not be null.
	 */
	public void removeShape(Shape shape) {
		assert shape != null;
		// Bounds are read before removal, so exactly the area the shape covered is repainted.
		Rectangle r = shape.getBounds();
		graph.getComponent().remove(shape.getComponent());
		graph.getComponent().repaint(r.x, r.y, r.width, r.height);
	}

	/**
	 * Draws a shape above all the others on the graph.
	 * @param shape The shape to bring to the front. Must be on this window.
	 */
	public void moveToFront(Shape shape) {
		assert shape != null && shape.getWindow() == this;
		// Z-order 0 is drawn last, which puts the shape on top.
		graph.getComponent().setComponentZOrder(shape.getComponent(), 0);
		shape.repaint();
	}

	/**
	 * Adds a button to a side of the window, after the buttons already there.
	 * @param button The button to add. Must not be null.
	 * @param side The side of the window. Must not be null.
	 */
	public void addButton(Button button, WindowSide side) {
		assert button != null;
		assert side != null;
		button.setWindow(this, side);
		// The constructor fills the map for every WindowSide, so get returns an area for any
		// non-null side.
		sides.get(side).add(button.getComponent());
		// The frame grows to fit the button, so the graph keeps its size.
		frame.pack();
	}

	/**
	 * Removes a button from a side of the window.
	 * @param button The button to remove. Must not be null.
	 * @param side The side of the window the button is on. Must not be null.
	 */
	public void removeButton(Button button, WindowSide side) {
		assert button != null;
		assert side != null;
		JPanel area = sides.get(side);
		area.remove(button.getComponent());
		// The area is laid out again without pack(), so the frame keeps its size after a removal.
		area.revalidate();
		area.repaint();
	}
}
