package cs2;

import java.awt.Color;
import java.awt.Rectangle;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 * Abstract widget to implement an on-screen item such as a button or shape.
 *
 */
public abstract class Widget implements ClickAction {
	/** the GUI window this widget is on. */
	private Window window = null;
	/** side where this widget was placed */
	private WindowSide windowSide = null;
	/** the swing component. */
	protected JComponent component = null;

	/**
	 * Returns true if it contains the (x,y) point on the screen.
	 * @param x The x location.
	 * @param y The y location.
	 * @return true if contains point.
	 */
	public boolean contains(int x,int y) {
		// The point is in the component's own coordinates, where (0,0) is its top-left corner.
		return component.contains(x, y);
	}
	
	/**
	 * Tells if this widget collides with widget "w"
	 * @param w The widget to check collision against.
	 * @return true if this widget collides with widget "w".
	 */
	public boolean collidesWith(Widget w) {
		// Bounds are in each parent's coordinates, so they are converted from the parents.
		Rectangle wR = SwingUtilities.convertRectangle(w.getComponent().getParent(),w.getComponent().getBounds(),this.getComponent().getParent());
		Rectangle mR = SwingUtilities.convertRectangle(this.getComponent().getParent(),this.getComponent().getBounds(),this.getComponent().getParent());
		Rectangle r = wR.intersection(mR);
		// An empty intersection means no collision, and that includes rectangles that only share
		// an edge.
		return (!r.isEmpty());
		
	}

	/**
	 * Returns a rectangle with the widget's bounds on the screen.
	 * @return widget's bounds.
	 */
	public Rectangle getBounds() {
		// The bounds are relative to the parent container.
		return component.getBounds();
	}

	/**
	 * Get the x location on the screen of this widget.
	 * @return The x location in pixels.
	 */
	public int getX() {
		return component.getX();
	}

	/**
	 * Get the y location on the screen of this widget.
	 * @return The y location in pixels.
	 */
	public int getY() {
		return component.getY();
	}
	
	/**
	 * Set the x location on the screen of this widget.
	 * @param x the x location in pixels.
	 */
	public void setX(int x) {
		component.setLocation(x, getY());
	}

	/**
	 * Set the y location on the screen of this widget.
	 * @param y the y location in pixels.
	 */
	public void setY(int y) {
		component.setLocation(getX(), y);
	}

	/**
	 * Get the foreground color of this widget.
	 * @return the color of the foreground.
	 */
	public Color getForegroundColor() {
		return component.getForeground();
	}

	/**
	 * Set the foreground color of this widget.
	 * @param color the color of the foreground.
	 */
	public void setForegroundColor(Color color) {
		component.setForeground(color);
	}

	/**
	 * Get the background color of this widget.
	 * @return the color of the background.
	 */
	public Color getBackgroundColor() {
		return component.getBackground();
	}

	/**
	 * Set the background color of this widget.
	 * @param color the color of the background.
	 */
	public void setBackgroundColor(Color color) {
		component.setBackground(color);
	}

	/**
	 * These no-op defaults mean that a widget not overriding a form silently ignores that
	 * registration.
	 */
	@Override
	public void onClick(Object object) {
		// implemented by subclass 
	}
	
	@Override
	public void onClick(Object object, String methodName) {
		// implemented by subclass 
	}

	@Override
	public void onClick(Command scl) {
		// implemented by subclass 
	}

	/**
	 * Sets the (GUI) window that this widget is attached to.
	 * If not null, the widget background and foreground colors are set
	 * based on its classname. E.g. if the widget is a Button, then the 
	 * colors may be Button.backgroundcolor and Button.foregroundcolor.
	 * @param w The window this widget is attached to.
	 */
	protected void setWindow(Window w) {
		this.window = w;
		if (w != null) {
			// The simple class name is used, so a SquareShape looks up SquareShape.backgroundcolor
			// and not Shape's. Properties that are absent leave the current colors unchanged.
			String classname = getClass().getSimpleName();
			Color color = Window.getColorProperty(classname+".backgroundcolor");
			if (color!=null) { component.setBackground(color); }
			color = Window.getColorProperty(classname+".foregroundcolor");
			if (color!=null) { component.setForeground(color); }
		}
	}

	/**
	 * Sets the (GUI) window that this widget is attached to.
	 * If not null, the widget background and foreground colors are set
	 * based on its classname. E.g. if the widget is a Button, then the 
	 * colors may be Button.backgroundcolor and Button.foregroundcolor.
	 * @param w The window this widget is attached to.
	 * @param ws The side of the window.
	 */
	protected void setWindow(Window w, WindowSide ws) {
		// The window is applied first, including its colors, and the side is recorded afterwards.
		setWindow(w);
		this.windowSide = ws;
	}

	/**
	 * Gets (GUI) window that this widget is attached to.
	 * @return The Window this widget is attached to.
	 */
	public Window getWindow() {
		return this.window;
	}

	/**
	 * Gets the side of the window that this widget is on.
	 * @return The side of the window.
	 */
	protected WindowSide getWindowSide() {
		return this.windowSide;
	}

	public abstract void remove();

	/**
	 * Gets the Swing component for this widget.
	 * @return the swing component.
	 */
	protected JComponent getComponent() {
		return component;
	}


	/**
	 * Repaints the widget.
	 */
	public void repaint() {
		component.repaint();
	}

	/**
	 * Call method on object passing in the trigger Widget.
	 * @param trigger The Widget that is calling the method.
	 * @param object the object to call the method on.
	 * @param methodName the method to call.
	 */
	protected void callMethod(Object trigger, Object object, String methodName) {
		// This looks for a public method named methodName whose single parameter matches the
		// trigger's class, walking up the superclasses. For a SquareShape trigger it tries
		// SquareShape, then Shape, then Widget, then Object. Interface types are never tried.
		Method methodToCall = null;
		Class<? extends Object> aClass = object.getClass();
		Class<? extends Object> localTrigger = trigger.getClass();
		while (methodToCall==null) { // find the right set of parameter types
			try {
				methodToCall = aClass.getMethod(methodName, localTrigger);
			} catch (NoSuchMethodException e1) {
				// When no match is found even for Object, the error is printed and the call
				// returns without throwing.
				if (localTrigger.getName().equals("java.lang.Object")) {
					e1.printStackTrace();
					return;
				} else {
					localTrigger = localTrigger.getSuperclass();
				}
			} catch (SecurityException e1) {
				e1.printStackTrace();
				return;
			}
		}
		try {
			// Exceptions thrown by the handler arrive wrapped in InvocationTargetException. They
			// are printed, not passed to the caller.
			methodToCall.invoke(object, trigger);
		} catch (IllegalAccessException | IllegalArgumentException
				| InvocationTargetException e1) {
			e1.printStackTrace();
		} catch (SecurityException e1) {
			e1.printStackTrace();
		}
	}

}
