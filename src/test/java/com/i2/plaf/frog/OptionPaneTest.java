/*
 * Checks the confirm dialog of i2OptionPane and the wrapping label i2OptionPaneLabel. Because
 * showConfirmDialog blocks until the dialog closes, ask runs it on its own thread inside a
 * FutureTask, dialog polls the open windows for a showing JDialog, the test presses or closes it
 * through the event thread, and the future then yields the answer within five seconds. The label
 * tests compare preferred sizes with font metrics to check wrapping at a width of ten 'm'
 * characters.
 */
package com.i2.plaf.frog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.FontMetrics;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class OptionPaneTest extends FrogTestSupport {

  private static final String MESSAGE = "Do you like frogs? This question is long enough to be wrapped onto more than one line.";

  private FutureTask<Integer> ask() throws Exception {
    // The call blocks until a button or a close ends the dialog, so it runs on a separate thread,
    // leaving the test thread free to press the button.
    FutureTask<Integer> answer = new FutureTask<>(() -> i2OptionPane.showConfirmDialog(null, MESSAGE, "Question",
        JOptionPane.YES_NO_CANCEL_OPTION));
    new Thread(answer).start();
    return answer;
  }

  private JDialog dialog() throws Exception {
    // Polls up to 100 times with 50 ms pauses, about five seconds, and returns the first showing
    // JDialog it finds.
    for (int i = 0; i < 100; i++) {
      JDialog dialog = edt(() -> {
        for (Window w : Window.getWindows()) {
          if (w instanceof JDialog && w.isShowing()) {
            return (JDialog) w;
          }
        }
        return null;
      });
      if (dialog != null) {
        settle();
        return dialog;
      }
      Thread.sleep(50);
    }
    throw new AssertionError("no dialog");
  }

  /**
   * Depth-first search that returns the first descendant of the given type; when text is not null
   * the match is cast to JButton to compare its text, so text may only be given when searching for
   * buttons.
   */
  private static <T> T find(Container c, Class<T> type, String text) {
    for (Component child : c.getComponents()) {
      if (type.isInstance(child) && (text == null || text.equals(((JButton) child).getText()))) {
        return type.cast(child);
      }
      if (child instanceof Container) {
        T found = find((Container) child, type, text);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  @Test
  public void theDialogReturnsTheIndexOfTheButtonPressed() throws Exception {
    FutureTask<Integer> answer = ask();
    JDialog dialog = dialog();
    edt(() -> click(find(dialog, JButton.class, "No"), 3, 3, 1));
    // In a yes/no/cancel dialog pressing No returns NO_OPTION, and the second round closes the
    // window with WINDOW_CLOSING to get CLOSED_OPTION.
    assertEquals(JOptionPane.NO_OPTION, (int) answer.get(5, TimeUnit.SECONDS));

    answer = ask();
    JDialog closing = dialog();
    edt(() -> closing.dispatchEvent(new WindowEvent(closing, WindowEvent.WINDOW_CLOSING)));
    assertEquals(JOptionPane.CLOSED_OPTION, (int) answer.get(5, TimeUnit.SECONDS));
  }

  @Test
  public void aStringMessageIsWrappedAboveTheRightAlignedButtons() throws Exception {
    FutureTask<Integer> answer = ask();
    JDialog dialog = dialog();
    edt(() -> {
      JOptionPane pane = find(dialog, JOptionPane.class, null);
      JTextArea text = find(pane, JTextArea.class, null);
      assertEquals(MESSAGE, text.getText());
      // A string message is expected in a read-only text area of 30 columns that wraps at word
      // boundaries.
      assertEquals(30, text.getColumns());
      assertTrue(text.getLineWrap() && text.getWrapStyleWord() && !text.isEditable());
      JButton yes = find(pane, JButton.class, "Yes");
      Container buttons = yes.getParent();
      assertEquals(FlowLayout.RIGHT, ((FlowLayout) buttons.getLayout()).getAlignment());
      // Both points are converted into the pane's coordinates: the text's bottom edge must be at
      // or above the Yes button's top.
      assertTrue(SwingUtilities.convertPoint(text, 0, text.getHeight(), pane).y <= SwingUtilities.convertPoint(yes, 0, 0, pane).y);
      // The button row spans the pane's inner width, and the Yes button's right edge sits exactly
      // one default FlowLayout gap of 5 pixels in from the row's right inset.
      assertEquals(pane.getWidth() - pane.getInsets().left - pane.getInsets().right, buttons.getWidth());
      assertEquals(buttons.getWidth() - buttons.getInsets().right - new FlowLayout().getHgap(),
          SwingUtilities.convertPoint(yes, yes.getWidth(), 0, buttons).x);
      // Closing the dialog inside the block lets the future complete, so the background thread
      // ends before the test does.
      dialog.dispatchEvent(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING));
    });
    answer.get(5, TimeUnit.SECONDS);
  }

  @Test
  public void longerTextGivesTheLabelMoreLines() throws Exception {
    i2OptionPaneLabel label = edt(() -> new i2OptionPaneLabel("Frogs", 10));
    JPanel panel = edt(() -> new JPanel());
    edt(() -> panel.add(label));
    show(panel);
    // The height is read after show has laid the label out; setting the longer MESSAGE and
    // settling must make it taller.
    int height = edt(() -> label.getHeight());
    edt(() -> label.setText(MESSAGE));
    settle();
    assertTrue(edt(() -> label.getHeight()) > height);
  }

  @Test
  public void theLabelWrapsItsTextToItsColumnWidth() throws Exception {
    edt(() -> {
      JPanel panel = new JPanel();
      i2OptionPaneLabel label = new i2OptionPaneLabel("one two three four five six seven eight nine ten", 10);
      panel.add(label);
      FontMetrics fm = label.getFontMetrics(label.getFont());
      // The preferred width must be the column count times the width of 'm', and the height a
      // whole number of lines each getHeight plus getLeading tall.
      int width = fm.charWidth('m') * 10;
      int lineHeight = fm.getHeight() + fm.getLeading();
      Dimension size = label.getPreferredSize();
      assertEquals(width, size.width);
      int lines = size.height / lineHeight;
      assertTrue(lines > 1 && size.height == lines * lineHeight);
      // The sentence must fit in the lines given: its width on one line cannot exceed lines times
      // width.
      assertTrue(fm.stringWidth("one two three four five six seven eight nine ten") <= lines * width);

      String word = "averyveryverylongwordthatiswiderthanthelabel";
      assertTrue(fm.stringWidth(word) > width);
      label = new i2OptionPaneLabel("to " + word + " it", 10);
      panel.add(label);
      // Three lines result because "to" and "it" cannot share a line with a word wider than the
      // label.
      assertEquals("a word wider than the width gets a line of its own", 3 * lineHeight, label.getPreferredSize().height);
    });
  }
}
