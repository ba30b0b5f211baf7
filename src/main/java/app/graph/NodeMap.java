/*
 * A hash map from nodes to values that serves as a DataProvider; an absent int value reads 0.
 */
package app.graph;

import java.util.HashMap;

public class NodeMap extends HashMap implements DataProvider {
  public void set(Object node, Object value) {
    put(node, value);
  }

  public void setInt(Object node, int value) {
    put(node, Integer.valueOf(value));
  }

  public int getInt(Object node) {
    Object value = get(node);
    return value == null ? 0 : ((Integer) value).intValue();
  }
}
