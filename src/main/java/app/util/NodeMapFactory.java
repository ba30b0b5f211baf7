/*
 * Makes the node maps that layouts keep their per-node data in.
 */
package app.util;

import app.graph.NodeMap;

public class NodeMapFactory {
  public static NodeMap createNodeMap() {
    return new NodeMap();
  }
}
