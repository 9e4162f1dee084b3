package cs2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.WindowEvent;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Opening a window, adding shapes to it and removing widgets from it.
 *
 */
public class WindowTest extends GuiTest {

	/**
	 * The graph shows 300x300 in white, or in window.backgroundcolor, and closing disposes the window.
	 */
	@Test
	public void opensWithItsGraphColorAndDisposesOnClose() {
		Window w = new Window();
		Shape dot = new SquareShape(0, 0, 1);
		w.addShape(dot);
		Container graph = dot.getComponent().getParent();
		// The graph is 300x300; the dot is there only to reach it.
		assertEquals(new Dimension(300, 300), graph.getSize());
		assertEquals(Color.WHITE, pixel(graph, 150, 150));

		// The property is cleared right after construction, so the window must read its color
		// while it is built.
		System.setProperty("window.backgroundcolor", "#3366ff");
		try {
			w = new Window();
		} finally {
			System.clearProperty("window.backgroundcolor");
		}
		dot = new SquareShape(0, 0, 1);
		w.addShape(dot);
		// 0x3366ff is the same RGB as the "#3366ff" property.
		assertEquals(new Color(0x3366ff), pixel(dot.getComponent().getParent(), 150, 150));

		java.awt.Window frame = SwingUtilities.getWindowAncestor(graph);
		// With DISPOSE_ON_CLOSE, a closing event disposes the frame, which then is no longer
		// displayable.
		frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
		assertFalse(frame.isDisplayable());
	}

	/**
	 * Shapes sit on the graph at their location, drawn in their class's configured colors, and a
	 * circle, filled with its background inside its outline, shows the graph at its corners.
	 */
	@Test
	public void addedShapesSitAtTheirPlaceInTheirClassColors() {
		// The class color properties are cleared once addShape returns, so they must be read by
		// then.
		System.setProperty("SquareShape.backgroundcolor", "#00ff00");
		System.setProperty("SquareShape.foregroundcolor", "#0000ff");
		Window w = new Window();
		SquareShape square = new SquareShape(30, 40);
		try {
			w.addShape(square);
		} finally {
			System.clearProperty("SquareShape.backgroundcolor");
			System.clearProperty("SquareShape.foregroundcolor");
		}
		CircleShape circle = new CircleShape(150, 40, Color.RED);
		circle.setBackgroundColor(Color.YELLOW);
		TextShape text = new TextShape(30, 200, "Hello");
		w.addShape(circle);
		w.addShape(text);
		Container graph = square.getComponent().getParent();
		assertSame(graph, circle.getComponent().getParent());
		assertSame(graph, text.getComponent().getParent());
		assertEquals(new Point(30, 200), text.getComponent().getLocation());

		// The square's corner shows the outline in the foreground color, and its inside at (55,65)
		// shows the background.
		assertEquals(Color.BLUE, pixel(graph, 30, 40));
		assertEquals(Color.GREEN, pixel(graph, 55, 65));
		assertEquals(Color.YELLOW, pixel(graph, 175, 65));
		// (150,64) is on the circle's left edge and shows the red outline. (151,41), inside the
		// bounds but outside the circle, shows the white graph.
		assertEquals(Color.RED, pixel(graph, 150, 64));
		assertEquals(Color.WHITE, pixel(graph, 151, 41));
	}

	/**
	 * Removed shapes and buttons leave the window.
	 */
	@Test
	public void removedShapesAndButtonsLeaveTheWindow() {
		Window w = new Window();
		SquareShape square = new SquareShape(30, 40, Color.RED);
		w.addShape(square);
		Button button = new Button("Gone");
		w.addButton(button, WindowSide.WEST);
		Container graph = square.getComponent().getParent();
		assertEquals(Color.RED, pixel(graph, 55, 65));

		square.remove();
		button.remove();
		assertNull(square.getComponent().getParent());
		assertNull(button.getComponent().getParent());
		// The graph is repainted where the square was.
		assertEquals(Color.WHITE, pixel(graph, 55, 65));
	}
}
