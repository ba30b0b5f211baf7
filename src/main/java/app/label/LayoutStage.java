/*
 * A layout step that wraps a core layout and runs it from its own doLayout.
 */
package app.label;

public abstract class LayoutStage implements LayoutAlgorithm {
  private final LayoutAlgorithm core;

  protected LayoutStage(LayoutAlgorithm core) {
    this.core = core;
  }

  protected void layoutCore(LayoutGraph graph) {
    core.doLayout(graph);
  }
}
