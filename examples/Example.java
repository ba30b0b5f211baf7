/*
 * Lays out two partners and their family node in a row, then places a label around the first
 * partner, and prints where everything went.
 */
import app.geom.LabelPlacement;
import app.geom.LabelSize;
import app.graph.Context;
import app.graph.NodeMap;
import app.label.LayoutGraph;
import app.label.NodeLayout;
import app.label.SpotLabelModel;
import app.label.SpotPlacement;
import app.layout.genealogy.FamilyTreeLayouter;

public class Example {
  public static void main(String[] args) {
    LayoutGraph graph = new LayoutGraph();
    NodeMap types = new NodeMap();
    // The node-type map is registered under the layouter's family-type key before any node is
    // typed; the map is filled through the same reference afterwards.
    graph.setProperty(FamilyTreeLayouter.DP_KEY_FAMILY_TYPE, types);
    // Each new node's box starts at (0, 0) with the given width and height until a layout moves
    // it.
    Context husband = graph.createNode(40, 20);
    Context wife = graph.createNode(40, 20);
    Context family = graph.createNode(10, 10);
    types.set(husband, "MALE");
    types.set(wife, "FEMALE");
    types.set(family, "FAMILY");
    // Both edges point from a partner to the family node, so the family node has two predecessors
    // and depth 1, while each partner has none and depth 0.
    graph.createEdge(husband, family);
    graph.createEdge(wife, family);

    FamilyTreeLayouter layouter = new FamilyTreeLayouter();
    layouter.setGap(30);
    layouter.setSpacing(10);
    layouter.doLayout(graph);

    String[] names = {"husband", "wife", "family"};
    Context[] nodes = {husband, wife, family};
    for (int i = 0; i < nodes.length; i++) {
      // layoutOf hands back the node's own box, and getX and getY give its upper-left corner after
      // doLayout has run.
      NodeLayout layout = graph.layoutOf(nodes[i]);
      System.out.println(names[i] + " at (" + layout.getX() + ", " + layout.getY() + ")");
    }

    SpotLabelModel model = new SpotLabelModel(SpotLabelModel.SIDE_SPOTS);
    LabelSize size = new LabelSize(30, 10);
    // The lambda supplies the label's 30 by 10 size, and the candidates are spots around the
    // husband's box.
    for (Object candidate : model.createPlacements(() -> size, graph.layoutOf(husband))) {
      // Candidates come back as plain objects, so each must be cast; any element of another type
      // would throw ClassCastException here.
      SpotPlacement spot = (SpotPlacement) candidate;
      LabelPlacement placement = spot.getPlacement();
      // The anchor is the label's bottom-left corner, not its centre.
      System.out.println("label spot " + spot.getResult() + " anchored at ("
          + placement.getAnchor().x + ", " + placement.getAnchor().y + ")");
    }
  }
}
