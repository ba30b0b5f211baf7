/*
 * A directed edge between two nodes; making one adds it to its source's outgoing and its target's
 * incoming edges.
 */
package app.graph;

public class GraphEdge {
  private final Context source;
  private final Context target;

  public GraphEdge(Context source, Context target) {
    this.source = source;
    this.target = target;
    source.outEdges.add(this);
    target.inEdges.add(this);
  }

  public Context source() {
    return source;
  }

  public Context target() {
    return target;
  }

  /**
   * Returns the end of this edge that is not the given one.
   */
  public Context resolve(Context end) {
    return end == source ? target : source;
  }
}
