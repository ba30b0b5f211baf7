/*
 * Runs FamilyTreeLayouter.doLayout on small LayoutGraphs whose nodes are typed MALE, FEMALE or
 * FAMILY through a NodeMap registered under DP_KEY_FAMILY_TYPE, then checks node positions and an
 * edge route. Each test gets a fresh graph, and the constructor sets a gap of 30 and a spacing of
 * 10, which the expected coordinates depend on. The cases cover partners beside their family, flat
 * and compact modes, sorting by node values, nodes without neighbours and hidden nodes.
 */
package app.layout.genealogy;

import static org.junit.Assert.*;

import app.geom.PointD;
import app.graph.Context;
import app.graph.GraphEdge;
import app.graph.NodeMap;
import app.label.LayoutGraph;
import app.label.NodeLayout;
import app.label.NodeLayoutHandle;
import app.label.grouping.LayoutKeys;
import org.junit.Test;

public class FamilyTreeLayouterTest {
  private final LayoutGraph graph = new LayoutGraph();
  private final NodeMap types = new NodeMap();
  private final FamilyTreeLayouter layouter = new FamilyTreeLayouter();

  /**
   * The type map is registered once and filled later by node(), so every node made in a test is
   * typed before doLayout runs.
   */
  public FamilyTreeLayouterTest() {
    graph.setProperty(FamilyTreeLayouter.DP_KEY_FAMILY_TYPE, types);
    layouter.setGap(30);
    layouter.setSpacing(10);
  }

  private Context node(double width, double height, String type) {
    Context node = graph.createNode(width, height);
    types.set(node, type);
    return node;
  }

  /** A male and a female partner, 40 x 20 each, and their family node. */
  private Context[] partnersAndFamily(double familyWidth) {
    Context m = node(40, 20, "MALE");
    Context f = node(40, 20, "FEMALE");
    Context family = node(familyWidth, 10, "FAMILY");
    graph.createEdge(m, family);
    graph.createEdge(f, family);
    return new Context[] {m, f, family};
  }

  private void assertAt(double x, double y, Context node) {
    NodeLayout layout = graph.layoutOf(node);
    assertEquals(x, layout.getX(), 1e-9);
    assertEquals(y, layout.getY(), 1e-9);
  }

  private static void assertPoint(double x, double y, Object point) {
    assertEquals(x, ((PointD) point).x, 1e-9);
    assertEquals(y, ((PointD) point).y, 1e-9);
  }

  @Test
  public void placesPartnersBesideTheirFamily() {
    Context[] row = partnersAndFamily(10);
    Context m = row[0], f = row[1], family = row[2];

    layouter.doLayout(graph);

    // Spacing 10 separates the row: m spans x 0 to 40, the 10-wide family starts at 50 and f at
    // 70; the y values centre each node on y 0, so 20-high partners sit at -10 and the 10-high
    // family at -5.
    assertAt(0, -10, m);
    assertAt(50, -5, family);
    assertAt(70, -10, f);
  }

  @Test
  public void keepsFractionalSlotWidths() {
    Context f = partnersAndFamily(15)[1];
    // The gap is changed after the graph is built but before doLayout, and f lands at the
    // non-integer x 62.5, so slot widths are not rounded.
    layouter.setGap(20);

    layouter.doLayout(graph);

    assertAt(62.5, -10, f);
  }

  @Test
  public void movesFamiliesOutOfAFlatRowAndBendsTheirEdges() {
    Context parents = node(10, 10, "FAMILY");
    Context[] row = partnersAndFamily(10);
    Context m = row[0], f = row[1], family = row[2];
    GraphEdge child = graph.createEdge(parents, m);
    layouter.setFlat(true);

    layouter.doLayout(graph);

    // In flat mode the row's family drops to y 20 below its partners, and the child edge from
    // parents to m gets one bend at (50, 5) with both end points at (0, 0).
    assertAt(10, 0, parents);
    assertAt(30, -10, m);
    assertAt(80, 20, family);
    assertAt(100, -10, f);
    NodeLayoutHandle route = graph.handleOf(child);
    assertPoint(0, 0, route.getSourcePoint());
    assertPoint(0, 0, route.getTargetPoint());
    assertEquals(1, route.getPoints().size());
    assertPoint(50, 5, route.getPoints().get(0));
  }

