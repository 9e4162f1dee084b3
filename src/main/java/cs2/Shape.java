package cs2;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Objects;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * A shape to be drawn on a window.
 * 
 */
public class Shape extends Widget {
	/** true if this shape is being dragged. */
	protected Boolean dragging = false;
	/** timer if this shape is using one. */
	private Timer timer = null;
	
	/**
	 * The size is kept here because the constructors must set it before setup() sizes the panel.
	 * TextShape overrides the getters to measure its text instead.
	 */
	private int width;
	private int height;

	/**
	 * Construct default sized orange shape at a location.
	 * @param x The x location in window chosen.
	 * @param y The y location in window chosen.
	 */
	public Shape(int x, int y) {
		height = 50;
		width = 50;
		setup(x,y,Color.orange);
	}

	/**
	 * Construct orange shape.
	 * @param x The x location in window chosen.
	 * @param y The y location in window chosen.
	 * @param size The size of the shape.
	 */
	public Shape(int x, int y, int size) {
		height = size;
		width = size;
		setup(x,y,Color.orange);
	}

	/**
	 * Construct orange shape.
	 * @param x The x location in window chosen.
	 * @param y The y location in window chosen.
	 * @param width The width of the shape.
	 * @param height The height of the shape.
	 */
	public Shape(int x, int y, int width, int height) {
		this.width = width;
		this.height = height;
		setup(x,y,Color.orange);
	}

	/**
	 * Construct shape at a location.
	 * @param x The x location in window chosen.
	 * @param y The y location in window chosen.
	 * @param width The width of the shape.
	 * @param height The height of the shape.
	 * @param color The color of the shape. 
	 */
	public Shape(int x, int y, int width, int height, Color color) {
		this.width = width;
		this.height = height;
		setup(x,y,color);
	}

	/**
	 * Construct a default sized shape at a location.
	 * @param x The x location in window chosen.
	 * @param y The y location in window chosen.
	 * @param color The color of the shape. 
	 */
	public Shape(int x, int y, Color color) {
		height = 50;
		width = 50;
		setup(x,y,color);
	}

	/**
	 * Construct a shape at a location.
	 * @param x The x location in window chosen.
	 * @param y The y location in window chosen.
	 * @param size The size of the square.
	 * @param color The color of the shape. 
	 */
	public Shape(int x, int y, int size, Color color) {
		height = size;
		width = size;
		setup(x,y,color);
	}

	/**
	 * Construct the JPanel to track mouse motion and handle drawing.
	 * @param x The x location in window chosen.
	 * @param y The y location in window chosen.
	 * @param color The foreground/background color for the shape.
	 */
	private void setup(int x, int y, Color color) {
		// Call this only after width and height are assigned, because it sizes the panel from
		// them.
		component = new JPanel() {

			@Override
			public void paintComponent(Graphics g) {
				super.paintComponent(g);

				// Painting goes through the "self" property so that a subclass's draw() override
				// is the one used.
				Shape self = (Shape)getClientProperty( "self" );
				self.draw((Graphics2D)g);
			}
		};
		component.putClientProperty( "self", this );
		component.setLocation(x,y);
		component.setSize(new Dimension(width,height));
		component.setBackground(color);
		component.setForeground(color);

		dragging = false;
		final Shape trigger = this;
        MouseAdapter ma = new MouseAdapter() {
        	/** location where we started dragging. */
        	private Point originOffset;

        	@Override
            public void mousePressed( MouseEvent e ) {
        		// Pressing a shape brings it in front of the others before any drag starts.
        		getWindow().moveToFront(trigger);
        		// This is the press point inside the shape. Subtracting it later keeps the grabbed
        		// point under the cursor.
        		originOffset = e.getPoint();
        		dragging = true;
            }
            
            @Override
			public void mouseDragged( MouseEvent e ) {
            	dragging = true;
                // Event coordinates are relative to the moving panel, so they are converted to the
                // parent first. For example, with the cursor at (110,105) in the parent and a grab
                // offset of (10,5), the shape moves to (100,100).
                Point newLoc = SwingUtilities.convertPoint(component,e.getX(),e.getY(),component.getParent());
                newLoc.x -= originOffset.x;
            	newLoc.y -= originOffset.y;
            	moveTo(newLoc.x,newLoc.y);
            }

            @Override
            public void mouseReleased( MouseEvent e ) {
                // The release does a final move to the cursor position, and only then clears the
                // dragging flag.
                Point newLoc = SwingUtilities.convertPoint(component,e.getX(),e.getY(),component.getParent());
                newLoc.x -= originOffset.x;
            	newLoc.y -= originOffset.y;
            	moveTo(newLoc.x,newLoc.y);
                dragging = false;
            }
        }; 
        // The same adapter is registered twice because press and release arrive on the mouse
        // listener, but drags arrive on the motion listener.
        component.addMouseListener(ma);
        component.addMouseMotionListener(ma);
		
	}
	
	/**
	 * Get the width of the shape.
	 * @return width of shape.
	 */
	public int getWidth() {
		return width;
	}

