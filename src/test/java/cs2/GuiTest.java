package cs2;

import static org.junit.Assert.assertTrue;

import java.awt.AWTException;
import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;

/**
 * Base of the tests: drives real windows with the mouse and reads their pixels.
 *
 */
public abstract class GuiTest {
	/** moves and clicks the mouse, and reads the screen. */
	protected Robot robot;

	/**
	 * Handler object for clicks and timers, counting its calls.
	 */
	public static class Handler {
		/** number of calls. */
		public volatile int calls = 0;
		/** the widget of the last call. */
		public volatile Widget last = null;

		/**
		 * A handler for any widget.
		 * @param w The widget that triggered it.
		 */
		public void pressed(Widget w) {
			calls++;
			last = w;
		}

		/**
		 * The handler of a button titled "Save As".
		 * @param b The button clicked.
		 */
		public void clickedSaveAs(Button b) {
			pressed(b);
		}
	}

	/**
	 * Makes the robot.
	 * @throws AWTException when there is no display.
	 */
	@Before
	public void makeRobot() throws AWTException {
		robot = new Robot();
		// The robot waits for the event queue to empty after each event it sends.
		robot.setAutoWaitForIdle(true);
	}

	/**
	 * Closes every window a test opened.
	 */
	@After
	public void closeWindows() {
		// Disposing every frame keeps one test's windows out of the next test's screen.
		for (Frame f : Frame.getFrames()) {
			f.dispose();
		}
	}

	/**
	 * Waits until the events and paints so far are done.
	 */
	protected void settle() {
		// Waits for the queue, then gives paints that finish after it empties time to land, then
		// waits for any events they queued.
		robot.waitForIdle();
		robot.delay(100);
		robot.waitForIdle();
	}

	/**
	 * Waits up to 5 seconds for a condition, and fails when it stays false.
	 * @param condition The condition to wait for.
	 */
	protected void waitFor(BooleanSupplier condition) {
		// The loop returns as soon as the condition holds. The final check fails the test with the
		// last state seen.
		long end = System.currentTimeMillis() + 5000;
		while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
			robot.delay(10);
		}
		assertTrue(condition.getAsBoolean());
	}

	/**
	 * Moves the mouse to a point of a component.
	 * @param c The component.
	 * @param x The x location within the component.
	 * @param y The y location within the component.
	 */
	protected void moveTo(Component c, int x, int y) {
		// Adds screen coordinates, so the component must be showing on screen.
		Point p = c.getLocationOnScreen();
		robot.mouseMove(p.x + x, p.y + y);
	}

	/**
	 * Clicks the middle of a widget.
	 * @param w The widget to click.
	 */
	protected void click(Widget w) {
		settle();
		// For example, an 80x30 button is clicked at (40, 15).
		moveTo(w.getComponent(), w.getComponent().getWidth() / 2, w.getComponent().getHeight() / 2);
		robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
		robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
		settle();
	}

	/**
	 * Reads the color shown at a point of a component.
	 * @param c The component.
	 * @param x The x location within the component.
	 * @param y The y location within the component.
	 * @return the color on the screen.
	 */
	protected Color pixel(Component c, int x, int y) {
		// Settles first so pending paints are on screen before the pixel is read.
		settle();
		Point p = c.getLocationOnScreen();
		return robot.getPixelColor(p.x + x, p.y + y);
	}
}
