package com.i2.plaf.frog;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Icon;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.UIManager;

/**
 * Option pane whose static show methods wrap plain string messages in a word-wrapping read-only
 * text area, and whose dialog closes itself once a value or input value is set while it is
 * showing.
 */
public class i2OptionPane extends JOptionPane {

  // Empty constructor.
  public i2OptionPane() {
    super();
  }

  // Constructor with a message object.
  public i2OptionPane(Object message) {
    super(message);
  }

  // Constructor with a message object and a message type.
  public i2OptionPane(Object message, int messageType) {
    super(message, messageType);
  }

  // Constructor with a message object, message type and option type.
  public i2OptionPane(Object message, int messageType, int optionType) {
    super(message, messageType, optionType);
  }

  // Constructor with a message object, message type, option type and icon.
  public i2OptionPane(Object message, int messageType, int optionType, Icon icon) {
    super(message, messageType, optionType, icon);
  }

  // Constructor with a message object, message type, option type, icon and
  // options.
  public i2OptionPane(Object message, int messageType, int optionType, Icon icon,
      Object[] options) {
    super(message, messageType, optionType, icon, options);
  }

  // Constructor with a message object, message type, option type, icon,
  // options and initial value.
  public i2OptionPane(Object message, int messageType, int optionType, Icon icon,
      Object[] options, Object initialValue) {
    super(message, messageType, optionType, icon, options, initialValue);
  }

  // Creates a JDialog for this JOptionPane.
  public JDialog createDialog(Component parentComponent, String title) {
    // A null parent, or one with no frame ancestor, gets the shared default frame from
    // JOptionPane.
    Frame frame = getFrameForComponent(parentComponent);

    // The dialog is modal, so show() in the static helpers blocks until the listener below hides
    // it.
    final JDialog dialog = new JDialog(frame, title, true);

    Container contentPane = dialog.getContentPane();
    // Not opaque, so the dialog content pane background shows through around the message and
    // buttons.
    setOpaque(false);
    contentPane.setLayout(new BorderLayout());
    contentPane.add(this, BorderLayout.CENTER);

    dialog.pack();
    // Packed twice; the wrapping text area can report a different preferred height once its width
    // is known from the first pack.
    dialog.pack();

    // Positioning follows pack so the centring uses the final dialog size.
    dialog.setLocationRelativeTo(parentComponent);
    dialog.addWindowListener(new WindowAdapter() {
      boolean gotFocus = false;

      public void windowClosing(WindowEvent we) {
        // Closing the window with the title bar sets a null value, which showConfirmDialog reports
        // as CLOSED_OPTION.
        setValue(null);
      }

      // Initial focus is chosen only on the first activation, so later reactivations keep whatever
      // the user focused.
      public void windowActivated(WindowEvent we) {
        // Once window gets focus, set initial focus
        if (!gotFocus) {
          selectInitialValue();
          gotFocus = true;
        }
      }
    });

    addPropertyChangeListener(new PropertyChangeListener() {
      public void propertyChange(PropertyChangeEvent event) {
        // Only value changes on this pane while the dialog is visible close it; setInitialValue
        // and other property changes before showing do nothing here.
        if (dialog.isVisible() && event.getSource() == i2OptionPane.this &&
            (event.getPropertyName().equals(VALUE_PROPERTY) || event.getPropertyName().equals(
                INPUT_VALUE_PROPERTY))) {
          dialog.setVisible(false);
          // Disposing releases the native window; the pane value stays readable afterwards.
          dialog.dispose();
        }
      }
    });
    return dialog;
  }

  //============================================================
  //     Static showXxxDialog methods
  //============================================================

  /**
   * Brings up an information-message dialog titled "Message".
   *
   * @param parentComponent determines the <code>Frame</code> in which the
   *   dialog is displayed; if <code>null</code>, or if the
   *   <code>parentComponent</code> has no <code>Frame</code>, a
   *   default <code>Frame</code> is used
   * @param message the <code>Object</code> to display
   */
  public static void showMessageDialog(Component parentComponent,
      Object message) {
    // Defaults to the title "Message" and the information icon.
    showMessageDialog(parentComponent, message, "Message",
        JOptionPane.INFORMATION_MESSAGE);
  }

