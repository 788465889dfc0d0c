/*
 * A bordered panel with a coloured header strip, the caller's content pane in the centre and an
 * optional row of footer components, all placed with BorderLayout. Setters only store state, set
 * needsPaneRebuild and call revalidate; doLayout rebuilds the header and footer sub-panels when
 * that flag is set, and on every pass re-adds the children and recomputes borders through
 * populateMainPanel. Mode bit flags pick the styling: TAB_MODE gives plain spacer strips,
 * COLLAPSABLE_MODE adds a plus/minus label that hides content and footer, and THREE_D_MODE uses
 * bluer colours plus a bevel. A drop-down popup, if set, opens from an icon at the header's east
 * end.
 */
package com.i2.plaf.frog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;

public class i2GroupBox extends JPanel {

  /**
   * True while only the header is shown; changed only by setCollapsed, which needs
   * COLLAPSABLE_MODE.
   */
  private boolean collapsed = false;
  private boolean drawContentBorder = true;
  /**
   * Starts true so the first layout pass builds the header and footer; doLayout clears it after
   * each rebuild.
   */
  private boolean needsPaneRebuild = true;
  /**
   * Default draws a top and a bottom strip without tab style, collapsing or bevel; e.g. 1 | 2 = 3.
   */
  private int mode = TOP_MODE | BOTTOM_MODE;

  Component[] footerComponents;
  private JComponent contentPane;

  /**
   * Both colours stay null until setMode runs, except that doLayout assigns headerFooterColor
   * outside three-D mode.
   */
  Color headerFooterColor;
  Color contentBackground;
  private i2ResizeableContentsPanel headerPanel, headerWestPanel, headerEastPanel, footerPanel, footerEastPanel;

  /**
   * Flags are combined with bitwise OR and tested with AND; e.g. TOP_MODE | BOTTOM_MODE | TAB_MODE
   * = 7.
   */
  public static final int TOP_MODE = 0x0001; // 1
  public static final int BOTTOM_MODE = 0x0002; // 2
  public static final int TAB_MODE = 0x0004; // 4
  public static final int COLLAPSABLE_MODE = 0x0008; // 8
  public static final int THREE_D_MODE = 0x0010; // 16

  static Color borderColor = new Color(0x99, 0x99, 0x99);
  static Color primaryHeaderFooterColor = new Color(0xFF, 0xFA, 0xCD);

  static Color secondaryHeaderFooterColor = new Color(0xBE, 0xC5, 0xE7);
  static Border fullBorder = BorderFactory.createLineBorder(borderColor);
  static Border grey3dBorder = BorderFactory.createBevelBorder(BevelBorder.RAISED,
                                                                       new Color(0xFF, 0xFF, 0xFF), new Color(0xFA, 0xFA,
                                                                                                              0xFA), new Color(0xD6, 0xD6, 0xD6),
                                                                       new Color(0xEC, 0xEC, 0xEC));
  static Border blue3dBorder = BorderFactory.createBevelBorder(BevelBorder.RAISED,
                                                                       new Color(0xE4, 0xE6, 0xF5), new Color(0xDB, 0xDF, 0xF6), new Color(0xBA, 0xC2,
          0xDA), new Color(0xC7, 0xCE, 0xEC));

  /**
   * Loaded once at class initialisation from the icons folder beside this class on the classpath.
   */
  static Icon dropDownIcon = new ImageIcon(i2GroupBox.class.getResource("icons/DropDownButton.gif"));
  static Icon collapsedIcon = new ImageIcon(i2GroupBox.class.getResource("icons/GroupBoxPlus.gif"));
  static Icon expandedIcon = new ImageIcon(i2GroupBox.class.getResource("icons/GroupBoxMinus.gif"));


  JLabel collapseButton;

  JLabel menuButton;

  private JLabel label;

  JPopupMenu dropDown;


  public i2GroupBox() {
    super(new BorderLayout());
  }

  /**
   * setFooterComponents is for linking components to the footer.
   *
   * @param footerComps an array of components to appear in the footer.
   */
  public void setFooterComponents(Component[] footerComps) {
    this.footerComponents = footerComps;
    needsPaneRebuild = true;
    this.revalidate();
  }


