/*
 * Gives lists hover tracking and hands each label-based cell's visible area to i2LabelUI, so
 * clipped text can be shown whole in a popup. The mouse handler records the hovered row and a show
 * flag, then repaints that row's cell. paintCell then passes the flag to the label's UI and clears
 * it. The hovered row, the row height, the last cell rectangle and the show flag are static, so
 * all lists using this UI share them. Fast moves, moves near the visible edge, presses, releases
 * and clicks hide the popup and clear the hovered row.
 */
package com.i2.plaf.frog;

import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.ListCellRenderer;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.MouseInputListener;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicListUI;

/**
 * This class is responsible for implementing a pluggable look and feel for a
 * contemporary lookAndFeel.
 */
public class i2ListUI extends BasicListUI
{
    /**
     * Index of the hovered row, or -1 when none.
     */
    protected static int _currentRow = -1;
    /**
     * Height of the last painted cell, used as the threshold in isMovingFast. While it is still
     * -1, every absolute difference exceeds it, so any move after the first counts as fast.
     */
    protected static int _rowSeparation = -1;
    
    protected static Rectangle _rect = null;
    protected static boolean _showToolTip = false;
    
    public static ComponentUI createUI( JComponent c )
    {
        return new i2ListUI();
    }

    public static class MouseInputHandler extends BasicListUI.MouseInputHandler
    {
        private final i2ListUI listUI;
        private Point pt;
        
        public MouseInputHandler( i2ListUI listUI )
        {
            // BasicListUI.MouseInputHandler is an inner class, so its constructor needs the
            // enclosing list UI as its outer instance.
            listUI.super();
            this.listUI = listUI;
            pt = null;
        }

        public void mouseMoved( MouseEvent e )
        {
            super.mouseMoved( e );
            // locationToIndex gives the row closest to the point, or -1 for an empty list.
            int rollOverRowIndex = listUI.list.locationToIndex( e.getPoint() );

            // pt is null on the first move, so the first event never counts as fast or near the
            // border.
            if ( pt != null && (isMovingFast( pt, e.getPoint() ) || isNearViewBorder( e.getPoint() )))
            {
                hideToolTip();
            }
            else
            {
                if ( rollOverRowIndex != _currentRow )
                {
                    // hide the current tool tip and clear the current row if needed.
                    if ( _currentRow > -1 )
                    {
                        // The old row's cell is repainted after the hovered row is cleared, so its
                        // label paints with the popup flag off.
                        _rect = listUI.list.getCellBounds( _currentRow, _currentRow );
                        listUI.setCurrentRow( -1 );
                        if ( _rect != null )
                        {
                            listUI.list.repaint ( _rect.x, _rect.y, _rect.width, _rect.height );
                        }
                    }
                    
                    // set the new current row and show the corresponding tool tip
                    if ( rollOverRowIndex > -1 )
                    {
                        // The flag and row are set before the repaint so paintCell, painting this
                        // row, sees both and passes the flag to the label UI.
                        listUI.setShowToolTip( true );
                        listUI.setCurrentRow( rollOverRowIndex );
                        _rect = listUI.list.getCellBounds( rollOverRowIndex, rollOverRowIndex );
                        if ( _rect != null )
                        {
                            listUI.list.repaint ( _rect.x, _rect.y, _rect.width, _rect.height );
                        }
                    }
                    // roll over is not inside a row bounds
                    else
                    {
                        hideToolTip();
                    }
                }
            }

            // record the current position
            pt = e.getPoint();
        }
        
        public void mousePressed( MouseEvent e )
        {
            hideToolTip();
            super.mousePressed( e );
        }
        
        public void mouseReleased( MouseEvent e )
        {
            hideToolTip();
            // Only a left-button release clears valueIsAdjusting; the superclass release handler
            // is not invoked here.
            if (!SwingUtilities.isLeftMouseButton(e)) {
                return;
            }
            listUI.list.setValueIsAdjusting( false );
        }
        
