/*
 * Takes the edges that a Binding attaches (g) and detaches (f); the library's caller hands it in.
 */
package app.graph;

public interface RenderOwner {
  void g(GraphEdge edge);

  void f(GraphEdge edge);
}
