package com.i2.plaf.frog;

import java.awt.Component;
import java.util.HashMap;

import javax.swing.DefaultSingleSelectionModel;
import javax.swing.Icon;
import javax.swing.JTabbedPane;
import javax.swing.SingleSelectionModel;

/**
 * A tabbed pane that supports the fact that some tabs are "pinned" against being closed.
 * 
 */
public class i2PinnableTabbedPane extends JTabbedPane {
    /**
     * Keyed by tab component, not index, so entries survive reordering; a component with an entry
     * is pinnable and the value says whether it is pinned.
     */
    HashMap isPinned = new HashMap();
    /**
     * Component selected just before the last selection change, used to return to it when a tab is
     * removed.
     */
    Component oldSelection = null;

    /**
     * Constructs a TabbedPane with tabs at top.
     */
    public i2PinnableTabbedPane() {
        setUI(new i2PinnableTabbedPaneUI());
        // The model must be replaced after construction so every selection change records
        // oldSelection.
        initModel();
    }

    /**
     * Constructs a TabbedPane with tabs at the specified location.
     */
    public i2PinnableTabbedPane(int tabLocation) {
        super(tabLocation);
        setUI(new i2PinnableTabbedPaneUI());
        initModel();
    }

    /**
     * Determines if the tab at index is Pinnable. If the tab is not pinnable this returns false otherwise returns true;
     */
    public boolean getIsPinnable(int index) {
        Component component = getComponentAt(index);
        Object objectValue = isPinned.get(component);
        // Any entry, pinned or not, counts as pinnable.
        if (objectValue == null) {
            return false;
        }
        return true;
    }

    /**
     * Sets tab at index to be pinned or not depending upon value of pinned.
     */
    public void setIsPinned(int index, boolean pinned) {
        Component component = getComponentAt(index);
        // Setting a value also makes the tab pinnable, even if it was added as not pinnable.
        isPinned.put(component, new Boolean(pinned));
    }

    /**
     * Determines if the tab at index is pinned. If the tab is not pinnable this returns false otherwise returns
     * whether it is pinned.
     */
    public boolean getIsPinned(int index) {
        Component component = getComponentAt(index);
        Boolean objectValue = (Boolean) isPinned.get(component);
        if (objectValue == null) {
            return false;
        }
        return objectValue.booleanValue();
    }

    /**
     * Adds a new tab to the i2PinnableTabbedPane.
     * 
     * @param title
     *            the title of the tab
     * @param icon
     *            the small icon to use in the tab
     * @param component
     *            the component to show for the new tab
     * @param toolTip
     *            the toolTip to use in the tab
     * @param pinnable
     *            true if the tab should be pinnable
     */
    public void addTab(String title, Icon icon, Component component, String toolTip, boolean pinnable) {
        super.addTab(title, icon, component, toolTip);
        if (pinnable) {
            // Pinnable tabs start unpinned.
            isPinned.put(component, Boolean.FALSE);
        }
    }

    /**
     * Removes the tab at index and reselects the previously selected tab if it is still present.
     */
    public void removeTabAt(int index) {
        Component component = getComponentAt(index);
        if (isPinned.containsKey(component)) {
            isPinned.remove(component);
        }
        Component previousSelection = oldSelection;
        // If the removed tab is not the selected one, or the previous selection is the current
        // one, there is nothing to return to.
        if (getSelectedComponent() != component || getSelectedComponent() == previousSelection) {
            previousSelection = null;
        }
        // Removing the tab changes the selection through the model, which overwrites oldSelection,
        // so the target is captured above.
        super.removeTabAt(index);
        // Returns to the previous selection only if that component is still a tab.
        if (previousSelection != null && indexOfComponent(previousSelection) >= 0) {
            setSelectedComponent(previousSelection);
        }
    }

    void initModel() {
        SingleSelectionModel model = new DefaultSingleSelectionModel() {
            public void setSelectedIndex(int index) {
                // Records the outgoing selection before the change; null when nothing was
                // selected, or when removeTabAt has already removed the selected last tab.
                int selected = getSelectedIndex();
                oldSelection = selected >= 0 && selected < getTabCount() ? getComponentAt(selected) : null;
                super.setSelectedIndex(index);
            }
        };
        setModel(model);
    }
}
