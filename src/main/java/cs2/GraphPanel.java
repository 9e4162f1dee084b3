package cs2;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
 * Graph panel is the graph for x,y coordinates
 *
 */
class GraphPanel {
	/** graph area. */
	private JPanel theGraph;
    /** the parent window */
	protected Window theWindow;
	
	/**
	 * Construct the graph panel
	 * @param window the parent window
	 */
	protected GraphPanel(Window window) {
		theWindow = window;
		// Shapes may overlap, so a shape's repaint also paints the shapes in front of it.
		theGraph = new JPanel() {

			@Override
			public boolean isOptimizedDrawingEnabled() {
				return false;
			}
		};
		// A null layout leaves shapes at the position and size they set themselves.
		theGraph.setLayout(null);
		theGraph.setBorder(BorderFactory.createLineBorder(Color.GRAY,1,true));
		theGraph.setSize(300,300);
		// A configured window.backgroundcolor wins, and white is used when none is set.
		Color color = Window.getColorProperty("window.backgroundcolor");
		if (color!=null) {
			theGraph.setBackground(color);
		} else {
			theGraph.setBackground(Color.white);
		}
	}
	
	/**
	 * Gets the graph panel.
	 * @return the graph's JPanel
	 */
	protected JPanel getComponent() { return theGraph; }
}
