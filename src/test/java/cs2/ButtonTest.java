package cs2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Point;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

/**
 * Buttons on the sides of a window, and their clicks.
 *
 */
public class ButtonTest extends GuiTest {

	/**
	 * East buttons stack right of the graph, south ones line up below it, and only an enabled
	 * button takes clicks.
	 */
	@Test
	public void buttonsSitOnTheirSideAndClickOnlyWhenEnabled() {
		Window w = new Window();
		// The 1-pixel dot is used only to reach the graph through its parent.
		Shape dot = new SquareShape(0, 0, 1);
		w.addShape(dot);
		Button east1 = new Button("One");
		Button east2 = new Button("Two");
		Button south1 = new Button("Three");
		Button south2 = new Button("Four");
		w.addButton(east1, WindowSide.EAST);
		w.addButton(east2, WindowSide.EAST);
		w.addButton(south1, WindowSide.SOUTH);
		w.addButton(south2, WindowSide.SOUTH);
		settle();
		Point graph = dot.getComponent().getParent().getLocationOnScreen();
		Point e1 = east1.getComponent().getLocationOnScreen();
		Point e2 = east2.getComponent().getLocationOnScreen();
		Point s1 = south1.getComponent().getLocationOnScreen();
		Point s2 = south2.getComponent().getLocationOnScreen();
		// The graph is 300 wide, so east buttons start at or past its right edge. The same x and a
		// growing y show they stack.
		assertTrue(e1.x >= graph.x + 300 && e2.x == e1.x && e2.y > e1.y);
		// South buttons start at or below the graph's bottom edge and run left to right.
		assertTrue(s1.y >= graph.y + 300 && s2.y == s1.y && s2.x > s1.x);

		Handler h = new Handler();
		east1.onClick(h, "pressed");
		east1.disable();
		// click() settles after the press, so a disabled button's count can be checked right away.
		click(east1);
		assertEquals(0, h.calls);
		east1.enable();
		click(east1);
		waitFor(() -> h.calls == 1);
	}

	/**
	 * Each onClick form calls its handler with the button: by title, by method name and by command.
	 */
	@Test
	public void clicksCallTheHandlerOfEachForm() {
		Window w = new Window();
		Handler h = new Handler();
		Button byTitle = new Button();
		// The title is set after construction, and "Save As" calls clickedSaveAs with the space
		// dropped.
		byTitle.setTitle("Save As");
		byTitle.onClick(h);
		Button byName = new Button("Any");
		byName.onClick(h, "pressed");
		Button byCommand = new Button("Command");
		byCommand.onClick(h::pressed);
		w.addButton(byTitle, WindowSide.NORTH);
		w.addButton(byName, WindowSide.NORTH);
		w.addButton(byCommand, WindowSide.NORTH);

		click(byTitle);
		waitFor(() -> h.calls == 1);
		assertSame(byTitle, h.last);
		click(byName);
		waitFor(() -> h.calls == 2);
		assertSame(byName, h.last);
		click(byCommand);
		waitFor(() -> h.calls == 3);
		assertSame(byCommand, h.last);
	}

	/**
	 * A handler method that the object lacks is reported, and the click throws nothing.
	 */
	@Test
	public void aMissingHandlerIsReportedWithoutThrowing() {
		Window w = new Window();
		Button button = new Button("Nothing");
		// Handler has no clickedNothing method, which this title asks for.
		button.onClick(new Handler());
		w.addButton(button, WindowSide.NORTH);
		PrintStream err = System.err;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Autoflush makes the report visible in the buffer as soon as it is printed.
		System.setErr(new PrintStream(printed, true));
		try {
			click(button);
			waitFor(() -> printed.toString().contains("NoSuchMethodException"));
		} finally {
			System.setErr(err);
		}
		assertTrue(printed.toString().contains("clickedNothing"));
		// "Exception in thread" would mean the error escaped to the event thread instead of being
		// reported.
		assertFalse(printed.toString().contains("Exception in thread"));
	}
}
