/*
 * Makes the node id provider that falls back to the node itself.
 */
package app.label;

import app.graph.DataProvider;

public class NodeIdSource {
  public DataProvider createNodeIdProvider(DataProvider orig) {
    return new NodeIdFallbackMapper(this, orig);
  }
}
