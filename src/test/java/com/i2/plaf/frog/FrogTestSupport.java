/*
 * Base class for the tests. It installs the look and feel once per test class and disposes every
 * window after each test. Its helpers run work on the event thread, capture standard output, show
 * and paint components, read pixel colours and send synthetic mouse events. Nearly every helper
 * goes through edt, so tests can call them from the JUnit thread.
 */
package com.i2.plaf.frog;

import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics2D;
import java.awt.Robot;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.After;
import org.junit.BeforeClass;

/**
 * Installs the look and feel as a program does, and drives components on the event thread.
 */
public abstract class FrogTestSupport {

  /**
   * Like Runnable, but allowed to throw checked exceptions. Lambdas that return nothing resolve to
   * this overload of edt, and lambdas that return a value resolve to the Callable one.
   */
  interface Action {
    void run() throws Exception;
  }

  @BeforeClass
  public static void installLookAndFeel() throws Exception {
    // Installed on the event thread before any component is created, so the components in every
    // test get the i2 delegates.
    edt(() -> UIManager.setLookAndFeel("com.i2.plaf.frog.i2LookAndFeel"));
  }

  @After
  public void disposeWindows() throws Exception {
    edt(() -> {
      // Covers frames made by show and any windows that popups opened, so nothing carries over
      // into the next test.
      for (Window w : Window.getWindows()) {
        w.dispose();
      }
    });
  }

  static <T> T edt(Callable<T> task) throws Exception {
    if (SwingUtilities.isEventDispatchThread()) {
      // Runs the task directly when already on the event thread, because invokeAndWait throws an
      // Error when called from it.
      return task.call();
    }
    AtomicReference<T> result = new AtomicReference<>();
    AtomicReference<Exception> failure = new AtomicReference<>();
    SwingUtilities.invokeAndWait(() -> {
      try {
        result.set(task.call());
      } catch (Exception e) {
        // Exceptions are carried back and rethrown on the calling thread. Errors such as failed
        // assertions are wrapped by invokeAndWait in an InvocationTargetException instead, so they
        // still fail the test.
        failure.set(e);
      }
    });
    if (failure.get() != null) {
      throw failure.get();
    }
    return result.get();
  }

  static void edt(Action action) throws Exception {
    edt(() -> {
      action.run();
      return null;
    });
  }

  /** What the action prints to standard output. */
  static String printed(Action action) throws Exception {
    PrintStream out = System.out;
    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    // Auto-flush makes each println reach the buffer at once.
    System.setOut(new PrintStream(buffer, true));
    try {
      edt(action);
    } finally {
      // Restored in finally, so a failing action does not leave later tests writing into the
      // buffer.
      System.setOut(out);
    }
    return buffer.toString();
  }

  /** Shows the component alone in a frame, laid out at its preferred size. */
  static JFrame show(Component c) throws Exception {
    JFrame frame = edt(() -> {
      JFrame f = new JFrame();
      f.getContentPane().add(c);
      f.pack();
      // The frame is placed at the screen origin so that screen-position tests start from a known
      // point.
      f.setLocation(0, 0);
      f.setVisible(true);
      return f;
    });
    settle();
    return frame;
  }

  /** Lets a new window's own events, which close open popups, arrive first. */
  static void settle() throws Exception {
    // Robot needs a display; in a headless environment its constructor throws, so any test that
    // calls show needs a display.
    Thread.sleep(300);
    new Robot().waitForIdle();
  }

  /** Paints the component, laid out at its current size, into an image. */
  static BufferedImage paint(JComponent c) throws Exception {
    return edt(() -> {
      // Painting does not lay out, so every descendant is laid out first. A width or height of
      // zero makes the BufferedImage constructor throw.
      layout(c);
      BufferedImage image = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
      Graphics2D g = image.createGraphics();
      c.paint(g);
      g.dispose();
      return image;
    });
  }

  static void layout(Component c) {
    // The parent is laid out first, so children already have their bounds when they lay out their
    // own children.
    c.doLayout();
    if (c instanceof Container) {
      for (Component child : ((Container) c).getComponents()) {
        layout(child);
      }
    }
  }

  static int rgb(BufferedImage image, int x, int y) {
    // Drops the alpha byte so pixels compare with plain 0xRRGGBB values.
    return image.getRGB(x, y) & 0xFFFFFF;
  }

  static int rgb(String key) {
    // Throws NullPointerException when the key holds no colour.
    return UIManager.getColor(key).getRGB() & 0xFFFFFF;
  }

  static void mouse(Component c, int id, int x, int y, int button, int clicks) {
    // Any button other than BUTTON1 gets the right-button mask. Only presses carry a mask;
    // releases and clicks send zero modifiers.
    int mask = button == MouseEvent.BUTTON1 ? InputEvent.BUTTON1_DOWN_MASK : InputEvent.BUTTON3_DOWN_MASK;
    c.dispatchEvent(new MouseEvent(c, id, System.currentTimeMillis(), id == MouseEvent.MOUSE_PRESSED ? mask : 0,
        x, y, clicks, false, button));
  }

  static void press(Component c, int x, int y) {
    mouse(c, MouseEvent.MOUSE_PRESSED, x, y, MouseEvent.BUTTON1, 1);
  }

  /** Press, release and click with the left button. */
  static void click(Component c, int x, int y, int clicks) {
    mouse(c, MouseEvent.MOUSE_PRESSED, x, y, MouseEvent.BUTTON1, clicks);
    mouse(c, MouseEvent.MOUSE_RELEASED, x, y, MouseEvent.BUTTON1, clicks);
    mouse(c, MouseEvent.MOUSE_CLICKED, x, y, MouseEvent.BUTTON1, clicks);
  }
}
