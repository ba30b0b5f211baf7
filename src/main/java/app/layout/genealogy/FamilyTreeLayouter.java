/*
 * Lays out a family graph in one row. The caller registers each node's type ("MALE", "FEMALE" or
 * "FAMILY") under DP_KEY_FAMILY_TYPE; partners are the predecessors of their family node. doLayout
 * records each node's degree, depth and bounds, then runs the FamilyTreeLayoutEngine through an
 * IntermediateGroupLayouter, which shows hidden nodes for the layout and hides them again.
 */
package app.layout.genealogy;

import app.geom.NodeInfo;
import app.graph.Context;
import app.graph.DataProvider;
import app.graph.NodeCursor;
import app.graph.NodeList;
import app.graph.NodeMap;
import app.label.LayoutAlgorithm;
import app.label.LayoutGraph;
import app.label.grouping.LayoutKeys;
import app.util.GroupHider;
import app.util.NodeMapFactory;

public class FamilyTreeLayouter implements LayoutAlgorithm {
  public static final String DP_KEY_FAMILY_TYPE = "y.layout.genealogy.FamilyTreeLayouter.DP_KEY_FAMILY_TYPE";

  private double spacing;
  private double gap;
  private boolean compact;
  private boolean flat;
  private int layoutMode;
  private int alignment;
  // made before the engine, whose constructor keeps the depth map
  private final NodeMap degreeMap = NodeMapFactory.createNodeMap();
  private final NodeMap depthMap = NodeMapFactory.createNodeMap();
  private final NodeMap boundsMap = NodeMapFactory.createNodeMap();
  private final FamilyTreeLayoutEngine engine = new FamilyTreeLayoutEngine(this);

  public void setSpacing(double spacing) {
    this.spacing = spacing;
  }

  public void setGap(double gap) {
    this.gap = gap;
  }

  public void setCompact(boolean compact) {
    this.compact = compact;
  }

  public void setFlat(boolean flat) {
    this.flat = flat;
  }

  public void setLayoutMode(int layoutMode) {
    this.layoutMode = layoutMode;
  }

  public void setAlignment(int alignment) {
    this.alignment = alignment;
  }

  public void setSortChildren(boolean sortChildren) {
    engine.setSortChildren(sortChildren);
  }

  static double spacing(FamilyTreeLayouter l) {
    return l.spacing;
  }

  static double gap(FamilyTreeLayouter l) {
    return l.gap;
  }

  static boolean isCompact(FamilyTreeLayouter l) {
    return l.compact;
  }

  static boolean isFlat(FamilyTreeLayouter l) {
    return l.flat;
  }

  static int layoutMode(FamilyTreeLayouter l) {
    return l.layoutMode;
  }

  static int alignment(FamilyTreeLayouter l) {
    return l.alignment;
  }

  static NodeMap bounds(FamilyTreeLayouter l) {
    return l.boundsMap;
  }

  static DataProvider degreeProvider(FamilyTreeLayouter l) {
    return l.degreeMap;
  }

  static DataProvider depthProvider(FamilyTreeLayouter l) {
    return l.depthMap;
  }

  public boolean canLayout(LayoutGraph graph) {
    return true;
  }

  public void doLayout(LayoutGraph graph) {
    degreeMap.clear();
    depthMap.clear();
    boundsMap.clear();
    NodeList nodes = graph.getHiddenNodes();
    nodes.addAll(graph.nodes());
    for (int i = 0; i < nodes.size(); i++) {
      Context n = (Context) nodes.get(i);
      degreeMap.setInt(n, n.neighbors().size());
      depthMap.setInt(n, depth(n));
      boundsMap.set(n, new NodeInfo(0, 0, 0, 0));
    }
    new IntermediateGroupLayouter(this, engine, new GroupHider(graph),
        graph.getDataProvider(LayoutKeys.GROUP), NodeMapFactory.createNodeMap(),
        NodeMapFactory.createNodeMap(), NodeMapFactory.createNodeMap(),
        NodeMapFactory.createNodeMap()).doLayout(graph);
  }

  /**
   * The length of the longest chain of predecessors above the node.
   */
  private static int depth(Context n) {
    int depth = 0;
    for (NodeCursor nc = n.predecessors(); nc.ok(); nc.next()) {
      depth = Math.max(depth, depth(nc.node()) + 1);
    }
    return depth;
  }
}
