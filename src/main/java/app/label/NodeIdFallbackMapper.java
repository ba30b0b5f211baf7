/*
 * Returns the original provider's value for a node, falling back to the node itself when that
 * value is null.
 */
package app.label;

import app.graph.DataProvider;
import app.util.DataProviderAdapter;

/**
 * Returns the id that the original provider holds for a node, or the node
 * itself if there is none.
 */
class NodeIdFallbackMapper extends DataProviderAdapter {
  private final NodeIdSource source;
  private final DataProvider origNodeIdProvider;

  NodeIdFallbackMapper(NodeIdSource src, DataProvider origNodeIdProvider) {
    source = src;
    this.origNodeIdProvider = origNodeIdProvider;
  }

  public Object get(Object node) {
    // The original provider must be non-null, since it is called on every lookup.
    Object ret = origNodeIdProvider.get(node);
    return ret != null ? ret : node;
  }
}
