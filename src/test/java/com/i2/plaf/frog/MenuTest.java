package com.i2.plaf.frog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.MenuSelectionManager;

import org.junit.Test;

public class MenuTest extends FrogTestSupport {

  @Test
  public void aPressOpensAndASecondPressClosesATopLevelMenu() throws Exception {
    JMenu menu = edt(() -> new JMenu("File"));
    edt(() -> {
      menu.add(new JMenuItem("Open"));
      JMenuBar bar = new JMenuBar();
      bar.add(menu);
      JFrame frame = new JFrame();
      frame.setJMenuBar(bar);
      frame.setSize(200, 100);
      frame.setVisible(true);
    });
    settle();
    edt(() -> press(menu, 5, 5));
    assertTrue(edt(() -> menu.isPopupMenuVisible()));
    edt(() -> press(menu, 5, 5));
    assertFalse(edt(() -> menu.isPopupMenuVisible()));
    assertEquals(0, MenuSelectionManager.defaultManager().getSelectedPath().length);
  }

  @Test
  public void pressesOnMenuItemsPrintTheirLines() throws Exception {
    String n = System.lineSeparator();
    assertEquals("MenuItem selected:  'Open' ''" + n, printed(() -> press(new JMenuItem("Open"), 2, 2)));
    assertEquals("CheckBoxMenuItem selected:  'Wrap' ''" + n, printed(() -> press(new JCheckBoxMenuItem("Wrap"), 2, 2)));
    assertEquals("RadioButtonMenuItem selected:  'Plain' ''" + n,
        printed(() -> press(new JRadioButtonMenuItem("Plain"), 2, 2)));
    assertEquals("", printed(() -> press(new JMenuItem(), 2, 2)));
  }

  @Test
  public void armedItemsDrawTheirTopAndBottomLinesInsideTheItem() throws Exception {
    for (JMenuItem item : edt(() -> new JMenuItem[] { new JMenuItem("Open"), new JCheckBoxMenuItem("Wrap"),
      new JRadioButtonMenuItem("Plain") })) {
      edt(() -> {
        item.setOpaque(true);
        item.setBorderPainted(false);
        item.setSize(item.getPreferredSize());
        item.setArmed(true);
      });
      BufferedImage image = paint(item);
      int background = item.getBackground().getRGB() & 0xFFFFFF;
      int middle = image.getHeight() / 2;
      assertEquals(item.getText(), background, rgb(image, image.getWidth() - 2, 0));
      assertEquals(item.getText(), background, rgb(image, image.getWidth() - 2, image.getHeight() - 1));
      assertEquals(item.getText(), rgb("MenuItem.selectionBackground"), rgb(image, image.getWidth() - 2, middle));
    }
  }
}
