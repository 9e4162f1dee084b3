package cs2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

/**
 * Button is a widget that sits on a side of a window. 
 * When clicked, it triggers an action handler (onClick).
 *
 */
public class Button extends Widget {
	
	/**
	 * Construct the default button with a title of "Untitled".
	 */
	public Button() {
		// The "self" client property lets code holding only the Swing component find its way back
		// to this Button.
		this.component = new JButton("Untitled");
		component.putClientProperty( "self", this );
	}

	/**
	 * Construct a Button with a title.
	 * @param title The title. Must not be null.
	 */
	public Button(String title) {
		assert title != null;
		this.component = new JButton(title);
		component.putClientProperty( "self", this );
	}
	
	/**
	 * Sets the button's title.
	 * @param title the title for the button.
	 */
	public void setTitle(String title) {
		assert title != null;
		assert component != null;
		((JButton)component).setText(title);
	}
	
	/**
	 * Gets the button's title.
	 * @return the button's title.
	 */
	public String getTitle() {
		assert component != null;
		return ((JButton)component).getText();
	}
	
	/**
	 * Enable a button, allowing it to be clicked.
	 */
	public void enable() {
		assert component != null;
		component.setEnabled(true);
	}

	/**
	 * Disable a button, so it cannot be clicked.
	 */
	public void disable() { 
		assert component != null;
		component.setEnabled(false);
	}
	
	/**
	 * Converts a String into a valid method name.
	 * @param name the String to be converted.
	 * @return the String as a valid method name.
	 */
	private String makeTitleValidMethod(String name) {
		//convert title into valid Java name.
		StringBuffer sb = new StringBuffer();
		// Characters that cannot appear in a Java identifier are dropped, so "Save As!" becomes
		// "SaveAs". An empty title gives an empty string.
		for (int i=0;i<name.length();i++) {
			char c = name.charAt(i);
			if (i == 0 && Character.isJavaIdentifierStart(c)) {
				sb.append(c);
			} else if (Character.isJavaIdentifierPart(c)) {
				sb.append(c);
			}
		}
		return sb.toString();
	}

	@Override
	public void onClick(final Object object) {
		assert object != null;
		assert component != null;
		// Each call adds another listener rather than replacing one, so registering twice runs the
		// handler twice per click.
		final Button trigger = this;
		((JButton)component).addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// The title is read at click time, so after setTitle("Save As") a click calls
				// clickedSaveAs(Button) on the object.
				String title = makeTitleValidMethod(getTitle());
				callMethod(trigger, object, "clicked"+title);
				
			}

		});
	}

	@Override
	public void onClick(final Object object, final String methodName) {
		assert object != null;
		assert methodName != null;
		assert component != null;
		final Button trigger = this;
		((JButton)component).addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				callMethod(trigger, object, methodName);
				
			}

		});
	}

	@Override
	public void onClick(final Command scl) {
		assert scl != null;
		assert component != null;
		final Button trigger = this;
		((JButton)component).addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				scl.execute(trigger);
			}

		});
	}


	@Override
	public void remove() {
		// The button is removed from the side recorded when it was placed on the window.
		getWindow().removeButton(this, getWindowSide());
	}
	
	/**
	 * Returns the contained Swing button.
	 * @return the Swing button for this button.
	 */
	protected JButton getSwingButton() {
		return (JButton) component;
	}


}
