/*
 * Takes the edges that a Binding attaches and detaches; the library's caller hands it in.
 */
package app.graph;

public interface RenderOwner {
  void attach(GraphEdge edge);

  void detach(GraphEdge edge);
}
