/*
 * Gives the value held for a data holder, such as a node or an edge, as an object or as an int.
 */
package app.graph;

public interface DataProvider {
  Object get(Object dataHolder);

  int getInt(Object dataHolder);
}
