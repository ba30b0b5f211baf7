/*
 * Walks a list of nodes from the first to the last.
 */
package app.graph;

import java.util.List;

public class NodeCursor {
  private final List nodes;
  private int position;

  public NodeCursor(List nodes) {
    this.nodes = nodes;
  }

  public boolean ok() {
    return position < nodes.size();
  }

  public Context node() {
    return (Context) nodes.get(position);
  }

  public void next() {
    position++;
  }

  public int size() {
    return nodes.size();
  }
}
