/*
 * Arranges a graph of family and non-family nodes in one horizontal row and routes their edges.
 * The row order comes from layoutSubtrees, which grows it outward from the best-connected
 * non-family node, or from node values when sortChildren is set. doLayout then places nodes left
 * to right, moves families that cannot stay in the row onto levels of their own and bends their
 * edges into the row. Settings and the bounds map come from the FamilyTreeLayouter.
 */
package app.layout.genealogy;

import app.label.LayoutAlgorithm;
import app.label.LayoutGraph;
import app.label.NodeLayout;
import app.label.NodeLayoutHandle;
import app.graph.Context;
import app.graph.DataProvider;
import app.graph.EdgeCursor;
import app.graph.EdgeList;
import app.graph.GraphEdge;
import app.graph.NodeCursor;
import app.graph.NodeList;
import app.graph.NodeMap;
import app.geom.NodeInfo;
import app.geom.PointD;
import app.util.NodeMapFactory;

import java.util.ArrayList;

/**
 * Places the family and non-family nodes of a graph in a row and routes
 * the edges between them.
 */
class FamilyTreeLayoutEngine implements LayoutAlgorithm {
  private NodeMap descendantCounts;
  private boolean sortChildren;
  private IntPairComparator depthComparator;
  private final FamilyTreeLayouter layouter;

  FamilyTreeLayoutEngine(FamilyTreeLayouter layouter) {
    this.layouter = layouter;
    sortChildren = false;
    descendantCounts = NodeMapFactory.createNodeMap();
    // layoutSubtrees fills descendantCounts before each sort; the depth provider
    // breaks ties.
    depthComparator = new IntPairComparator(this, descendantCounts, FamilyTreeLayouter.depthProvider(layouter));
  }

  public boolean isSortChildren() {
    return sortChildren;
  }

  public void setSortChildren(boolean sortChildren) {
    this.sortChildren = sortChildren;
  }

  public boolean canLayout(LayoutGraph graph) {
    return true;
  }

