/*
 * A list of nodes.
 */
package app.graph;

import java.util.ArrayList;
import java.util.Collection;

public class NodeList extends ArrayList {
  public NodeList() {
  }

  public NodeList(Context node) {
    add(node);
  }

  /**
   * LayoutGraph relies on this copy so that removing hidden nodes leaves its full node list
   * untouched.
   */
  public NodeList(Collection nodes) {
    super(nodes);
  }

  /**
   * The cursor is consumed and ends past its last node, so it cannot be walked again.
   */
  public void addAll(NodeCursor nodes) {
    for (; nodes.ok(); nodes.next()) {
      add(nodes.node());
    }
  }
}
