/*
 * Something that lays out a LayoutGraph.
 */
package app.label;

public interface LayoutAlgorithm {
  boolean canLayout(LayoutGraph graph);

  void doLayout(LayoutGraph graph);
}