        public void mouseClicked( MouseEvent e )
        {
            hideToolTip();
            super.mouseClicked( e );
        }

        public void mouseEntered( MouseEvent e )
        {
            super.mouseEntered( e );
        }

        public void mouseExited( MouseEvent e )
        {
            super.mouseExited( e );
            listUI.setShowToolTip( false );
        }
        
        public boolean isMovingFast( Point p1, Point p2 )
        {
            // The move counts as slow only when both x and y change by at most one row height.
            // With a height of 16, a move from (10,10) to (20,30) changes y by 20, so it is fast.
            if (( Math.abs( p1.x - p2.x ) <= i2ListUI._rowSeparation )
                    && ( Math.abs( p1.y - p2.y ) <= i2ListUI._rowSeparation ))
            {
                return false;
            }
            else
            {
                return true;
            }
        }
        
        public boolean isNearViewBorder( Point p )
        {
            Rectangle r = listUI.list.getVisibleRect();
            // Distance in pixels from the visible edges that counts as near the border
            int borderDistance = 4;

            // A point is near the border unless it is more than 4 pixels inside every edge of the
            // visible rectangle. With the rectangle at x 0 and width 200, x 198 is only 2 from the
            // right edge, so the check returns true.
            if ( p.x - r.x  > borderDistance 
                    && r.x + r.width - p.x > borderDistance
                    && p.y - r.y > borderDistance
                    && r.y + r.height - p.y > borderDistance )
            {
                return false;
            }
            else
            {
                return true;
            }
        }

        public void hideToolTip()
        {
            // Clears the hovered row and the show flag before hiding, so a later paintCell does
            // not reopen the popup.
            listUI.setCurrentRow( -1 );
            listUI.setShowToolTip( false );
            i2PopupManager.sharedInstance().hide();
        }
    }

    protected void paintCell( Graphics g, int row, Rectangle rowBounds, 
                              ListCellRenderer cellRenderer, ListModel dataModel, 
                              ListSelectionModel selModel, int leadIndex ) 
    {
        Object value = dataModel.getElementAt( row );
        boolean cellHasFocus = this.list.hasFocus() && (row == leadIndex);
        boolean isSelected = selModel.isSelectedIndex( row );

        Component rendererComponent = 
            cellRenderer.getListCellRendererComponent(this.list, value, row, isSelected, cellHasFocus );

        int cx = rowBounds.x;
        int cy = rowBounds.y;
        int cw = rowBounds.width;
        int ch = rowBounds.height;

        /*
         *  Remember the row height for the mouse movement check
         */
        setRowSeparation( ch );
        
        JLabel label = null;
        i2LabelUI ui = null;
        // Only renderers that are or contain a JLabel with non-empty text take part in clipping
        // and popups.
        label = getLabelRendererComponent( rendererComponent );
        
        /*
         *  If the renderer is not a label renderer then it does not need clipping or
         *  tool tip help
         */
        if ( label != null )
        {
            /**
             * Size and lay out the renderer component before painting it.
             */
            rendererComponent.setBounds ( cx, cy, cw, ch );
            // validate lays out the renderer's children so label.getBounds below reflects the
            // cell's size.
            rendererComponent.validate();
            Graphics cellGraphics = g.create (rowBounds.x, rowBounds.y, rowBounds.width, rowBounds.height );
            rendererComponent.paint ( cellGraphics );
            cellGraphics.dispose();
                
            if ( label != null )
            {
                /**
                 * Calculate what portion of the cell is visible.  This is relative to the cell.
                 */
                Rectangle visRowRect = list.getVisibleRect().intersection( rowBounds );
                // The visible part is made relative to the cell. With a visible width of 150 and a
                // row at (0,32) sized 200 by 16, the intersection (0,32,150,16) becomes
                // (0,0,150,16).
                visRowRect.x = visRowRect.x - cx;
                visRowRect.y = visRowRect.y - cy;
    
                /*
                 *  If the label component is not the same as the renderer a portion of the renderer
                 *  component may be used for spacing, which should not be included in the visible
                 *  rectangle.
                 */
                if ( label != rendererComponent )
                {
                    // When the label is nested, the rectangle is cut to the label and moved into
                    // its coordinates, leaving out any padding around it.
                    visRowRect = visRowRect.intersection( label.getBounds() );
                    visRowRect.x = visRowRect.x - label.getX();
                    visRowRect.y = visRowRect.y - label.getY();
                }
                
                // This cast requires the found label to use i2LabelUI.
                ui = ((i2LabelUI)label.getUI());
                ui.setVisibleRect( visRowRect );
                ui.setTextToClip( label.getText());
                ui.setToolTipSource( this.list );
                
                // The show flag is handed to the label UI once and then cleared, so later repaints
                // of the same row do not show the popup again.
                if ( _showToolTip && _currentRow == row )
                {
                    ui.setShowToolTip( true );
                    setShowToolTip( false );
                }
                else
                {
                    ui.setShowToolTip( false );
                }
            }
        }

        // The label UI reads the state set above during this paint.
        rendererPane.paintComponent( g, rendererComponent, this.list, cx, cy, cw, ch, true );

        /*
         *  Clear the visible rectangle so later labels are not clipped
         */
        if ( ui != null )
        {
            // Reset after painting so other labels sharing the UI are not narrowed by this cell's
            // rectangle.
            ui.setVisibleRect( null );
        }
    }