  /**
   * setContentPane is for the main pane
   */
  public void setContentPane(JComponent jpanel) {
    this.contentPane = jpanel;
    // The colour is copied now, so calling setMode afterwards does not recolour a pane already
    // set. No rebuild flag is needed because populateMainPanel re-adds the content pane on every
    // layout pass.
    contentPane.setBackground(contentBackground);
    this.revalidate();
  }

  public void setDropDown(JPopupMenu jpmenu) {
    this.dropDown = jpmenu;
    if (dropDown != null) {
            // A new icon label is made each time, and the header picks it up at the next rebuild.
            menuButton = new JLabel(dropDownIcon);
            menuButton.addMouseListener(new MouseAdapter() {
                public void mousePressed(MouseEvent me) {
                    dropDown.show(menuButton, menuButton.getX(), menuButton.getY() + menuButton.getHeight());
                }
            });
    } else {
      // Setting a null menu drops the icon from the header at the next rebuild.
      menuButton = null;
    }

    needsPaneRebuild = true;
    this.revalidate();
  }

  public void setDrawContentBorder(boolean drawContentBorder) {
    this.drawContentBorder = drawContentBorder;
    needsPaneRebuild = true;
    this.revalidate();
  }

  public void setMode(int mode) {
    this.mode = mode;
    if ((mode & COLLAPSABLE_MODE) > 0) {
            // A fresh button is created on each call and always starts with the expanded icon,
            // whatever the current collapsed state.
            collapseButton = new JLabel(expandedIcon);
            collapseButton.addMouseListener(new MouseAdapter() {
                public void mouseClicked(MouseEvent me) {
                    setCollapsed(!getCollapsed());
                }
            });
    } else {
            collapseButton = null;
    }
    // Three-D mode uses bluer header and content colours; the header also gets a bevel in
    // updateBorders.
    if ((mode & THREE_D_MODE) > 0) {
      headerFooterColor = new Color(0xD1, 0xD6, 0xF0);
      contentBackground = new Color(0xE4, 0xE6, 0xF5);
    } else {
      headerFooterColor = secondaryHeaderFooterColor;
      contentBackground = new Color(0xF7, 0xF8, 0xFD);
    }
    needsPaneRebuild = true;
    this.revalidate();
  }


  public void setLabel(String labelText) {
            // Only the first call needs a rebuild to put the label into the header; later calls
            // just change the text of the label already there.
            if (label == null) {
                label = new JLabel();
                label.setLabelFor(this);
                label.setText(labelText);
                needsPaneRebuild = true;
                this.revalidate();
            } else {
                label.setText(labelText);
            }
  }

  public JComponent getContentPane() {
    return contentPane;
  }

  public JPopupMenu getDropDown() {
    return dropDown;
  }

  public String getLabel() {
    return label.getText();
  }

  /**
   * this method is called by swing to indicate that the look and feel should be updated
   */
  public void updateUI() {
            super.updateUI();
            // While collapsed, the footer and content pane are removed from this panel, so a
            // look-and-feel change walking its children would not reach them; they are updated
            // directly here, as is the popup, which is never a child.
            if (collapsed) {
                if (footerPanel != null) {
                    SwingUtilities.updateComponentTreeUI(footerPanel);
                }
                if (contentPane != null) {
                    SwingUtilities.updateComponentTreeUI(contentPane);
                }
            }
            if (dropDown != null) {
                SwingUtilities.updateComponentTreeUI(dropDown);            
            }
            boolean revalidate = false;
            if (label != null) {
                // Under i2LabelUI the label uses the i2GroupBox.font default; under any other UI
                // an explicitly set font is cleared so the label falls back to its own default.
                // The != test compares references, not font equality.
                if (label.getUI() instanceof i2LabelUI) {
                        Font f = UIManager.getFont("i2GroupBox.font");

                        if (label.getFont() != f) {
                                label.setFont(f);
                                revalidate = true;
                        }
                } else {
                        if (label.isFontSet()) {
                                label.setFont(null);
                                revalidate = true;
                        }
                }
            }
            // doLayout calls this method on every pass, so a rebuild is requested only when the
            // font actually changed; the next call then finds the same font and stops the cycle.
            if (revalidate) {
                needsPaneRebuild = true;
                this.revalidate();
            }
  }