  /**
   * Brings up a dialog that displays a message using a default icon
   * determined by the <code>messageType</code> parameter.
   *
   * @param parentComponent determines the <code>Frame</code> in which the
   *   dialog is displayed; if <code>null</code>, or if the
   *   <code>parentComponent</code> has no <code>Frame</code>, a
   *   default <code>Frame</code> is used
   * @param message         the <code>Object</code> to display
   * @param title           the title string for the dialog
   * @param messageType     the type of message to be displayed:
   *                        <code>ERROR_MESSAGE</code>,
   *                        <code>INFORMATION_MESSAGE</code>,
   *                        <code>WARNING_MESSAGE</code>,
   *                        <code>QUESTION_MESSAGE</code>,
   *                        or <code>PLAIN_MESSAGE</code>
   */
  public static void showMessageDialog(
      Component parentComponent, Object message, String title,
      int messageType) {

    // A null icon lets the look and feel pick the icon from the message type.
    showMessageDialog(parentComponent, message, title, messageType, null);
  }

  /**
   * Brings up a dialog displaying a message, specifying all parameters.
   *
   * @param parentComponent determines the <code>Frame</code> in which the
   *   dialog is displayed; if <code>null</code>, or if the
   *   <code>parentComponent</code> has no <code>Frame</code>, a
   *   default <code>Frame</code> is used
   * @param message         the <code>Object</code> to display
   * @param title           the title string for the dialog
   * @param messageType     the type of message to be displayed:
   *                        <code>ERROR_MESSAGE</code>,
   *                        <code>INFORMATION_MESSAGE</code>,
   *                        <code>WARNING_MESSAGE</code>,
   *                        <code>QUESTION_MESSAGE</code>,
   *                        or <code>PLAIN_MESSAGE</code>
   * @param icon            an icon to display in the dialog that helps the user
   *                        identify the kind of message that is being displayed
   */
  public static void showMessageDialog(
      Component parentComponent, Object message, String title,
      int messageType, Icon icon) {

    // A String message becomes a 30 column wrapping text area so long text wraps instead of
    // widening the dialog; other objects, including null, pass through unchanged.
    if (message instanceof String) {
      JTextArea textArea = new JTextArea();
      textArea.setWrapStyleWord(true);
      textArea.setLineWrap(true);
      textArea.setText((String) message);
      textArea.setColumns(30);

      // Panel background and label font make the text area look like a label rather than an
      // editable field.
      textArea.setBackground(UIManager.getColor("Panel.background"));
      textArea.setFont(UIManager.getFont("Label.font"));
      textArea.setEditable(false);

      message = textArea;
    }

    // DEFAULT_OPTION gives a single OK button.
    i2OptionPane pane = new i2OptionPane(message, messageType,
        JOptionPane.DEFAULT_OPTION, icon, null, null);

    // No initial value, so no button is pre-selected as the default before focus is assigned.
    pane.setInitialValue(null);
    JDialog dialog = pane.createDialog(parentComponent, title);
    pane.selectInitialValue();
    // Blocks until the modal dialog is closed; the chosen value is ignored for message dialogs.
    dialog.show();
  }

  /**
   * Brings up an information-message dialog where the number of choices
   * is determined by the <code>optionType</code> parameter.
   *
   * @param parentComponent the parent <code>Component</code> for the dialog
   * @param message         the <code>Object</code> to display
   *
   * @return an integer indicating the option selected by the user
   */
  public static int showConfirmDialog(Component parentComponent,
      Object message, String title, int optionType) {

    // Uses the information message type and the default icon.
    return showConfirmDialog(parentComponent, message, title, optionType,
        JOptionPane.INFORMATION_MESSAGE, null);
  }

