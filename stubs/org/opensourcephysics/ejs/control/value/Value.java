// Stand-in for the Open Source Physics class org.opensourcephysics.ejs.control.value.Value:
// the value of one variable of a view.
package org.opensourcephysics.ejs.control.value;

/**
 * Concrete here, converting one wrapped object; the library's Value is abstract, with a subclass
 * per type.
 */
public class Value {
  private final Object object;

  public Value(Object object) { this.object = object; }

  public Object getObject() { return object; }

  public boolean getBoolean() {
    if (object instanceof Boolean) return (Boolean) object;
    if (object instanceof Number) return ((Number) object).doubleValue() != 0;
    return "true".equalsIgnoreCase(String.valueOf(object).trim());
  }

  public double getDouble() {
    if (object instanceof Number) return ((Number) object).doubleValue();
    if (object instanceof Boolean) return (Boolean) object ? 1 : 0;
    return Double.parseDouble(String.valueOf(object).trim());
  }

  public int getInt() {
    if (object instanceof Integer) return (Integer) object;
    return (int) Math.round(getDouble());
  }
}