    /**
     * Does a depth-first search for the first JLabel with non-empty text, returning null if there
     * is none. Any component that is not such a label is cast to Container to search its children.
     */
    public JLabel getLabelRendererComponent( Component c )
    {
        JLabel label = null;
        if ( c instanceof JLabel )
        {
            label = (JLabel)c;
            
            if ( label.getText() != null && label.getText().length() > 0 )
            {
                /*
                 *  Found it
                 */
                return label;
            }
            else
            {
                /*
                 * Not it - discard
                 */
                label = null;
            }
        }
        
        if ( label == null )
        {
            Component[] children = ((Container)c).getComponents();
            for ( int i = 0; i < children.length; i++ )
            {
                label = getLabelRendererComponent( children[ i ] );
                
                /*
                 *  Get out as soon as we find a match
                 */
                if ( label != null )
                {
                    return label;
                }
            }
        }
        
        return label;
    }

    private ComponentListener _listComponentListener;

    protected void installListeners()
    {
        super.installListeners();
        // Kept in a field so uninstallListeners can remove the same listener.
        if (( _listComponentListener = createComponentListener()) != null )
        {
            list.addComponentListener( _listComponentListener );
        }
    }
    
    protected void uninstallListeners()
    {
        super.uninstallListeners();
        if ( _listComponentListener != null )
        {
            list.removeComponentListener( _listComponentListener );
        }
    }
       
    protected static class i2ComponentListener extends ComponentAdapter
    {
        private final i2ListUI listUI;
        protected i2ComponentListener( i2ListUI listUI )
        {
            this.listUI = listUI; 
        }

        public void componentMoved( ComponentEvent e )
        {
            // Moving the list changes its visible rectangle, so every cell is repainted to
            // recompute the clip areas.
            listUI.list.repaint();
        }
    }
    
    protected ComponentListener createComponentListener()
    {
        return new i2ComponentListener( this );
    }
    
    protected MouseInputListener createMouseInputListener()
    {
        // Replaces the basic mouse handler with the one that tracks the hovered row.
        return new i2ListUI.MouseInputHandler( this );
    }
    
    protected void setCurrentRow( int row )
    {
        _currentRow = row;
    }
    
    protected void setRowSeparation( int sep )
    {
        _rowSeparation = sep;
    }
 
    protected void setShowToolTip( boolean show )
    {
        _showToolTip = show;
    }
    
    private void redrawList()
    {
        list.revalidate();
        list.repaint();
    }
}
