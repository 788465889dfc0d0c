package com.i2.plaf.frog;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.util.Locale;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicOptionPaneUI;

/**
 * The "L&F Frog" implementation of the OptionPaneUI.
 *
 */
public class i2OptionPaneUI extends BasicOptionPaneUI {

  /**
   * Returns a new instance of i2OptionPaneUI.
   * i2OptionPaneUI delegates are allocated one per JOptionPane.
   */
  public static ComponentUI createUI(JComponent x) {
    // A new delegate per pane, since BasicOptionPaneUI keeps per-pane state.
    return new i2OptionPaneUI();
  }

  /**
   * Called by JComponent.updateUI().  Set the JOptionPane's layout to an
   * instance of VerticalFlowLayout.
   */
  public void installUI(JComponent c) {
    super.installUI(c);

    optionPane = (JOptionPane) c;
    // Replaces the layout installed by the basic UI, so this must follow super.installUI.
    optionPane.setLayout(new VerticalFlowLayout());
  }

  /**
    * Creates the container holding the
    * buttons displayed on the bottom of the optionPane.
   */
  protected Container createButtonArea() {
    JPanel bottom = new JPanel();
    bottom.setBorder(UIManager.getBorder("OptionPane.buttonAreaBorder"));
    // Buttons align to the right with no vertical gap; the border from UIManager supplies the
    // spacing.
    FlowLayout flowLayout = new FlowLayout(FlowLayout.RIGHT);
    flowLayout.setVgap(0);
    bottom.setLayout(flowLayout);
    addButtonComponents(bottom, getButtons(), getInitialValueIndex());
    return bottom;
  }

  /**
   * Basic hands its own button factories for the standard options; this button bar takes their
   * texts, in the order of the option type.
   */
  protected Object[] getButtons() {
    if (optionPane.getOptions() != null) {
      return super.getButtons();
    }
    Locale l = optionPane.getLocale();
    String ok = UIManager.getString("OptionPane.okButtonText", l);
    String yes = UIManager.getString("OptionPane.yesButtonText", l);
    String no = UIManager.getString("OptionPane.noButtonText", l);
    String cancel = UIManager.getString("OptionPane.cancelButtonText", l);
    switch (optionPane.getOptionType()) {
      case JOptionPane.YES_NO_OPTION:
        return new Object[] { yes, no };
      case JOptionPane.YES_NO_CANCEL_OPTION:
        return new Object[] { yes, no, cancel };
      case JOptionPane.OK_CANCEL_OPTION:
        return new Object[] { ok, cancel };
      default:
        return new Object[] { ok };
    }
  }

  /**
   * Creates and adds the button components to <code>container</code>,
   * starting from the last element of <code>buttons</code>.
   * This may be a no-op if there are no buttons.
   * <p>If the array elements are instances of <code>Component</code> they
   * are added directly to the button bar.
   * <p>For any non-<code>Component</code> object a <code>JButton</code> is
   * created, showing the object if it is an <code>Icon</code> and its
   * <code>toString</code> value otherwise, with the action listener created
   * for its index.
   * <p>The component at <code>initialIndex</code> gets the initial focus and,
   * if it is a <code>JButton</code>, becomes the default button of its root
   * pane once it is added to one.
   * @param container Where to add the buttons
   * @param buttons Array of buttons to add to <code>container</code>
   * @param initialIndex Index of button that should be focused intitally
   */
  protected void addButtonComponents(Container container,
      Object[] buttons, int initialIndex) {
    // Null or empty button arrays add nothing and leave initialFocusComponent unset.
    if (buttons != null && buttons.length > 0) {
      boolean sizeButtonsToSameWidth = getSizeButtonsToSameWidth();
      boolean useString = true;
      JButton[] bts = null;
      int maxWidth = 0;

      if (sizeButtonsToSameWidth) {
        bts = new JButton[buttons.length];
      }

      // Iterates from the last element, so buttons are added to the container in reverse array
      // order.
      for (int counter = buttons.length - 1; counter >= 0; counter--) {
        Object button = buttons[counter];
        Component newComponent;

        if (button instanceof Component) {
          // Once any custom component is seen, equal-width sizing is skipped for the whole bar.
          useString = false;
          newComponent = (Component) button;
          container.add(newComponent);
          hasCustomComponents = true;
        }

        else {
          if (button instanceof Icon) {
            newComponent = new JButton((Icon) button);
          } else {
            newComponent = new JButton(button.toString());
          }
          container.add(newComponent);
          // The listener gets the array index, not the insertion position, so the chosen value
          // maps back to buttons[counter].
          ActionListener actionListener = createButtonActionListener(counter);
          if (actionListener != null) {
            ((JButton) newComponent).addActionListener(actionListener);
          }
        }

        // bts is only filled while no custom component has been met; since iteration runs
        // backwards, a later custom component stops filling earlier slots.
        if (sizeButtonsToSameWidth && useString &&
            newComponent instanceof JButton) {
          bts[counter] = (JButton) newComponent;
          // maxWidth is gathered here and given to every button below.
          maxWidth = Math.max(maxWidth, newComponent.getMinimumSize().width);
        }

        if (counter == initialIndex) {
          initialFocusComponent = newComponent;
          if (initialFocusComponent instanceof JButton) {
            ((JButton) initialFocusComponent).addAncestorListener(
                new AncestorListener() {
                  // The default button can only be set once the button has a root pane, which
                  // happens when the dialog adds it.
                  public void ancestorAdded(AncestorEvent event) {
                    JButton button = (JButton) event.getComponent();
                    JRootPane root = SwingUtilities.getRootPane(button);
                    if (root != null) {
                      root.setDefaultButton(button);
                    }
                  }

                  public void ancestorRemoved(AncestorEvent event) {
                  }

                  public void ancestorMoved(AncestorEvent event) {
                  }
                });
          }
        }
      }

      // Reached only when every entry became a JButton, so every bts slot is filled.
      if (sizeButtonsToSameWidth && useString) {
        // Horizontal margin is 8 pixels for one or two buttons and 4 for three or more; every
        // button takes the widest one's width.
        int sideMargin = (bts.length <= 2) ? 8 : 4;

        for (int counter = 0; counter < bts.length; counter++) {
          bts[counter].setMargin(new Insets(2, sideMargin, 2, sideMargin));
          bts[counter].setPreferredSize(new Dimension(maxWidth, bts[counter].getPreferredSize().height));
        }
      }
    }
  }
}