	/**
	 * Gets the height of the shape.
	 * @return height of shape.
	 */
	public int getHeight() {
		return height;
	}

	/**
	 * Move the widget dx, dy.
	 * @param dx The number of pixels to move in the x-direction.
	 * @param dy The number of pixels to move in the y-direction.
	 */
	public void move(int dx, int dy) {
		// The move is relative to the current location, so move(5,-3) from (10,10) goes to (15,7).
		moveTo(getX() + dx, getY() + dy);
	}

	/**
	 * Move the widget to x, y.
	 * @param x The x location to move to.
	 * @param y The y location to move to.
	 */
	public void moveTo(int x, int y) {
		// The repaint region starts at the smaller corner of the old and new positions. Moving a
		// 50x50 shape from (10,10) to (30,20) gives left 10, top 10, right 80 and bot 70.
		int left = Math.min(getX(),x);
    	int top = Math.min(getY(),y);
    	int right = Math.max(getX(),x) + component.getWidth();
    	int bot = Math.max(getY(),y) + component.getHeight();
    	component.setLocation(x,y);

    	Container parent = component.getParent();
    	// A shape not yet added to a window has no parent, so only its location changes.
    	if (parent!=null) {
    		parent.repaint(left,top,right,bot);
    	}
	}

	/**
	 * Draws shape and its border.
	 * @param g The graphics that does the drawing.
	 */
	public void draw(Graphics2D g) {
		// One pixel is taken off each side so the outline's right and bottom edges fall inside the
		// panel.
		Rectangle r = new Rectangle(0, 0, component.getWidth()-1, component.getHeight()-1);
		
		g.setColor(getBackgroundColor());
		g.fill(r);
		if (dragging) { g.setColor(Color.blue); } else { g.setColor(getForegroundColor()); }
		g.draw(r);
	}

	/**
	 * Each call adds another listener, and a click brings the shape to the front before the method
	 * is called.
	 */
	@Override
	public void onClick(final Object object, final String methodName) {
    	assert object != null;
        assert methodName != null;
		assert component != null;
		final Shape trigger = this;
		component.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseClicked(MouseEvent e) {
				getWindow().moveToFront(trigger);
				callMethod(trigger, object, methodName);
			}

		});
	}

	@Override
	public void onClick(final Command scl) {
		assert scl != null;
		assert component != null;
		final Shape trigger = this;

		component.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseClicked(MouseEvent e) {
				getWindow().moveToFront(trigger);
				scl.execute(trigger);
			}

		});
	}

	/**
	 * Starts a timer, which calls callback based on delay.
	 * Any timer started previously is stopped first.
	 * @param delay The time interval between calls (ms).
	 * @param obj The object to handle the timer event.
	 * @param method Name of the method to call.
	 */
	public void onTimer(int delay, final Object obj, final String method) {
		final Shape trigger = this;
		// Any earlier timer is stopped first, so a shape drives at most one timer at a time.
		stopTimer();
		// The Swing timer repeats every delay milliseconds and fires on the event dispatch thread.
		timer = new Timer(delay, new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				callMethod(trigger, obj, method);
			}
			
		});
		timer.start();
	}

	/**
	 * Starts a timer, which calls callback based on delay.
	 * Any timer started previously is stopped first.
	 * @param delay The time interval between calls (ms).
	 * @param cmd Command to execute based on timer event.
	 */
	public void onTimer(int delay, final Command cmd) {
		final Shape trigger = this;
		stopTimer();
		timer = new Timer(delay, new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {				
				cmd.execute(trigger);
			}
			
		});
		timer.start();
	}
	
	/**
	 * Stops a timer, if one exists.
	 */
	public void stopTimer() {
		if (timer!=null) {
			timer.stop();
		}
		timer = null;
	}

	@Override
	public void remove() {
		// The timer is stopped so its callbacks do not keep running on a removed shape.
		getWindow().removeShape(this);
		stopTimer();
	}
	

    /**
     * Equality compares position, size and colors, not identity. Two shapes equal now may stop
     * being equal once either is moved.
     */
    @Override
    public boolean equals(Object obj) {
    	if (this == obj) {
    		return true;
    	}
    	if (!(obj instanceof Shape)) {
    		return false;
    	}
    	Shape other = (Shape) obj;
    	if (getX()!=other.getX() ||
    	    getY()!=other.getY() || 
    	    getWidth()!=other.getWidth() || 
    	    getHeight()!=other.getHeight() || 
    	    !Objects.equals(getBackgroundColor(), other.getBackgroundColor()) ||
    	    !Objects.equals(getForegroundColor(), other.getForegroundColor())) {
    		return false;
    	}
    	return true;
    }

    /**
     * The hash is built from the same values as equals, so it too changes when the shape is moved.
     */
    @Override
    public int hashCode() {
    	return Objects.hash(getX(), getY(), getWidth(), getHeight(), getBackgroundColor(), getForegroundColor());
    }
}
