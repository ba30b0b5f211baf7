/*
 * Walks a list of edges from the first to the last.
 */
package app.graph;

import java.util.List;

public class EdgeCursor {
  private final List edges;
  private int position;

  public EdgeCursor(List edges) {
    this.edges = edges;
  }

  public boolean ok() {
    return position < edges.size();
  }

  public GraphEdge edge() {
    return (GraphEdge) edges.get(position);
  }

  public void next() {
    position++;
  }
}
