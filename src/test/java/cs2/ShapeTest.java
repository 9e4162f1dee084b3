package cs2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.image.BufferedImage;

import org.junit.Test;

/**
 * Shapes on a window: clicks, drags, moves, collisions, timers, text and equality.
 *
 */
public class ShapeTest extends GuiTest {

	/**
	 * A shape behind another stays behind when repainted; both onClick forms call the handler
	 * with the shape, which is then drawn above the one it overlaps.
	 */
	@Test
	public void clickedShapesCallTheirHandlerAndComeToTheFront() {
		Window w = new Window();
		SquareShape back = new SquareShape(50, 50, Color.RED);
		SquareShape front = new SquareShape(80, 50, Color.BLUE);
		w.addShape(back);
		w.addShape(front);
		Container graph = back.getComponent().getParent();
		// (90,75) lies in both squares, and the front one, added last, is on top.
		assertEquals(Color.BLUE, pixel(graph, 90, 75));
		back.repaint();
		// A repaint alone must not raise the shape behind.
		assertEquals(Color.BLUE, pixel(graph, 90, 75));
		Handler h = new Handler();
		back.onClick(h, "pressed");
		front.onClick(h::pressed);

		click(back);
		waitFor(() -> h.calls == 1);
		assertSame(back, h.last);
		// The overlap turning red shows the click raised the back square.
		assertEquals(Color.RED, pixel(graph, 90, 75));
		click(front);
		waitFor(() -> h.calls == 2);
		assertSame(front, h.last);
		assertEquals(Color.BLUE, pixel(graph, 90, 75));
	}

	/**
	 * A drag keeps the grabbed point under the cursor and brings the shape to the front.
	 */
	@Test
	public void draggingMovesTheShapeWithTheCursor() {
		Window w = new Window();
		SquareShape dragged = new SquareShape(50, 50, Color.RED);
		w.addShape(dragged);
		w.addShape(new SquareShape(140, 90, Color.BLUE));
		Container graph = dragged.getComponent().getParent();
		settle();
		// The grab point is (5,5) inside the square. The middle move makes a real drag before the
		// release.
		moveTo(graph, 55, 55);
		robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
		moveTo(graph, 100, 80);
		moveTo(graph, 155, 105);
		robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
		settle();
		// Releasing at (155,105) with the (5,5) grab offset leaves the corner at (150,100).
		assertEquals(new Point(150, 100), dragged.getComponent().getLocation());
		// The dragged square now covers the blue one it overlaps, so it was raised.
		assertEquals(Color.RED, pixel(graph, 170, 120));
		// Its old place shows the white graph again.
		assertEquals(Color.WHITE, pixel(graph, 75, 75));
	}

	/**
	 * move, moveTo, setX and setY place the shape, and it is drawn there.
	 */
	@Test
	public void shapesMoveInCode() {
		Window w = new Window();
		SquareShape s = new SquareShape(10, 10, Color.RED);
		w.addShape(s);
		Container graph = s.getComponent().getParent();
		s.moveTo(100, 100);
		assertEquals(Color.RED, pixel(graph, 125, 125));
		assertEquals(Color.WHITE, pixel(graph, 35, 35));
		s.move(5, -3);
		// (100,100) moved by (5,-3) gives (105,97).
		assertEquals(new Point(105, 97), s.getComponent().getLocation());
		s.setX(40);
		s.setY(60);
		assertEquals(new Point(40, 60), s.getComponent().getLocation());
	}

	/**
	 * contains takes the shape's own coordinates; collidesWith is true for overlaps anywhere on
	 * the graph, both ways round, and false for shapes apart or sharing only an edge.
	 */
	@Test
	public void containsAndCollisionFollowTheShapesBounds() {
		Window w = new Window();
		SquareShape s = new SquareShape(100, 100);
		w.addShape(s);
		// (0,0) is the shape's own corner. In graph coordinates it would lie outside a shape at
		// (100,100).
		assertTrue(s.contains(0, 0));
		assertFalse(s.contains(50, 10));

		// x ranges 100..150 and 140..190 overlap by 10.
		assertTrue(collide(w, 100, 100, 140, 100, 50));
		// x ranges 10..30 and 22..42 overlap, and so do y ranges 10..30 and 5..25.
		assertTrue(collide(w, 10, 10, 22, 5, 20));
		assertFalse(collide(w, 10, 10, 200, 200, 50));
		// 100..150 and 150..200 meet only at x = 150, which is not a collision.
		assertFalse(collide(w, 100, 100, 150, 100, 50));
	}