  public void doLayout(LayoutGraph graph) {
    if (graph.nodeCount() == 1) {
      return;
    }
    else if (graph.nodeCount() == 2 && FamilyTreeLayouter.isCompact(layouter) && FamilyTreeLayouter.degreeProvider(layouter).getInt(graph.firstNode()) < 2 && FamilyTreeLayouter.degreeProvider(layouter).getInt(graph.lastNode()) < 2) {
      // a single non-family node and a single family node are stacked
      Context niche = null;
      Context parent = null;

      // The node not typed FAMILY becomes niche and the other becomes parent; if both share a
      // type, one variable stays null and the general layout below runs instead.
      NodeCursor nodes = graph.nodes();

      while (nodes.ok()) {
        Context n = nodes.node();

        if (!"FAMILY".equals(graph.getDataProvider(FamilyTreeLayouter.DP_KEY_FAMILY_TYPE).get(n))) {
          niche = n;
        }
        else {
          parent = n;
        }

        nodes.next();
      }

      if(niche != null && parent != null) {
        NodeLayout nicheLayout = graph.layoutOf(niche);
        NodeLayout parentLayout = graph.layoutOf(parent);

        // Example: widths 40 and 20, niche height 10 and spacing 5 put niche at (-20, 0) and
        // parent at (-10, 15).
        nicheLayout.setLocation(-nicheLayout.getWidth() / 2, 0);
        parentLayout.setLocation(-parentLayout.getWidth() / 2, nicheLayout.getHeight() + FamilyTreeLayouter.spacing(layouter));

        EdgeCursor ec = parent.outEdges();

        while (ec.ok()) {
          NodeLayoutHandle ledge = graph.handleOf(ec.edge());
          ledge.clearPoints();
          ledge.setSourcePoint(new PointD(0, 0));
          ledge.setTargetPoint(new PointD(0, 0));
          ec.next();
        }

        NodeInfo ni = (NodeInfo)FamilyTreeLayouter.bounds(layouter).get(niche);

        // The third value becomes -(spacing + parent height), e.g. -25 for spacing 5 and height
        // 20.
        FamilyTreeLayouter.bounds(layouter).set(niche, new NodeInfo(
          ni.x, ni.y, -FamilyTreeLayouter.spacing(layouter) - graph.layoutOf(parent).getHeight(), ni.dy));

        return;
      }
    }

    NodeList children = new NodeList();

    if (!sortChildren) {
      NodeList parents = new NodeList();
      NodeList families = new NodeList();

      NodeCursor nodes = graph.nodes();

      while (nodes.ok()) {
        Context n = nodes.node();

        if (!"FAMILY".equals(graph.getDataProvider(FamilyTreeLayouter.DP_KEY_FAMILY_TYPE).get(n))) {
          parents.add(n);
        }
        else {
          families.add(n);
        }

        nodes.next();
      }

      int maxNiches = 0;
      Context maxNiche = null;

      for (int i = 0; i < parents.size(); i++) {
        Context n = (Context)parents.get(i);

        // The strict comparison keeps the first of equally connected nodes, and a node without
        // neighbours is never picked because maxNiches starts at 0.
        if (n.neighbors().size() > maxNiches) {
          maxNiches = n.neighbors().size();
          maxNiche = n;
        }
      }

      // Removing maxNiche from the pool keeps layoutSubtrees from inserting it a second time;
      // without a connected non-family node the row stays empty.
      if (maxNiche != null) {
        parents.remove(maxNiche);
        children.add(maxNiche);

        layoutSubtrees(parents, families, children, maxNiche);
      }
    }
    else {
      // sort by user-defined ordering
      children.addAll(graph.nodes());
      children.sort(new ValueComparator(this, graph));
    }

    // layout nodes without regard of edges
    NodeList families = new NodeList();
    NodeList parents = new NodeList();
    ArrayList positions = new ArrayList<>();
    double x = 0;
    double maxHeight = 0;
    double minHeight = Double.MAX_VALUE;

    for (int i = 0; i < children.size(); i++) {
      Context n = (Context)children.get(i);
      NodeLayout nl = graph.layoutOf(n);
      Object familyType = graph.getDataProvider(FamilyTreeLayouter.DP_KEY_FAMILY_TYPE).get(n);

      if ("FAMILY".equals(familyType)) {
        // Example: width 20 and gap 30 give a left offset of max(5, 5) = 5 and a slot of max(30,
        // 30) = 30.
        families.add(n);
        positions.add(new Integer(i));

        // center the family node within its slot
        nl.setLocation(x + Math.max((FamilyTreeLayouter.gap(layouter) - nl.getWidth()) / 2, nl.getWidth() / 4.0), -nl.getHeight() / 2);

        // set x of next node horizontal to current node
        x += Math.max(nl.getWidth() * 1.5, FamilyTreeLayouter.gap(layouter));
      }
      else {
        parents.add(n);
        minHeight = Math.min(nl.getHeight(), minHeight);
        maxHeight = Math.max(nl.getHeight(), maxHeight);

        nl.setLocation(x, -nl.getHeight() / 2);
        x += nl.getWidth();
      }
    }

    // align the non-family nodes vertically
    if (FamilyTreeLayouter.layoutMode(layouter) != 0) {
      // Mode 1 aligns every bottom edge at y = minHeight/2; any other non-zero mode aligns every
      // top edge at y = -minHeight/2.
      for (int i = 0; i < parents.size(); i++) {
        NodeLayout fl = graph.layoutOf(parents.get(i));

        if (FamilyTreeLayouter.layoutMode(layouter) == 1) {
          fl.setLocation(fl.getX(), -(fl.getHeight() - minHeight / 2));
        }
        else {
          fl.setLocation(fl.getX(), -(minHeight / 2));
        }
      }
    }

    // row[i] is 1 when the family at children index i leaves the row; lastPosition starts at -2 so
    // the first family never counts as adjacent.
    int[] row = new int[children.size()];
    int lastPosition = -2;

    // compute positions for the families
    for (int i = 0; i < families.size(); i++) {
      Context parent = (Context)families.get(i);
      int position = ((Integer)positions.get(i)).intValue();
      // A family leaves when the layout is flat, when the family just before it stayed in the row,
      // or when a predecessor lies more than two slots away, e.g. index 5 with a predecessor at 8.
      boolean splitNodes = (FamilyTreeLayouter.isFlat(layouter) || (lastPosition == position - 1 && row[lastPosition] == 0));

      if (!splitNodes) {
        // find out if we have to place the niches above
        NodeCursor nc = parent.predecessors();

        while (nc.ok()) {
          Context n = nc.node();
          int p = Math.abs(children.indexOf(n) - position);

          if (p > 2) {
            splitNodes = true;
            break;
          }

          nc.next();
        }
      }

      if (splitNodes) {
        row[position] = 1;
      }
      else {
        // Families that stay lose their bend points; mode 0 pins both edge ends to (0, 0), other
        // modes set the edge centre to the target's horizontal centre at y = 0.
        PointD yPos = new PointD(0, 0);
        EdgeCursor ec = parent.outEdges();

        while (ec.ok()) {
          GraphEdge ge = ec.edge();
          NodeLayoutHandle ledge = graph.handleOf(ge);
          ledge.clearPoints();

          if (FamilyTreeLayouter.layoutMode(layouter) != 0) {
            NodeLayout nl = graph.layoutOf(ge.target());
            graph.setEdgeCenter(ge, new PointD(nl.getX() + nl.getWidth() / 2, 0));
          }
          else {
            ledge.setSourcePoint(yPos);
          }

          ledge.setTargetPoint(yPos);

          ec.next();
        }

        // Removing the entry from both lists and stepping i back keeps them aligned, so afterwards
        // they hold only the families that left the row.
        families.remove(i);
        positions.remove(i);
        i--;
      }

      lastPosition = position;
    }

    // depth is the largest bottom-edge y of the non-family nodes in modes 0, 1 and -1; heights 20
    // and 40 in mode -1 give 40 - 10 = 30.
    double depth = maxHeight / 2;

    if (FamilyTreeLayouter.layoutMode(layouter) == 1) {
      depth = minHeight / 2;
    }
    else if (FamilyTreeLayouter.layoutMode(layouter) == -1) {
      depth = maxHeight - minHeight / 2;
    }

    // position niches above
    double maxY = depth;

    for (int i = 0; i < families.size(); i++) {
      Context n = (Context)families.get(i);
      int position = ((Integer)positions.get(i)).intValue();
      int predecessors = 0;

      // A moved family's level is the largest number of moved families in the inclusive index
      // range to any predecessor in the row, so at least 1; without predecessors it stays 0.
      NodeCursor nodes = n.predecessors();

      while (nodes.ok()) {
        int p = children.indexOf(nodes.node());

        if (p < 0) {
          nodes.next();
          continue;
        }

        int lowestPosition = Math.min(position, p);
        int highestPosition = Math.max(position, p);
        int sum = 0;

        for (int s = lowestPosition; s <= highestPosition; s++) {
          sum += row[s];
        }

        predecessors = Math.max(sum, predecessors);
        nodes.next();
      }

      NodeLayout nl = graph.layoutOf(n);
      // Example: depth 30, spacing 10, height 20 and level 2 give y = 30 + 10 + 30 = 70; level 0
      // gives depth - height.
      double posY = depth + FamilyTreeLayouter.spacing(layouter) + (nl.getHeight() + FamilyTreeLayouter.spacing(layouter)) * (predecessors - 1);
      nl.setLocation(nl.getX(), posY);
      maxY = Math.max(maxY, posY + nl.getHeight());
    }

    for (int i = 0; i < parents.size(); i++) {
      Context n = (Context)parents.get(i);
      int position = children.indexOf(n);
      int edgeCount = 0;
      EdgeList inEdges = new EdgeList();

      EdgeCursor ec = n.inEdges();

      while (ec.ok()) {
        GraphEdge ge = ec.edge();
        Context parent = ge.source();
        int p = children.indexOf(parent);

        if (row[p] > 0) {
          inEdges.add(ge);
          edgeCount++;
        }

        ec.next();
      }

      if (edgeCount > 0) {
        // Width 60 and two edges give spacing 20 and attachment offsets 20 and 40.
        double spacing = graph.layoutOf(n).getWidth() / (edgeCount + 1);

        int[] direction = new int[inEdges.size()];
        double[] edgePosX = new double[inEdges.size()];

        for (int j = 0; j < inEdges.size(); j++) {
          direction[j] = children.indexOf(((GraphEdge)inEdges.get(j)).source()) - position;

          if (direction[j] > 0) {
            // Subtracting 2 × children.size() ranks every source to the right below every source
            // to the left; each edge then moves one spacing further per edge with a larger
            // direction. With five nodes, sources at -1 and +2 get directions -1 and -8, hence
            // offsets 20 and 40.
            direction[j] -= children.size() * 2;
          }

          edgePosX[j] = spacing;

          for (int k = 0; k < j; k++) {
            if (direction[j] > direction[k]) {
              edgePosX[k] += spacing;
            }
            else {
              edgePosX[j] += spacing;
            }
          }
        }

        for (int j = 0; j < inEdges.size(); j++) {
          GraphEdge ge = (GraphEdge)inEdges.get(j);

          NodeLayoutHandle ledge = graph.handleOf(ge);
          ledge.clearPoints();

          PointD zeroPoint = new PointD(0, 0);
          ledge.setTargetPoint(zeroPoint);

          double posX = edgePosX[j];
          NodeLayout parentLayout = graph.layoutOf(ge.source());
          // The source end's x is posX minus half of n's width, here -10 and 10; the single bend
          // lies at n's left edge plus posX, level with the source family's vertical centre.
          double posY = parentLayout.getY() + parentLayout.getHeight() / 2;

          NodeLayout nicheLayout = graph.layoutOf(n);
          ledge.setSourcePoint(new PointD(posX - nicheLayout.getWidth() / 2, 0));
          ledge.addPoint(nicheLayout.getX() + posX, posY);
        }
      }
    }

    // Only the bounds entry of the leftmost non-family node in the row changes: mode 0 sets its
    // first value to maxY - depth, mode 1 its third to depth - maxY, e.g. 60 or -60 for maxY 90
    // and depth 30. A row without a non-family node, or without its entry, changes none.
    NodeInfo nsLeft = parents.isEmpty() ? null : (NodeInfo)FamilyTreeLayouter.bounds(layouter).get(parents.get(0));

    if (nsLeft == null) {
      return;
    }

    double adjustedDepth = nsLeft.x;
    double adjustedMinY = nsLeft.dx;

    if (nsLeft != null && FamilyTreeLayouter.layoutMode(layouter) == 0) {
      adjustedDepth = maxY - depth;
    }
    else if (nsLeft != null && FamilyTreeLayouter.layoutMode(layouter) == 1) {
      adjustedMinY = depth - maxY;
    }

    FamilyTreeLayouter.bounds(layouter).set(parents.get(0), new NodeInfo(adjustedDepth, nsLeft.y, adjustedMinY, nsLeft.dy));
  }

