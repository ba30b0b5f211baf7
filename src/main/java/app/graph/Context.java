/*
 * A node of a LayoutGraph: it knows its graph, its creation index and its incoming and outgoing
 * edges, which GraphEdge fills when an edge is made.
 */
package app.graph;

import app.label.LayoutGraph;

public class Context {
  private final LayoutGraph graph;
  private final int index;
  final EdgeList inEdges = new EdgeList();
  final EdgeList outEdges = new EdgeList();

  public Context(LayoutGraph graph, int index) {
    this.graph = graph;
    this.index = index;
  }

  public LayoutGraph getGraph() {
    return graph;
  }

  public int getIndex() {
    return index;
  }

  public EdgeCursor inEdges() {
    return new EdgeCursor(inEdges);
  }

  public EdgeCursor outEdges() {
    return new EdgeCursor(outEdges);
  }

  /**
   * The sources of the incoming edges.
   */
  public NodeCursor predecessors() {
    NodeList result = new NodeList();
    for (int i = 0; i < inEdges.size(); i++) {
      result.add(((GraphEdge) inEdges.get(i)).source());
    }
    return new NodeCursor(result);
  }

  /**
   * The predecessors, then the targets of the outgoing edges.
   */
  public NodeCursor neighbors() {
    NodeList result = new NodeList();
    result.addAll(predecessors());
    for (int i = 0; i < outEdges.size(); i++) {
      result.add(((GraphEdge) outEdges.get(i)).target());
    }
    return new NodeCursor(result);
  }
}
