/*
 * Check box delegate built on the radio button delegate, shared as one static instance and reading
 * its defaults under the CheckBox. prefix.
 */
package com.i2.plaf.frog;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;

public class i2CheckBoxUI extends i2RadioButtonUI
{
	private static final i2CheckBoxUI checkboxUI = new i2CheckBoxUI();
	private static final String propertyPrefix = "CheckBox.";
    private boolean defaults_initialized = false;

	public static ComponentUI createUI(JComponent c)
	{
		return checkboxUI;
	}

	public String getPropertyPrefix()
	{
		return propertyPrefix;
	}

	public void installDefaults(AbstractButton b)
	{
		super.installDefaults(b);
        // The inherited icon is loaded once per install cycle, since this shared flag is cleared
        // only by uninstallDefaults.
        if(!defaults_initialized)
        {
			icon = UIManager.getIcon(getPropertyPrefix() + "icon");
            defaults_initialized = true;
        }
		// Unlike the icon above, these are set on each button at every install, replacing whatever
		// icons it had.
		b.setSelectedIcon(UIManager.getIcon("CheckBox.selectedIcon"));
		b.setIcon(UIManager.getIcon("CheckBox.unselectedIcon"));
		b.setPressedIcon(UIManager.getIcon("CheckBox.pressedIcon"));
		b.setDisabledSelectedIcon(UIManager.getIcon("CheckBox.disabledSelectedIcon"));
		b.setIcon(UIManager.getIcon("CheckBox.unselectedIcon"));
		b.setDisabledIcon(UIManager.getIcon("CheckBox.disabledUnselectedIcon"));
	}

    protected void uninstallDefaults(AbstractButton b)
    {
        super.uninstallDefaults(b);
        defaults_initialized = false;
    }
}
