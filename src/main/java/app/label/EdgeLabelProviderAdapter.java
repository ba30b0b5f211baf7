/*
 * Maps a graph edge to the object that the wrapped EdgeLabelModel's edge provider holds for it,
 * then, if an original provider was given, to whatever that provider holds for that object.
 */
package app.label;

import app.graph.DataProvider;
import app.graph.GraphEdge;
import app.util.DataProviderAdapter;

/**
 * Returns the object that the edge label model's edge provider yields for
 * the given edge, passed through the original edge provider if there is one.
 */
class EdgeLabelProviderAdapter extends DataProviderAdapter {
  private final DataProvider origEdgeProvider;
  private final EdgeLabelModel outer;

  /**
   * Creates a new instance that wraps the given DataProvider, which may be
   * <code>null</code>.
   */
  EdgeLabelProviderAdapter(EdgeLabelModel labelModel,
                           DataProvider origEdgeProvider) {
    this.outer = labelModel;
    this.origEdgeProvider = origEdgeProvider;
  }

  public Object get(Object dataHolder) {
    if (dataHolder instanceof GraphEdge) {
      // The provider is fetched from the model on every call rather than cached.
      Object e = EdgeLabelModel.getEdgeProvider(outer).get(dataHolder);
      if (e != null) {
        if (origEdgeProvider != null) {
          return origEdgeProvider.get(e);
        }
        else {
          return e;
        }
      }
    }
    // Non-edges and edges with no mapped object yield null.
    return null;
  }
}
