package cs2;

/** 
 * Formats the string's text.
 *
 */
public enum TextFormat {
	/** string is based on HTML format. */
	HTML,
	/** string is based on MARKDOWN format. */
	MARKDOWN,
	/** string is plain text. */
	TEXT,
}
