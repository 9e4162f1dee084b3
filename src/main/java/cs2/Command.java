package cs2;

/**
 * An object that implements this interface can be used
 * with Widget.onClick().
 *
 */
public interface Command {
	
	/**
	 * Execute the callback with the triggering Widget param.
	 * @param trigger The Widget that triggered the action.
	 */
	public void execute(Widget trigger);

}