  /**
   * Brings up a dialog where the number of choices is determined
   * by the <code>optionType</code> parameter.
   *
   * @param parentComponent the parent <code>Component</code> for the dialog
   * @param message         the <code>Object</code> to display
   * @param optionType      an int designating the options available on the dialog:
   *                        <code>YES_NO_OPTION</code>,
   *                        <code>YES_NO_CANCEL_OPTION</code>,
   *                        or <code>OK_CANCEL_OPTION</code>
   * @param messageType     an int designating the style of messageType
   *
   * @return an int indicating the option selected by the user
   */
  public static int showConfirmDialog(Component parentComponent,
      Object message, String title, int optionType, int messageType) {

    return showConfirmDialog(parentComponent, message, title, optionType,
        messageType, null);
  }

  /**
   * Brings up a dialog with a specified icon and the default option type.
   *
   * @param parentComponent the parent <code>Component</code> for the dialog
   * @param message         the <code>Object</code> to display
   * @param title           the title string for the dialog
   * @param messageType     the type of message to be displayed:
   *                        <code>ERROR_MESSAGE</code>,
   *                        <code>INFORMATION_MESSAGE</code>,
   *                        <code>WARNING_MESSAGE</code>,
   *                        <code>QUESTION_MESSAGE</code>,
   *                        or <code>PLAIN_MESSAGE</code>
   * @param icon            the icon to display in the dialog
   *
   * @return an integer indicating the option selected by the user
   */
  public static int showConfirmDialog(Component parentComponent,
      Object message, String title, int messageType, Icon icon) {

    // DEFAULT_OPTION gives a single OK button, so the result is OK_OPTION or CLOSED_OPTION.
    return showConfirmDialog(parentComponent, message, title,
        JOptionPane.DEFAULT_OPTION, messageType, icon);
  }

  /**
   * Brings up a dialog with a specified icon, where the number of choices
   * is determined by the <code>optionType</code> parameter.
   *
   * @param parentComponent the parent <code>Component</code> for the dialog
   * @param message         the <code>Object</code> to display
   * @param title           the title string for the dialog
   * @param optionType      an integer designating the options available on the
   *                        dialog: <code>YES_NO_OPTION</code>,
   *                        <code>YES_NO_CANCEL_OPTION</code>,
   *                        or<code>OK_CANCEL_OPTION</code>
   * @param messageType     the type of message that is to be displayed:
   *                        <code>ERROR_MESSAGE</code>,
   *                        <code>INFORMATION_MESSAGE</code>,
   *                        <code>WARNING_MESSAGE</code>,
   *                        <code>QUESTION_MESSAGE</code>,
   *                        or <code>PLAIN_MESSAGE</code>
   * @param icon            the icon to display in the dialog
   *
   * @return an int indicating the option selected by the user
   */
  public static int showConfirmDialog(Component parentComponent,
      Object message, String title, int optionType,
      int messageType, Icon icon) {

    // Same wrapping of String messages as showMessageDialog, 30 columns wide.
    if (message instanceof String) {
      JTextArea textArea = new JTextArea();
      textArea.setWrapStyleWord(true);
      textArea.setLineWrap(true);
      textArea.setText((String) message);
      textArea.setColumns(30);

      textArea.setBackground(UIManager.getColor("Panel.background"));
      textArea.setFont(UIManager.getFont("Label.font"));
      textArea.setEditable(false);

      message = textArea;
    }

    i2OptionPane pane = new i2OptionPane(message, messageType,
        optionType, icon, null, null);

    pane.setInitialValue(null);
    JDialog dialog = pane.createDialog(parentComponent, title);
    pane.selectInitialValue();
    dialog.show();

    // Read after show() returns, when the modal dialog has closed and the value is final.
    Object selectedValue = pane.getValue();
    // Null means the window was closed without pressing a button.
    if (selectedValue == null) {
      return JOptionPane.CLOSED_OPTION;
    }
    // Standard option buttons store their index as an Integer, e.g. 0 for YES_OPTION or OK_OPTION.
    if (selectedValue instanceof Integer) {
      return ((Integer) selectedValue).intValue();
    }
    // Any non-Integer value, such as a custom option object, is reported as closed.
    return JOptionPane.CLOSED_OPTION;
  }

}
