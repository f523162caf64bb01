/*
 * Places each registered component at the fixed x and y of its AbsoluteConstraints, looked up in a
 * hashtable keyed by component that addLayoutComponent fills and removeLayoutComponent empties.
 * layoutContainer, preferredLayoutSize and minimumLayoutSize all read that same map and resolve a
 * width or height of -1 to the component's own size. The two size methods return the furthest
 * right and bottom edges reached by any component.
 */
package gardeto;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager2;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * AbsoluteLayout
 */
public class AbsoluteLayout
  implements LayoutManager2, Serializable {

  /* Serial Version Unique ID */
  static final long serialVersionUID = -1919857869177070440L;

  /**
   * hashtable of components constraints
   */
  protected Hashtable constraints = new Hashtable();

  /**
   * AbsoluteLayout constructor
   */
  public AbsoluteLayout() {
  }

  /**
   * Null and any other constraint type are rejected, since instanceof is false for null. Adding a
   * component that already has an entry replaces its earlier constraints.
   */
  public void addLayoutComponent(Component comp, Object constraints) {
    if (!(constraints instanceof AbsoluteConstraints))
      throw new IllegalArgumentException();
    this.constraints.put(comp, constraints);
  }

  /**
   * Always throws, so a component can only be placed here when it is added with an
   * AbsoluteConstraints object.
   */
  public void addLayoutComponent(String name, Component comp) {
    throw new IllegalArgumentException();
  }

  public float getLayoutAlignmentX(Container target) {
    return 0.0f;
  }

  public float getLayoutAlignmentY(Container target) {
    return 0.0f;
  }

  public void invalidateLayout(Container target) {
  }

  /**
   * Only components that have an entry in the map are positioned. Other children of target keep
   * whatever bounds they already had.
   */
  public void layoutContainer(Container target) {
    for (Enumeration e = constraints.keys(); e.hasMoreElements(); ) {
      Component comp = (Component) e.nextElement();
      AbsoluteConstraints ac = (AbsoluteConstraints) constraints.get(comp);
      Dimension d = comp.getPreferredSize();
      int w = ac.getWidth();
      if (w == -1)
        w = d.width;
      int h = ac.getHeight();
      if (h == -1)
        h = d.height;
      comp.setBounds(ac.x, ac.y, w, h);
    }
  }

  public Dimension maximumLayoutSize(Container target) {
    return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
  }

  /**
   * Works like preferredLayoutSize but uses minimum sizes. For example, x 10 with width -1 and a
   * minimum width of 30 gives a right edge of 40. With no entries the result is 0 by 0.
   */
  public Dimension minimumLayoutSize(Container target) {
    int x = 0, y = 0;
    for (Enumeration e = constraints.keys(); e.hasMoreElements(); ) {
      Component comp = (Component) e.nextElement();
      AbsoluteConstraints ac = (AbsoluteConstraints) constraints.get(comp);
      Dimension d = comp.getMinimumSize();
      int w = ac.getWidth();
      if (w == -1)
        w = d.width;
      int h = ac.getHeight();
      if (h == -1)
        h = d.height;
      if (ac.x + w > x)
        x = ac.x + w;
      if (ac.y + h > y)
        y = ac.y + h;
    }
    return new Dimension(x, y);
  }

  public Dimension preferredLayoutSize(Container target) {
    int x = 0, y = 0;
    for (Enumeration e = constraints.keys(); e.hasMoreElements(); ) {
      Component comp = (Component) e.nextElement();
      AbsoluteConstraints ac = (AbsoluteConstraints) constraints.get(comp);
      Dimension d = comp.getPreferredSize();
      int w = ac.getWidth();
      if (w == -1)
        w = d.width;
      int h = ac.getHeight();
      if (h == -1)
        h = d.height;
      if (ac.x + w > x)
        x = ac.x + w;
      if (ac.y + h > y)
        y = ac.y + h;
    }
    return new Dimension(x, y);
  }

  public void removeLayoutComponent(Component comp) {
    constraints.remove(comp);
  }

}
