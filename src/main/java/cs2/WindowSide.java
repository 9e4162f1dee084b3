package cs2;

/**
 * The side of a window that a button sits on.
 *
 */
public enum WindowSide {
	/** top of the window, buttons laid left to right. */
	NORTH,
	/** bottom of the window, buttons laid left to right. */
	SOUTH,
	/** right of the window, buttons stacked top to bottom. */
	EAST,
	/** left of the window, buttons stacked top to bottom. */
	WEST,
}