  public void doLayout() {
    if (needsPaneRebuild) {
      // Every rebuild outside three-D mode resets the header colour to the secondary colour, which
      // is also the colour of a box whose setMode was never called.
      if ((mode & THREE_D_MODE) == 0)
        headerFooterColor = secondaryHeaderFooterColor;
      // Old sub-panels are emptied before being dropped, detaching reused components such as the
      // label, buttons and footer components.
      if (headerWestPanel != null)
        headerWestPanel.removeAll();
      if (headerEastPanel != null)
        headerEastPanel.removeAll();
      if (footerEastPanel != null)
        footerEastPanel.removeAll();
      this.removeAll();
      headerWestPanel = null;
      headerEastPanel = null;
      footerEastPanel = null;
      footerPanel = null;
      headerPanel = null;
      // A tab-style top with nothing to show, e.g. mode TOP_MODE | TAB_MODE without label,
      // collapse or menu button, becomes an empty 8-pixel spacer strip.
      if (label == null && collapseButton == null && menuButton == null && (mode & TAB_MODE) > 0 && (mode & TOP_MODE) > 0) {
        headerPanel = new i2ResizeableContentsPanel(new BorderLayout());
        headerPanel.add(Box.createRigidArea(new Dimension(8, 8)));
        headerPanel.setBackground(headerFooterColor);
      } else {
        headerPanel = new i2ResizeableContentsPanel(new BorderLayout());
        headerPanel.setBackground(headerFooterColor);
        headerWestPanel = new i2ResizeableContentsPanel();
        headerWestPanel.setLayout(new BoxLayout(headerWestPanel, BoxLayout.X_AXIS));
        // 8-pixel gaps go before the collapse button and the label and after the last item; each
        // is 20 high, so the header is at least 20 pixels tall.
        if (collapseButton != null) {
          headerWestPanel.add(Box.createRigidArea(new Dimension(8, 20)));
          headerWestPanel.add(collapseButton);
        }
        if (label != null) {
          headerWestPanel.add(Box.createRigidArea(new Dimension(8, 20)));
          headerWestPanel.add(label);
        }
        headerWestPanel.add(Box.createRigidArea(new Dimension(8, 20)));
        headerWestPanel.setBackground(headerFooterColor);
        headerPanel.add(headerWestPanel, BorderLayout.WEST);

        if (menuButton != null) {
          headerEastPanel = new i2ResizeableContentsPanel();
          headerEastPanel.setLayout(new BoxLayout(headerEastPanel, BoxLayout.X_AXIS));
          headerEastPanel.add(menuButton);
          headerEastPanel.add(Box.createRigidArea(new Dimension(8, 20)));
          headerEastPanel.setBackground(headerFooterColor);
          headerPanel.add(headerEastPanel, BorderLayout.EAST);
        }
      }
      // A tab-style bottom with no footer components gets a 7-pixel spacer strip. Otherwise the
      // components sit in one GridLayout row of equal cells with 3-pixel gaps, right-aligned. An
      // empty array, or null outside tab-bottom mode, leaves footerPanel null.
      if (footerComponents == null && (mode & TAB_MODE) > 0 && (mode & BOTTOM_MODE) > 0) {
        footerPanel = new i2ResizeableContentsPanel(new BorderLayout());
        footerPanel.add(Box.createRigidArea(new Dimension(7, 7)));
        footerPanel.setBackground(headerFooterColor);
      } else if (footerComponents != null && footerComponents.length > 0) {
        footerEastPanel = new i2ResizeableContentsPanel(new GridLayout(1, footerComponents.length, 3, 3));
        for (int i = 0; i < footerComponents.length; i++)
          footerEastPanel.add(footerComponents[i]);
        footerEastPanel.setBorder(BorderFactory.createLineBorder(headerFooterColor, 2));
        footerEastPanel.setBackground(headerFooterColor);
        footerPanel = new i2ResizeableContentsPanel(new BorderLayout());
        footerPanel.setBackground(headerFooterColor);
        footerPanel.add(footerEastPanel, BorderLayout.EAST);
      }
      needsPaneRebuild = false;
    }
    // Runs on every pass, not just after a rebuild, so children and borders always match the
    // current collapsed state.
    populateMainPanel();
    updateUI();
    super.doLayout();
  }

