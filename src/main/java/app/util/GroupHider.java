/*
 * Hides and shows nodes of a LayoutGraph; it works on the graph's own set of hidden nodes.
 */
package app.util;

import app.graph.Context;
import app.graph.NodeList;
import app.label.LayoutGraph;

public class GroupHider {
  private final LayoutGraph graph;

  public GroupHider(LayoutGraph graph) {
    this.graph = graph;
  }

  public NodeList getHiddenNodes() {
    return graph.getHiddenNodes();
  }

  public void unhideAll() {
    NodeList hidden = graph.getHiddenNodes();
    for (int i = 0; i < hidden.size(); i++) {
      graph.unhide((Context) hidden.get(i));
    }
  }

  public void hide(NodeList nodes) {
    for (int i = 0; i < nodes.size(); i++) {
      graph.hide((Context) nodes.get(i));
    }
  }
}
