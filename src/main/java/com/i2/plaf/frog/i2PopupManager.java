/*
 * Shows a label's text as a delayed tooltip-style popup over the label's area through one shared
 * instance whose fields hold the current tip. show records text, font and a slightly enlarged
 * rectangle. startTimer fires once after one second, and actionPerformed then shows the popup and
 * starts stopTimer, which hides everything four seconds later. While a tip is up, a new show
 * replaces it at once and restarts the four-second wait. getPopup chooses between a panel in the
 * root pane's popup layer and a separate JWindow at screen coordinates, hiding the other kind.
 * Mouse events on the popup are redispatched, translated, to the component that asked for the tip.
 */
package com.i2.plaf.frog;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.UIManager;
import javax.swing.event.MouseInputListener;

public class i2PopupManager implements ActionListener
{
   private static i2PopupManager manager = null;

   /**
    * Creates the instance on the first call and returns that same one afterwards.
    */
   public static i2PopupManager sharedInstance()
   {
      if (manager == null)
      {
         manager = new i2PopupManager();
      }

      return manager;
   }

   private String tiptext;
   private Font tipfont;
   /**
    * Reused for every tip; setupToolTip overwrites its location and size each time.
    */
   private Rectangle tiprect = new Rectangle();
   private Component _toolTipSource = null;

   private i2Popup panelPopup;
   private i2Popup windowPopup;

   private Timer startTimer;
   private Timer stopTimer;

   /**
    * Holds the label's layered pane for panel popups; it is null in window mode and after hide,
    * and the panel popup then hides instead of showing.
    */
   private JLayeredPane _layeredPane;
   private boolean _useWindowPopup;

   private i2PopupManager()
   {
      // The delay argument is unused because neither timer repeats: only the initial delay counts,
      // so each fires once. Both report to this object, and actionPerformed tells them apart by
      // source.
      startTimer = new Timer(0, this);
      startTimer.setInitialDelay(1000);
      startTimer.setRepeats(false);
      stopTimer = new Timer(0, this);
      stopTimer.setInitialDelay(4000);
      stopTimer.setRepeats(false);

      panelPopup = null;
      windowPopup = null;
      _layeredPane = null;
      _useWindowPopup = false;
   }

   public void show(JLabel label, Rectangle rect, Component toolTipSource)
   {
      // Empty or null labels show nothing, nor does a label whose tip could not be placed.
      if (label != null && label.getText().length() > 0)
      {
         // setupToolTip has already hidden everything when it fails.
         if (!setupToolTip(label, rect, toolTipSource))
            return;

         // A running stopTimer means a tip is currently visible, so the new one appears without
         // the one-second wait.
         if (stopTimer.isRunning())
         {
            getPopup().show(tiptext, tipfont, tiprect);
            stopTimer.restart();
         }
         else
         {
            startTimer.start();
         }
      }
   }

   public void hide()
   {
      // Both timers are stopped so neither can reshow or rehide later; getPopup also hides the
      // popup kind not currently chosen.
      startTimer.stop();
      stopTimer.stop();
      getPopup().hide();
      _layeredPane = null;
   }

   private boolean setupToolTip(JLabel label, Rectangle rect, Component toolTipSource)
   {
      try
      {
         // The source is recorded even when label or rect is null, and the previous text, font and
         // rectangle are then kept.
         _toolTipSource = toolTipSource;

         if (label != null && rect != null)
         {
            tiptext = label.getText();
            tipfont = label.getFont();
            
            Rectangle labelRect = rect;

            // Taken before conversion, so it stays in label coordinates for the screen conversion
            // below.
            Point pp = labelRect.getLocation();
            _layeredPane = label.getRootPane().getLayeredPane();
            labelRect = SwingUtilities.convertRectangle(label, labelRect, _layeredPane);
            // If the converted area is not wholly inside the layered pane, for example a tip
            // extending past the window edge, a separate window is used instead.
            _useWindowPopup = !_layeredPane.getBounds().contains(labelRect);
            if (_useWindowPopup)
            {
               SwingUtilities.convertPointToScreen(pp, label);
               // Only the location switches to screen coordinates; width and height come from the
               // converted rectangle.
               labelRect.x = pp.x;
               labelRect.y = pp.y;
               _layeredPane = null;
            }

            // Grows the area by 3 pixels left and right and 1 above and below; a label area
            // (10,20,50,16) gives a tip at (7,19) sized 56 by 18.
            tiprect.setLocation(labelRect.x - 3, labelRect.y - 1);
            tiprect.setSize(labelRect.width + 6, labelRect.height + 2);
         }
         return true;
      }
      catch (Exception ex)
      {
         hide();
         return false;
      }
   }

   /**
    * The base class does nothing for show, hide and getPopupPanel. It forwards clicks, presses,
    * releases and moves through dispatchEvent, which acts only when a subclass supplies a popup
    * component.
    */
   public class i2Popup implements MouseInputListener
   {
      public i2Popup()
      {
      }

      public void show(String text, Font font, Rectangle rect)
      {
      }

      public void hide()
      {
      }

      public Component getPopupPanel()
      {
         return null;
      }

      public void mouseClicked(MouseEvent e)
      {
         dispatchEvent(e);
      }

      public void mousePressed(MouseEvent e)
      {
         dispatchEvent(e);
      }

      public void mouseReleased(MouseEvent e)
      {
         dispatchEvent(e);
      }

      public void mouseEntered(MouseEvent e)
      {
      }

      public void mouseExited(MouseEvent e)
      {
      }

      public void mouseDragged(MouseEvent e)
      {
      }

