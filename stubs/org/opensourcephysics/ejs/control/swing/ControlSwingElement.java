// Stand-in for the Open Source Physics class org.opensourcephysics.ejs.control.swing.ControlSwingElement:
// the base of the elements that are Swing components.
package org.opensourcephysics.ejs.control.swing;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.LayoutManager;

import javax.swing.BoxLayout;
import javax.swing.JComponent;

import org.opensourcephysics.ejs.control.ControlElement;

public abstract class ControlSwingElement extends ControlElement {

  /** The component whose colours, font, size and visibility the common properties set. */
  protected abstract Component getVisual();

  protected void set(String property, Object value) {
    Component visual = getVisual();
    switch (property) {
      case "background": visual.setBackground(toColor(value)); break;
      case "foreground": visual.setForeground(toColor(value)); break;
      case "font": visual.setFont(toFont(value)); break;
      case "visible": visual.setVisible(toBoolean(value)); break;
      case "size":
        int[] size = toInts(value);
        if (size[0] > 0 && size[1] > 0 && visual instanceof JComponent) {
          ((JComponent) visual).setPreferredSize(new Dimension(size[0], size[1]));
        }
        break;
      default: break;
    }
  }

  /** A layout: "border", "border:h,v", "vbox", "hbox", "grid:rows,cols,h,v" or "flow:align,h,v". */
  protected static LayoutManager toLayout(String text, Container container) {
    String[] parts = text.split("[:,]");
    int[] gaps = new int[4];
    for (int i = 1; i < parts.length && i < 5; i++) {
      if (parts[i].trim().matches("\\d+")) gaps[i - 1] = Integer.parseInt(parts[i].trim());
    }
    switch (parts[0].trim()) {
      case "vbox": return new BoxLayout(container, BoxLayout.Y_AXIS);
      case "hbox": return new BoxLayout(container, BoxLayout.X_AXIS);
      case "grid": return new GridLayout(gaps[0], gaps[1], gaps[2], gaps[3]);
      case "flow":
        String align = parts.length > 1 ? parts[1].trim() : "center";
        int alignment = "left".equals(align) ? FlowLayout.LEFT : "right".equals(align) ? FlowLayout.RIGHT : FlowLayout.CENTER;
        return new WrappingFlowLayout(alignment, parts.length > 2 ? gaps[1] : 5, parts.length > 3 ? gaps[2] : 5);
      default: return new BorderLayout(gaps[0], gaps[1]);
    }
  }

  /** A flow layout that asks for the rows it makes in the width it has, so a row that wraps is not cut off. */
  private static class WrappingFlowLayout extends FlowLayout {
    WrappingFlowLayout(int align, int hgap, int vgap) { super(align, hgap, vgap); }

    public Dimension preferredLayoutSize(Container target) {
      Container sized = target;
      while (sized.getWidth() == 0 && sized.getParent() != null) sized = sized.getParent();
      Insets insets = target.getInsets();
      int maxWidth = sized.getWidth() == 0 ? Integer.MAX_VALUE : sized.getWidth() - insets.left - insets.right - 2 * getHgap();
      int x = 0, rowHeight = 0, width = 0, height = 0;
      for (Component component : target.getComponents()) {
        if (!component.isVisible()) continue;
        Dimension size = component.getPreferredSize();
        if (x > 0 && x + size.width > maxWidth) { // as FlowLayout lays it out: a new row
          height += rowHeight + getVgap();
          x = 0;
          rowHeight = 0;
        }
        x += (x > 0 ? getHgap() : 0) + size.width;
        width = Math.max(width, x);
        rowHeight = Math.max(rowHeight, size.height);
      }
      return new Dimension(width + insets.left + insets.right + 2 * getHgap(),
          height + rowHeight + insets.top + insets.bottom + 2 * getVgap());
    }
  }
}