  @Test
  public void movesAFamilyWithAGrandparentOutsideTheRow() {
    Context[] row = partnersAndFamily(10);
    Context grandfather = node(40, 20, "MALE");
    Context grandmother = node(40, 20, "FEMALE");
    Context parents = node(10, 10, "FAMILY");
    graph.createEdge(grandfather, parents);
    graph.createEdge(grandmother, parents);
    graph.createEdge(parents, row[0]);
    layouter.setFlat(true);

    layouter.doLayout(graph);

    // With grandparents, the parents' family also moves to y 20, at x 50, while the row's family
    // goes to x 120.
    assertAt(50, 20, parents);
    assertAt(120, 20, row[2]);
  }

  @Test
  public void stacksAPairInCompactMode() {
    Context n = node(40, 10, "MALE");
    Context p = node(20, 20, "FAMILY");
    graph.createEdge(p, n);
    layouter.setCompact(true);
    layouter.setSpacing(5);

    layouter.doLayout(graph);

    // Both nodes are centred on x 0, n spanning -20 to 20 and p -10 to 10, and p's y 15 is n's
    // bottom 10 plus the spacing 5.
    assertAt(-20, 0, n);
    assertAt(-10, 15, p);
  }

  @Test
  public void followsTheNodeValuesWhenSortingChildren() {
    Context[] row = partnersAndFamily(10);
    Context m = row[0], f = row[1], family = row[2];
    graph.setValue(m, 2);
    graph.setValue(family, 1);
    layouter.setSortChildren(true);

    layouter.doLayout(graph);

    // With sorting on, m, valued 2, and f swap places compared with
    // placesPartnersBesideTheirFamily, while the family stays at x 50.
    assertAt(0, -10, f);
    assertAt(50, -5, family);
    assertAt(70, -10, m);
  }

  @Test
  public void placesFamiliesWithoutPartnersWhenSorting() {
    Context first = node(10, 10, "FAMILY");
    Context second = node(10, 10, "FAMILY");
    layouter.setSortChildren(true);

    layouter.doLayout(graph);

    // Families with no partners or edges are still moved by the layout when sorting is on.
    assertAt(10, -5, first);
    assertAt(40, -10, second);
  }

  @Test
  public void leavesPartnersWithoutNeighboursWhereTheyAre() {
    Context m = node(40, 20, "MALE");
    node(40, 20, "FEMALE");
    // A partner with no edges keeps the location set before the layout.
    graph.layoutOf(m).setLocation(5, 7);

    layouter.doLayout(graph);

    assertAt(5, 7, m);
  }

  @Test
  public void laysOutHiddenNodesAndHidesThemAgain() {
    Context f = partnersAndFamily(10)[1];
    graph.hide(f);
    graph.setProperty(LayoutKeys.GROUP, new NodeMap());

    layouter.doLayout(graph);

    // f is hidden before the layout yet gets the same x 70 as in placesPartnersBesideTheirFamily;
    // afterwards it is hidden again, so nodeCount sees two nodes, and the GROUP map set here and
    // any INSETS provider are gone from the graph.
    assertAt(70, -10, f);
    assertEquals(2, graph.nodeCount());
    assertTrue(graph.getHiddenNodes().contains(f));
    assertNull(graph.getDataProvider(LayoutKeys.GROUP));
    assertNull(graph.getDataProvider(LayoutKeys.INSETS));
  }

  @Test
  public void leavesASingleNodeWhereItIs() {
    Context n = node(40, 20, "MALE");
    graph.layoutOf(n).setLocation(5, 7);

    layouter.doLayout(graph);

    // A lone node keeps the location set before the layout.
    assertAt(5, 7, n);
  }
}
