/*
 * Checks which value a release sets on i2TriStateCheckBox depending on where on the icon it lands,
 * that this uses the icon of the box clicked, and that only a press on the icon presses the model.
 * The icon's bounds are found by asking the delegate's isPointOnIcon about every pixel of the box,
 * and each box is painted before it is queried or clicked.
 */
package com.i2.plaf.frog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.SwingConstants;

import org.junit.Test;

public class TriStateCheckBoxTest extends FrogTestSupport {

  private i2TriStateCheckBox box;

  private Boolean releaseAt(int x, int y) throws Exception {
    // Paints, presses and releases at one point, then returns the model's Boolean value, which may
    // be null.
    edt(() -> {
      paint(box);
      press(box, x, y);
      mouse(box, MouseEvent.MOUSE_RELEASED, x, y, MouseEvent.BUTTON1, 1);
    });
    return edt(() -> ((i2TriStateCheckBoxModel) box.getModel()).getValue());
  }

  private Rectangle iconBounds() throws Exception {
    return edt(() -> {
      i2TriStateCheckBoxUI ui = (i2TriStateCheckBoxUI) box.getUI();
      Rectangle icon = null;
      // Unions every pixel that is on the icon, so the result is the icon's bounding box, or null
      // when no pixel is.
      for (int x = 0; x < box.getWidth(); x++) {
        for (int y = 0; y < box.getHeight(); y++) {
          Rectangle cell = new Rectangle(x, y, 1, 1);
          if (ui.isPointOnIcon(cell.getLocation())) {
            icon = icon == null ? cell : icon.union(cell);
          }
        }
      }
      return icon;
    });
  }

  @Test
  public void theThirdsOfTheIconSetTrueFalseAndNull() throws Exception {
    box = edt(() -> new i2TriStateCheckBox("Tri-state"));
    // A height of 68 puts the vertical centre at 34, where the icon must stay centred within one
    // pixel after two paints.
    edt(() -> box.setSize(box.getPreferredSize().width, 68));
    paint(box);
    paint(box);
    Rectangle icon = iconBounds();
    int left = icon.x;
    int y = 34;
    assertEquals("centred across paints", y, icon.y + icon.height / 2, 1);
    assertEquals(13, icon.width);
    // The 13-pixel icon is split in thirds: offset 3 sets TRUE, offset 7 FALSE and offset 10 null,
    // while a release on the text at offset 23 gives null, unchanged from before.
    assertEquals(Boolean.TRUE, releaseAt(left + 3, y));
    assertEquals(Boolean.FALSE, releaseAt(left + 7, y));
    assertNull(releaseAt(left + 10, y));
    assertNull("text", releaseAt(left + 23, y));
    assertEquals(Boolean.TRUE, releaseAt(left + 3, y));
    edt(() -> box.setEnabled(false));
    // After TRUE is set again, a disabled box ignores the release on the null third and keeps
    // TRUE.
    assertEquals("disabled", Boolean.TRUE, releaseAt(left + 10, y));
  }

  @Test
  public void aClickUsesTheIconOfTheBoxClickedNotOfTheOnePaintedLast() throws Exception {
    box = edt(() -> new i2TriStateCheckBox("Tri-state"));
    i2TriStateCheckBox other = edt(() -> new i2TriStateCheckBox("Other"));
    edt(() -> {
      box.setSize(box.getPreferredSize());
      // LEADING text puts the other box's icon on the right, so its icon lies elsewhere and the
      // click on box must still use box's own icon.
      other.setHorizontalTextPosition(SwingConstants.LEADING);
      other.setSize(other.getPreferredSize());
    });
    paint(box);
    Rectangle icon = iconBounds();
    paint(other);
    edt(() -> {
      press(box, icon.x + 3, icon.y + icon.height / 2);
      mouse(box, MouseEvent.MOUSE_RELEASED, icon.x + 3, icon.y + icon.height / 2, MouseEvent.BUTTON1, 1);
    });
    assertEquals(Boolean.TRUE, edt(() -> ((i2TriStateCheckBoxModel) box.getModel()).getValue()));
  }

  @Test
  public void onlyAPressOnTheIconPressesTheModel() throws Exception {
    box = edt(() -> new i2TriStateCheckBox("Tri-state"));
    edt(() -> box.setSize(box.getPreferredSize()));
    paint(box);
    // A press near the right edge lands on the text and leaves the model unpressed, while x = 8 is
    // on the icon and presses it.
    edt(() -> press(box, box.getWidth() - 3, box.getHeight() / 2));
    assertEquals(false, edt(() -> box.getModel().isPressed()));
    edt(() -> press(box, 8, box.getHeight() / 2));
    assertEquals(true, edt(() -> box.getModel().isPressed()));
  }
}