  /**
   * Places parent's unplaced families around parent in structurallyImportantFamilies and each
   * family's other unplaced predecessor beside it, then recurses from those predecessors; both
   * pools shrink as entries are placed.
   */
  private void layoutSubtrees(NodeList nodes, NodeList families, NodeList structurallyImportantFamilies, Context parent) {
    NodeList regularNodes = new NodeList();
    NodeCursor nc = parent.neighbors();

    while (nc.ok()) {
      Context n = nc.node();

      if (families.remove(n)) {
        int descendantCount = countDescendants(n, parent, new NodeList(parent));
        descendantCounts.setInt(n, descendantCount);
        regularNodes.add(n);
      }

      nc.next();
    }

    regularNodes.sort(depthComparator);

    DataProvider nodeTypes = parent.getGraph().getDataProvider(FamilyTreeLayouter.DP_KEY_FAMILY_TYPE);

    // binaryParent holds when parent has one new family and is the last entry; the default branch
    // then puts that family on parent's right.
    boolean binaryParent = (regularNodes.size() == 1 && structurallyImportantFamilies.indexOf(parent) == (structurallyImportantFamilies.size() - 1));

    // Alignments 2 and 4 append all families when (alignment is 4) matches parent being typed
    // MALE, and otherwise prepend them, which reverses their sorted order.
    if (FamilyTreeLayouter.alignment(layouter) == 2 || FamilyTreeLayouter.alignment(layouter) == 4) {
      for (int i = 0; i < regularNodes.size(); i++) {
        if ((FamilyTreeLayouter.alignment(layouter) == 4) == "MALE".equals(nodeTypes.get(parent))) {
          structurallyImportantFamilies.add(regularNodes.get(i));
        }
        else {
          structurallyImportantFamilies.add(0, regularNodes.get(i));
        }
      }
    }
    else if (FamilyTreeLayouter.alignment(layouter) != 0 && structurallyImportantFamilies.size() == 1 && regularNodes.size() == 1) {
      if ((FamilyTreeLayouter.alignment(layouter) == 3) == "MALE".equals(nodeTypes.get(parent))) {
        structurallyImportantFamilies.add(regularNodes.get(0));
      }
      else {
        structurallyImportantFamilies.add(0, regularNodes.get(0));
      }
    }
    else {
      int position = structurallyImportantFamilies.indexOf(parent);
      // Even-indexed families go in on parent's left and odd ones on its right, so sorted families
      // a, b, c, d become c a parent b d.
      int orderedIndex = structurallyImportantFamilies.indexOf(parent) + 1;

      for (int i = 0; i < regularNodes.size(); i++) {
        if ((i % 2 == 0) && !binaryParent) {
          structurallyImportantFamilies.add(position, regularNodes.get(i));
        }
        else {
          structurallyImportantFamilies.add(orderedIndex, regularNodes.get(i));
        }

        orderedIndex++;
      }
    }

    NodeList recursionNodes = new NodeList();

    Context node;
    for (int i = 0; i < regularNodes.size(); i++) {
      node = (Context)regularNodes.get(i);
      boolean hasOtherPredecessor = false;
      NodeCursor predecessors = node.predecessors();
      // neighbor ends as the first predecessor other than parent, or else as parent itself or
      // null.
      Context neighbor = null;

      while (predecessors.ok()) {
        if ((neighbor = predecessors.node()) != parent) {
          hasOtherPredecessor = true;
          break;
        }

        predecessors.next();
      }

      // An unplaced predecessor goes beside the family on the side away from parent and is queued
      // for recursion.
      if (nodes.remove(neighbor)) {
        recursionNodes.add(neighbor);

        int nodePosition = structurallyImportantFamilies.indexOf(node);

        if (structurallyImportantFamilies.indexOf(parent) > nodePosition) {
          structurallyImportantFamilies.add(structurallyImportantFamilies.indexOf(node), neighbor);
        }
        else {
          structurallyImportantFamilies.add(structurallyImportantFamilies.indexOf(node) + 1, neighbor);
        }
      }
      else if (hasOtherPredecessor) {
        int maxpos = 0;

        // A family whose other predecessor is already placed is reinserted just before its
        // highest-indexed predecessor.
        structurallyImportantFamilies.remove(node);
        NodeCursor nc2 = node.predecessors();

        while (nc2.ok()) {
          maxpos = Math.max(structurallyImportantFamilies.indexOf(nc2.node()), maxpos);
          nc2.next();
        }

        structurallyImportantFamilies.add(maxpos, node);
      }
    }

    for (int i = 0; i < recursionNodes.size(); i++) {
      layoutSubtrees(nodes, families, structurallyImportantFamilies, (Context)recursionNodes.get(i));
    }
  }

  /**
   * Counts the number of nodes that are directly or indirectly connected to
   * the node p without being connected to the node parent. The search
   * contains only nodes that are not part of the result set.
   */
  private int countDescendants(Context p, Context parent, NodeList result) {
    // count is 1 for p plus the recursive counts, and predecessors pass through uncounted, so a
    // family whose other predecessor has two further leaf families counts 3.
    int count = 1;
    NodeCursor nc = p.predecessors();

    while (nc.ok()) {
      Context obj = nc.node();

      if (obj != parent && result.indexOf(obj) == -1) {
        result.add(obj);

        NodeCursor nc2 = obj.neighbors();

        while (nc2.ok()) {
          Context neighbor = nc2.node();

          if (neighbor != p) {
            count += countDescendants(neighbor, obj, result);
          }

          nc2.next();
        }
      }

      nc.next();
    }

    return count;
  }
}
