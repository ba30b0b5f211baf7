/*
 * Orders nodes by the integer value the layout graph resolves for each node, so sorting a node
 * list with it puts smaller values first.
 */
package app.layout.genealogy;

import app.label.LayoutGraph;
import app.graph.Context;

import java.util.Comparator;

/**
 * An order to order nodes according to their associated value.
 */
class ValueComparator implements Comparator {
  private LayoutGraph graph;

  /**
   * Creates a new instance and sets the graph which is used to resolve
   * the associated value of the nodes.
   */
  ValueComparator(FamilyTreeLayoutEngine layoutEngine, LayoutGraph graph) {
    this.engine = layoutEngine;
    this.graph = graph;
  }

  /**
   * Compares the associated value of the given nodes.
   * @return an integer < 0 if value(n1) < value(n2),   <br>
   *         0             if value(n1) = value(n2),   <br>
   *         an integer > 0 otherwise.
   */
  public int compare(Object n1, Object n2) {
    // Both arguments are cast to Context, so non-node objects raise a ClassCastException; equal
    // values tie with no further key.
    return Integer.compare(graph.getValue((Context)n1), graph.getValue((Context)n2));
  }

  private final FamilyTreeLayoutEngine engine;
}