      public void mouseMoved(MouseEvent e)
      {
         dispatchEvent(e);
      }

      public void dispatchEvent(MouseEvent event)
      {
         if (_toolTipSource != null && getPopupPanel() != null)
         {
            Point point = event.getPoint();
            // The point is converted from popup coordinates to the source's coordinates so the
            // source sees the event where it would have landed on itself.
            Point translatedPoint = SwingUtilities.convertPoint(getPopupPanel(), point, _toolTipSource);

            MouseEvent re = new MouseEvent(_toolTipSource, event.getID(),
               event.getWhen() + 200, event.getModifiers(), translatedPoint.x,
               translatedPoint.y, event.getClickCount(), event.isPopupTrigger());

            _toolTipSource.dispatchEvent(re);
         }
      }
   }

   /**
    * Draws the tip as a panel inside the window's layered pane.
    */
   public class i2PanelPopup extends i2Popup
   {
      private JPanel toolTipPanel;
      private JLabel toolTipLabel;

      public i2PanelPopup()
      {
         super();

         toolTipPanel = new JPanel(new BorderLayout());
         toolTipLabel = new JLabel();

         toolTipLabel.setOpaque(true);
         toolTipLabel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(UIManager.getColor("ToolTip.foreground")), BorderFactory.createEmptyBorder(2, 2, 2, 2)));
         toolTipLabel.setForeground(UIManager.getColor("ToolTip.foreground"));
         toolTipLabel.setBackground(UIManager.getColor("ToolTip.background"));
         toolTipPanel.add(toolTipLabel, BorderLayout.CENTER);
      }

      public Component getPopupPanel()
      {
         return toolTipPanel;
      }

      public void show(String text, Font font, Rectangle rect)
      {
         if (text == null || _layeredPane == null)
         {
            hide();
            return;
         }

         toolTipLabel.setText(text);
         toolTipLabel.setFont(font);
         // Adding at position 0 puts the panel in front of other components in the popup layer.
         _layeredPane.add(toolTipPanel, JLayeredPane.POPUP_LAYER, 0);
         toolTipPanel.setBounds(rect.x, rect.y, rect.width, rect.height);
         toolTipPanel.validate();
         toolTipPanel.repaint();
      }

      public void hide()
      {
         // The bounds are read before removal so the vacated area can be repainted on the parent.
         Container parent = toolTipPanel.getParent();
         Rectangle toolTipBounds = toolTipPanel.getBounds();

         if (parent != null)
         {
            parent.remove(toolTipPanel);
            parent.repaint(toolTipBounds.x, toolTipBounds.y, toolTipBounds.width, toolTipBounds.height);
         }
      }
   }

   /**
    * Draws the tip in its own window, for areas that do not fit inside the layered pane.
    */
   public class i2WindowPopup extends i2Popup
   {
      
      private JWindow toolTipWindow;
      private JLabel toolTipLabel;
      public i2WindowPopup()
      {
         super();

         toolTipWindow = new JWindow();
         toolTipLabel = new JLabel();

         toolTipLabel.setOpaque(true);
         toolTipLabel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(UIManager.getColor("ToolTip.foreground")), BorderFactory.createEmptyBorder(2, 2, 2, 2)));
         toolTipLabel.setForeground(UIManager.getColor("ToolTip.foreground"));
         toolTipLabel.setBackground(UIManager.getColor("ToolTip.background"));
         // Registering the label routes mouse and motion events over the window into the
         // forwarding methods.
         toolTipLabel.addMouseListener(this);
         toolTipLabel.addMouseMotionListener(this);

         toolTipWindow.getContentPane().setLayout(new BorderLayout());
         toolTipWindow.getContentPane().add(toolTipLabel, BorderLayout.CENTER);
      }

      public Component getPopupPanel()
      {
         return toolTipWindow;
      }

      public void show(String text, Font font, Rectangle rect)
      {
         // The window is hidden before it is moved and resized, and it stays hidden if there is no
         // text.
         hide();

         if (text == null)
         {
            return;
         }

         toolTipLabel.setText(text);
         toolTipLabel.setFont(font);
         toolTipWindow.setBounds(rect.x, rect.y, rect.width, rect.height);
         toolTipWindow.setVisible(true);
      }

      public void hide()
      {
         toolTipWindow.setVisible(false);
      }
   }

   /**
    * Creates each popup kind on first use and hides the other kind, so switching between panel and
    * window mode leaves only one visible.
    */
   public i2Popup getPopup()
   {
      if (_useWindowPopup)
      {
         if (windowPopup == null)
         {
            windowPopup = new i2WindowPopup();
         }
         if (panelPopup != null)
         {
            panelPopup.hide();
         }
         return windowPopup;
      }
      else
      {
         if (panelPopup == null)
         {
            panelPopup = new i2PanelPopup();
         }
         if (windowPopup != null)
         {
            windowPopup.hide();
         }
         return panelPopup;
      }
   }

   /**
    * Listeners added here run when the start delay ends, which is when the tip appears.
    */
   public void addActionListener(ActionListener listener)
   {
      startTimer.addActionListener(listener);
   }

   public void removeActionListener(ActionListener listener)
   {
      startTimer.removeActionListener(listener);
   }

   public void actionPerformed(ActionEvent e)
   {
      if (e.getSource() == startTimer)
      {
         // On the start timer the tip is shown and the four-second countdown begins; any other
         // source ends the tip.
         getPopup().show(tiptext, tipfont, tiprect);
         stopTimer.start();
      }
      else
      {
         hide();
      }
   }
}