	/**
	 * Adds two squares to a window and tells if they collide, checking both ways agree.
	 * @param w The window.
	 * @param x1 The x location of the first square.
	 * @param y1 The y location of the first square.
	 * @param x2 The x location of the second square.
	 * @param y2 The y location of the second square.
	 * @param size The size of both squares.
	 * @return true if they collide.
	 */
	private boolean collide(Window w, int x1, int y1, int x2, int y2, int size) {
		SquareShape a = new SquareShape(x1, y1, size);
		SquareShape b = new SquareShape(x2, y2, size);
		w.addShape(a);
		w.addShape(b);
		// Both directions must agree before the result counts.
		assertEquals(a.collidesWith(b), b.collidesWith(a));
		return a.collidesWith(b);
	}

	/**
	 * Both timer forms call back repeatedly, and a new timer, stopTimer and remove stop the old one.
	 */
	@Test
	public void timersRepeatUntilReplacedStoppedOrRemoved() {
		Window w = new Window();
		SquareShape s = new SquareShape(10, 10);
		w.addShape(s);
		Handler byName = new Handler();
		s.onTimer(10, byName, "pressed");
		// At least three calls at a 10 ms period show the timer repeats.
		waitFor(() -> byName.calls >= 3);
		assertSame(s, byName.last);

		Handler byCommand = new Handler();
		s.onTimer(10, byCommand::pressed);
		waitFor(() -> byCommand.calls >= 3);
		// Setting the second timer must have stopped the first.
		assertStopped(byName);
		s.stopTimer();
		assertStopped(byCommand);

		s.onTimer(10, byName, "pressed");
		// byName already counted earlier calls, so three more are awaited from this point.
		int calls = byName.calls;
		waitFor(() -> byName.calls >= calls + 3);
		s.remove();
		assertStopped(byName);
	}

	/**
	 * Asserts that a handler is called no more.
	 * @param h The handler.
	 */
	private void assertStopped(Handler h) {
		// After settling, 200 ms covers about twenty 10 ms periods with no call allowed.
		settle();
		int calls = h.calls;
		robot.delay(200);
		assertEquals(calls, h.calls);
	}

	/**
	 * A text shape shows its text, and its size follows new text on the next paint.
	 */
	@Test
	public void textShowsAndItsSizeFollowsTheText() {
		Window w = new Window();
		TextShape t = new TextShape(20, 20, "Hi");
		w.addShape(t);
		settle();
		FontMetrics m = t.getComponent().getFontMetrics(t.getFont());
		// The size is the text width and the font height, each plus 2. For example, a
		// 12-pixel-wide "Hi" in a 15-pixel font gives 14x17.
		assertEquals(new Dimension(m.stringWidth("Hi") + 2, m.getHeight() + 2), t.getComponent().getSize());
		BufferedImage shown = robot.createScreenCapture(new Rectangle(t.getComponent().getLocationOnScreen(), t.getComponent().getSize()));
		boolean black = false;
		for (int x = 0; x < shown.getWidth(); x++) {
			for (int y = 0; y < shown.getHeight(); y++) {
				// Any pure black pixel shows the text was drawn in black.
				black |= shown.getRGB(x, y) == Color.BLACK.getRGB();
			}
		}
		assertTrue(black);

		t.setText("A longer text");
		// The size follows the text only on the next paint, so the test settles before reading it.
		settle();
		assertEquals(m.stringWidth("A longer text") + 2, t.getComponent().getWidth());
	}

	/**
	 * Shapes are equal while they share position, size and colors.
	 */
	@Test
	public void shapesAreEqualWhileTheyShareBoundsAndColors() {
		Window w = new Window();
		SquareShape a = new SquareShape(10, 10);
		SquareShape b = new SquareShape(10, 10);
		w.addShape(a);
		w.addShape(b);
		assertEquals(a, b);
		// A 1-pixel move changes x, so the squares stop being equal.
		b.move(1, 0);
		assertNotEquals(a, b);
	}
}
