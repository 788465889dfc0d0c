package com.i2.plaf.frog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Point;
import java.awt.event.MouseEvent;

import org.junit.Test;

public class TriStateCheckBoxTest extends FrogTestSupport {

  private i2TriStateCheckBox box;

  private Boolean releaseAt(int x, int y) throws Exception {
    edt(() -> {
      paint(box);
      press(box, x, y);
      mouse(box, MouseEvent.MOUSE_RELEASED, x, y, MouseEvent.BUTTON1, 1);
    });
    return edt(() -> ((i2TriStateCheckBoxModel) box.getModel()).getValue());
  }

  @Test
  public void theThirdsOfTheIconSetTrueFalseAndNull() throws Exception {
    box = edt(() -> new i2TriStateCheckBox("Tri-state"));
    edt(() -> box.setSize(box.getPreferredSize()));
    paint(box);
    int y = edt(() -> box.getHeight() / 2);
    i2TriStateCheckBoxUI ui = (i2TriStateCheckBoxUI) box.getUI();
    int left = 0;
    while (!ui.isPointOnIcon(new Point(left, y))) {
      left++;
    }
    assertTrue(ui.isPointOnIcon(new Point(left + 12, y)) && !ui.isPointOnIcon(new Point(left + 13, y)));
    assertEquals(Boolean.TRUE, releaseAt(left + 3, y));
    assertEquals(Boolean.FALSE, releaseAt(left + 7, y));
    assertNull(releaseAt(left + 10, y));
    assertNull("text", releaseAt(left + 23, y));
    assertEquals(Boolean.TRUE, releaseAt(left + 3, y));
    edt(() -> box.setEnabled(false));
    assertEquals("disabled", Boolean.TRUE, releaseAt(left + 10, y));
  }

  @Test
  public void onlyAPressOnTheIconPressesTheModel() throws Exception {
    box = edt(() -> new i2TriStateCheckBox("Tri-state"));
    edt(() -> box.setSize(box.getPreferredSize()));
    paint(box);
    edt(() -> press(box, box.getWidth() - 3, box.getHeight() / 2));
    assertEquals(false, edt(() -> box.getModel().isPressed()));
    edt(() -> press(box, 8, box.getHeight() / 2));
    assertEquals(true, edt(() -> box.getModel().isPressed()));
  }
}
