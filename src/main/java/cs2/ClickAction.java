package cs2;

/**
 * A Widget that has an onClick method, should implement this interface.
 *
 */
public interface ClickAction {

	/**
	 * Registers an object to handle mouse clicks on the widget.
	 * The name of the method called is: clicked <widget title/name>
	 * E.g. clickedMyButton(this);
	 * @param object The object to handle the click.
	 */
	void onClick(Object object);
	
	/**
	 * Registers an object and method to handle mouse clicks on the widget.
	 * @param object The object to handle the click.
	 * @param methodName Name of the method to call.
	 */
	void onClick(Object object, String methodName);

	/**
	 * Registers a callback to handle mouse clicks on the widget.
	 * @param scl The callback triggered on click.
	 */
	void onClick(Command scl);
}
