/*
 * A directed graph with a box for each node and a route for each edge. Nodes stay in creation
 * order; hidden nodes keep their edges but leave nodes() and nodeCount() until they are unhidden.
 * Data providers are registered under keys, and each node has an int sort value, 0 until set.
 */
package app.label;

import app.geom.PointD;
import app.graph.Context;
import app.graph.DataProvider;
import app.graph.GraphEdge;
import app.graph.NodeCursor;
import app.graph.NodeList;

import java.util.HashMap;
import java.util.Map;

public class LayoutGraph {
  private final NodeList allNodes = new NodeList();
  private final NodeList hiddenNodes = new NodeList();
  private final Map layouts = new HashMap();
  private final Map handles = new HashMap();
  private final Map values = new HashMap();
  private final Map properties = new HashMap();

  public Context createNode(double width, double height) {
    Context node = new Context(this, allNodes.size());
    allNodes.add(node);
    layouts.put(node, new NodeLayout(0, 0, width, height));
    return node;
  }

  public GraphEdge createEdge(Context source, Context target) {
    GraphEdge edge = new GraphEdge(source, target);
    handles.put(edge, new NodeLayoutHandle());
    return edge;
  }

  private NodeList visibleNodes() {
    NodeList visible = new NodeList(allNodes);
    visible.removeAll(hiddenNodes);
    return visible;
  }

  public NodeCursor nodes() {
    return new NodeCursor(visibleNodes());
  }

  public int nodeCount() {
    return allNodes.size() - hiddenNodes.size();
  }

  public Context firstNode() {
    return (Context) visibleNodes().get(0);
  }

  public Context lastNode() {
    NodeList visible = visibleNodes();
    return (Context) visible.get(visible.size() - 1);
  }

  public NodeLayout layoutOf(Object node) {
    return (NodeLayout) layouts.get(node);
  }

  public NodeLayoutHandle handleOf(Object edge) {
    return (NodeLayoutHandle) handles.get(edge);
  }

  /**
   * Puts the source end of the edge at the absolute point p.
   */
  public void setEdgeCenter(GraphEdge edge, PointD p) {
    NodeLayout source = layoutOf(edge.source());
    handleOf(edge).setSourcePoint(new PointD(p.x - source.getX() - source.getWidth() / 2,
                                             p.y - source.getY() - source.getHeight() / 2));
  }

  public int getValue(Context node) {
    Integer value = (Integer) values.get(node);
    return value == null ? 0 : value.intValue();
  }

  public void setValue(Context node, int value) {
    values.put(node, Integer.valueOf(value));
  }

  public DataProvider getDataProvider(Object key) {
    return (DataProvider) properties.get(key);
  }

  public void setProperty(Object key, Object value) {
    properties.put(key, value);
  }

  public void removeProperty(Object key) {
    properties.remove(key);
  }

  public void hide(Context node) {
    if (!hiddenNodes.contains(node)) {
      hiddenNodes.add(node);
    }
  }

  public void unhide(Context node) {
    hiddenNodes.remove(node);
  }

  public NodeList getHiddenNodes() {
    return new NodeList(hiddenNodes);
  }
}