  void setCollapsed(boolean isCollapsed) {
    // Ignored when unchanged or not collapsable; because setMode creates collapseButton whenever
    // it sets COLLAPSABLE_MODE, the button is non-null past this check.
    if (isCollapsed == collapsed)
      return;
    if ((mode & COLLAPSABLE_MODE) == 0) {
      return;
    }
    collapsed = isCollapsed;
            if (collapsed) {
                collapseButton.setIcon(collapsedIcon);
            } else {
                collapseButton.setIcon(expandedIcon);
            }
    // since the method being executed fires from both opening and closing, we don't need to know which way
    // it's switching - just repopulate the panel appropriately and revalidate
    populateMainPanel();
    this.revalidate();
  }

  boolean getCollapsed() {
    return collapsed;
  }

  private int topBorderSize() {
    // One-pixel top line only for a non-tab top strip: default mode 3 gives 1, mode 7, which
    // includes TAB_MODE, gives 0.
    return ((mode & TOP_MODE) > 0 && (mode & TAB_MODE) == 0) ? 1 : 0;
  }

  private int bottomBorderSize() {
    // Zero only for an expanded box with no footer and no content border; otherwise 1.
    return ((footerPanel == null && !drawContentBorder && !collapsed) ? 0 : 1);
  }

  private void updateBorders() {
    // Collapsed, the whole frame moves onto the header, with side lines only when
    // drawContentBorder is set.
    if (collapsed) {
      this.setBorder(null);
      if (drawContentBorder)
        headerPanel.setBorder(BorderFactory.createMatteBorder(topBorderSize(), 1, bottomBorderSize(), 1, borderColor));
      else
        headerPanel.setBorder(BorderFactory.createMatteBorder(topBorderSize(), 0, bottomBorderSize(), 0, borderColor));
    } else {
      if (drawContentBorder) {
        headerPanel.setBorder(BorderFactory.createMatteBorder(topBorderSize(), 0, 1, 0, borderColor));
        // With a footer the header border set just above is replaced by one with a forced 1-pixel
        // top, even in tab mode, and the outer border draws only the sides.
        if (footerPanel != null) {
          this.setBorder(BorderFactory.createMatteBorder(0, 1, 0, 1, borderColor));
          headerPanel.setBorder(BorderFactory.createMatteBorder(1, 0, bottomBorderSize(), 0, borderColor));

        } else {
          this.setBorder(BorderFactory.createMatteBorder(0, 1, bottomBorderSize(), 1, borderColor));
        }
      } else {
        // Without a content border, an expanded box with no footer has bottomBorderSize 0, so the
        // header bottom line is 1 and the outer border adds a 1-pixel bottom.
        headerPanel.setBorder(BorderFactory.createMatteBorder(topBorderSize(), 0, bottomBorderSize() + 1, 0, borderColor));
        if (footerPanel != null) {
          this.setBorder(null);
          footerPanel.setBorder(BorderFactory.createMatteBorder(0, 1, bottomBorderSize(), 1, borderColor));
        } else {
          this.setBorder(BorderFactory.createMatteBorder(0, 0, bottomBorderSize() + 1, 0, borderColor));
        }
      }
    }
    if ((mode & THREE_D_MODE) > 0) {
      // The chosen line border stays outside and the blue bevel is drawn inside it.
      headerPanel.setBorder(new CompoundBorder(headerPanel.getBorder(), blue3dBorder));
    }
  }

  /**
   * Needs headerPanel from a doLayout rebuild, so it must not run before the first layout pass.
   */
  private void populateMainPanel() {
    removeAll();
    if (collapsed) {
      this.add(headerPanel, BorderLayout.NORTH);
      // A collapsed box takes the header's maximum size, as set at the end of an earlier pass, so
      // size-respecting parents shrink it to the strip.
      this.setMaximumSize(headerPanel.getMaximumSize());
    } else {
      // null restores the normally computed maximum size for the expanded box.
      this.setMaximumSize(null);
      this.add(headerPanel, BorderLayout.NORTH);
      if (footerPanel != null)
        this.add(footerPanel, BorderLayout.SOUTH);
      if (contentPane != null)
        this.add(contentPane, BorderLayout.CENTER);
    }
    // The header may stretch across the width but never grows taller than its preferred height.
    headerPanel.setMaximumSize(new Dimension(Short.MAX_VALUE, headerPanel.getPreferredSize().height));
    updateBorders();
  }
}
