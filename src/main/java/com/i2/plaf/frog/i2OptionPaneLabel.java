/*
 * Wraps text into lines no wider than cols times the width of 'm' in the current font, then draws
 * them top to bottom inside the insets. format splits on whitespace, fills the lines greedily, and
 * caches the lines, line spacing and size. paint always calls format, so a font change shows at
 * the next repaint; the size methods call format only while pw is negative, which setText brings
 * about.
 */
package com.i2.plaf.frog;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JComponent;

public class i2OptionPaneLabel extends JComponent {
  private String[] lines;
  private int cols;
  private int h, h0;
  private Dimension dim;
  private int pw = -1;
  private int ph = -1;
  private String text;
  private FontMetrics fm = null;

  public i2OptionPaneLabel(String _text, int _cols) {
    dim = new Dimension(10, 10);
    cols = _cols;
    text = _text;
  }

  public void paint(Graphics g) {
    format();
    Insets ins = super.getInsets();

    g.setFont(super.getFont());
    g.setColor(super.getForeground());
    for (int i = 0; i < lines.length; i++) {
      g.drawString(lines[i], ins.left, ins.top + h0 + i * h);
    }
    super.paintBorder(g);
  }

  public void setText(String text) {
    this.text = text;
    // The size is computed again for the new text at the next layout.
    pw = -1;
    super.revalidate();
    super.repaint();
  }

  public Dimension getMinimumSize() {
    if (pw < 0) {
      format();
    }
    return dim;
  }

  public Dimension getPreferredSize() {
    return getMinimumSize();
  }

  private void format() {
    fm = getFontMetrics(super.getFont());
    // Wrap width in pixels; for example, 30 columns with an 'm' 7 pixels wide gives 210.
    pw = fm.charWidth('m') * cols;

    StringTokenizer st = new StringTokenizer(text, "\t \f\n");
    StringBuffer sb = new StringBuffer();
    Vector lns = new Vector();
    int w = 0;
    int spaceWidth = fm.charWidth(' ');
    while (st.hasMoreTokens()) {
      String word = st.nextToken();
      int wordWidth = fm.stringWidth(word);
      // The first word on a line takes no leading space, so it adds only its own width.
      int addedWidth = (w == 0) ? wordWidth : wordWidth + spaceWidth;
      if (w + addedWidth > pw) {
        lns.addElement(sb.toString());
        sb = new StringBuffer();
        sb.append(word);
        w = wordWidth;
      }
      else {
        if (w > 0) {
          sb.append(' ');
        }
        sb.append(word);
        w += addedWidth;
      }
    }

    // Text that is empty or only whitespace leaves no lines, so the size is just the insets.
    if (w > 0) {
      lns.addElement(sb.toString());
    }
    this.lines = new String[lns.size()];
    lns.copyInto(this.lines);
    h = fm.getHeight() + fm.getLeading();
    // h steps from one baseline to the next; h0 places the first baseline below the top inset.
    h0 = fm.getAscent() + fm.getLeading();
    ph = lines.length * h;
    Insets ins = super.getInsets();
    dim = new Dimension(pw + ins.left + ins.right, ph + ins.top + ins.bottom);
  }
}
