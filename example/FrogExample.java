/*
 * Builds one window that sets up each of the package's custom components through their public
 * setters and places them side by side. main installs the look and feel first, so every component
 * created afterwards gets the i2 delegates, and then builds the window on the event thread. The
 * components go into a three-column grid whose row count grows as needed. A right press on the
 * grid's background opens a custom popup menu.
 */
import java.awt.*;
import java.awt.event.*;
import javax.swing.*;
import javax.swing.table.*;
import com.i2.plaf.frog.*;

/** One frame with each of the Frog components, joined as a calling program would. */
public class FrogExample {
  public static void main(String[] args) throws Exception {
    // This must run before any component exists, because Swing picks a component's delegate when
    // the component is created; anything built earlier would keep the previous look.
    UIManager.setLookAndFeel("com.i2.plaf.frog.i2LookAndFeel");
    SwingUtilities.invokeLater(FrogExample::show);
  }

  /**
   * Returns a new menu on each call because a Swing component can have only one parent, so the
   * group box and the table column each need their own.
   */
  static JPopupMenu menu(String name) {
    JPopupMenu menu = new JPopupMenu();
    menu.add(new JMenuItem(name + " action"));
    return menu;
  }

  static void show() {
    JFrame frame = new JFrame("Frog example");
    JPanel panel = new JPanel(new GridLayout(0, 3, 8, 8));

    i2GroupBox groupBox = new i2GroupBox();
    groupBox.setLabel("Group box");
    // The three mode flags are combined with bitwise OR, so all three are on at once.
    groupBox.setMode(i2GroupBox.TOP_MODE | i2GroupBox.BOTTOM_MODE | i2GroupBox.COLLAPSABLE_MODE);
    groupBox.setDropDown(menu("Group box"));
    groupBox.setFooterComponents(new Component[] { new JButton("Footer") });
    groupBox.setContentPane(new JLabel("Group box content"));
    panel.add(groupBox);

    panel.add(new i2TriStateCheckBox("Tri-state: yes | no | unknown"));

    i2PinnableTabbedPane tabs = new i2PinnableTabbedPane();
    // The trailing true goes to the i2PinnableTabbedPane overload; the second tab uses the
    // ordinary JTabbedPane addTab.
    tabs.addTab("Pinnable", null, new JPanel(), "A pinnable tab", true);
    tabs.addTab("Plain", new JPanel());
    panel.add(tabs);

    i2TableColumnModel columns = new i2TableColumnModel();
    // A single instance serves as both renderer and editor for both columns.
    i2DefaultTableCellEditorRenderer cells = new i2DefaultTableCellEditorRenderer();
    for (int i = 0; i < 2; i++) {
      TableColumn column = new TableColumn(i);
      column.setCellRenderer(cells);
      column.setCellEditor(cells);
      if (i == 0) {
        column.setHeaderValue("Name (menu)");
        // Only column 0 gets a menu; its model index 0 makes it show the Name values.
        columns.addColumn(column, menu("Column"));
      } else {
        column.setHeaderRenderer(new PlainHeaderRenderer("Size"));
        column.setHeaderValue("Size");
        columns.addColumn(column);
      }
    }
    // Passing a column model to the constructor turns off JTable's automatic column creation, so
    // the two columns built above are kept as they are.
    JTable table = new JTable(new DefaultTableModel(new Object[][] { { "frog", "small" }, { "toad", "big" } },
        new Object[] { "Name", "Size" }), columns);
    // The header gets the same column model, so header and body read the same columns.
    table.setTableHeader(new i2TableHeader(columns));
    table.setPreferredScrollableViewportSize(new Dimension(240, 40));
    panel.add(new JScrollPane(table));

    panel.add(new i2ComboBox(new Object[] { "Yellow mode", "Other" }, i2ComboBox.YELLOW_MODE));

    JList<String> list = new JList<>(new String[] { "Short", "An item far too long for the width of this list" });
    JScrollPane listScroll = new JScrollPane(list);
    listScroll.setPreferredSize(new Dimension(120, 60));
    panel.add(listScroll);

    JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JLabel("Left"), new JLabel("Right"));
    split.setOneTouchExpandable(true);
    panel.add(split);
    JSplitPane mini = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JLabel("Mini left"), new JLabel("Mini right"));
    // Replaces the split pane delegate that the look and feel installed, for this one pane only.
    mini.setUI(new i2MiniSplitPaneUI());
    panel.add(mini);

    JProgressBar progress = new JProgressBar(0, 100);
    progress.setValue(60);
    panel.add(progress);
    panel.add(new i2OptionPaneLabel("An i2OptionPaneLabel wraps this text into lines no wider than twenty columns.", 20));

    JPanel buttons = new JPanel();
    JButton ask = new JButton("Ask");
    // Prints the int that the dialog returns for the chosen option.
    ask.addActionListener(e -> System.out.println("showConfirmDialog returned "
        + i2OptionPane.showConfirmDialog(frame, "Do you like frogs?", "Question", JOptionPane.YES_NO_CANCEL_OPTION)));
    buttons.add(ask);
    buttons.add(new i2ButtonDivider());
    buttons.add(new JButton("Other"));
    panel.add(buttons);

    i2PopupMenu popup = new i2PopupMenu();
    popup.add(new JMenuItem("Popup item"));
    panel.addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent e) {
        // Only a right press opens the popup, at the press point in panel coordinates.
        if (SwingUtilities.isRightMouseButton(e)) popup.show(panel, e.getX(), e.getY());
      }
    });

    frame.setContentPane(panel);
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.pack();
    frame.setVisible(true);
  }
}
