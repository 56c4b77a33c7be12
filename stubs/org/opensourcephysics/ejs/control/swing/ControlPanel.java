// Stand-in for the Open Source Physics class org.opensourcephysics.ejs.control.swing.ControlPanel:
// a panel that holds other elements.
package org.opensourcephysics.ejs.control.swing;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.LineBorder;

import org.opensourcephysics.display.InteractivePanel;

public class ControlPanel extends ControlSwingElement {
  private final JPanel panel = new JPanel() {
    /** In a box, a panel of controls keeps its height; one that holds a drawing grows. */
    public Dimension getMaximumSize() {
      return holdsDrawing(this) ? super.getMaximumSize() : new Dimension(Short.MAX_VALUE, getPreferredSize().height);
    }
  };
  private String borderType = null;
  private String borderTitle = "";
  private int[] margin = null;

  public Object getObject() { return panel; }

  protected Component getVisual() { return panel; }

  protected Container getContainer() { return panel; }

  protected void set(String property, Object value) {
    switch (property) {
      case "layout": panel.setLayout(toLayout(String.valueOf(value), panel)); break;
      case "borderType": borderType = String.valueOf(value); setBorder(); break;
      case "borderTitle": borderTitle = String.valueOf(value); setBorder(); break;
      case "border": margin = toInts(value); setBorder(); break;
      default: super.set(property, value);
    }
  }

  private void setBorder() {
    Border border = null;
    if ("TITLED".equals(borderType)) border = BorderFactory.createTitledBorder(borderTitle);
    else if ("ROUNDED_TITLED".equals(borderType)) border = BorderFactory.createTitledBorder(new LineBorder(Color.GRAY, 1, true), borderTitle);
    else if ("RAISED_ETCHED".equals(borderType)) border = BorderFactory.createEtchedBorder(EtchedBorder.RAISED);
    else if ("ROUNDED_LINE".equals(borderType)) border = new LineBorder(Color.GRAY, 1, true);
    if (margin != null) {
      Border empty = BorderFactory.createEmptyBorder(margin[0], margin[1], margin[2], margin[3]);
      border = border == null ? empty : BorderFactory.createCompoundBorder(empty, border);
    }
    panel.setBorder(border);
  }

  private static boolean holdsDrawing(Container container) {
    for (Component component : container.getComponents()) {
      if (component instanceof InteractivePanel) return true;
      if (component instanceof Container && holdsDrawing((Container) component)) return true;
    }
    return false;
  }
}
