/*
 * Runs a core layout with every node of the group hider visible and, when an original group
 * provider exists, with the four intermediate maps registered as the graph's grouping data;
 * afterwards it hides the same nodes again and removes the grouping keys.
 */
package app.layout.genealogy;

import app.label.LayoutAlgorithm;
import app.label.LayoutGraph;
import app.label.LayoutStage;
import app.label.grouping.LayoutKeys;
import app.graph.NodeList;
import app.graph.NodeMap;
import app.graph.DataProvider;
import app.util.GroupHider;

/**
 * Runs the core layouter with the intermediate grouping information
 * registered on the graph.
 */
class IntermediateGroupLayouter extends LayoutStage {
  private final GroupHider groupHider;
  private final DataProvider originalGroupProvider;
  private final NodeMap intermediateGroupMap;
  private final NodeMap intermediateParentIdMap;
  private final NodeMap intermediateNodeIdMap;
  private final NodeMap intermediateInsetsMap;
  private final FamilyTreeLayouter layouter;

  IntermediateGroupLayouter(FamilyTreeLayouter layouter, LayoutAlgorithm core, GroupHider groupHider, DataProvider originalGroupProvider, NodeMap intermediateGroupMap, NodeMap intermediateParentIdMap, NodeMap intermediateNodeIdMap, NodeMap intermediateInsetsMap) {
    super(core);
    this.layouter = layouter;
    this.groupHider = groupHider;
    this.originalGroupProvider = originalGroupProvider;
    this.intermediateGroupMap = intermediateGroupMap;
    this.intermediateParentIdMap = intermediateParentIdMap;
    this.intermediateNodeIdMap = intermediateNodeIdMap;
    this.intermediateInsetsMap = intermediateInsetsMap;
  }

  public boolean canLayout(LayoutGraph graph) {
    return true;
  }

  public void doLayout(LayoutGraph graph) {
    // remember the hidden nodes and show them for the core layout
    NodeList originallyHidden = new NodeList(groupHider.getHiddenNodes());
    groupHider.unhideAll();

    // register the intermediate grouping information
    if (originalGroupProvider != null) {
      // The maps are registered as handed in; this stage does not fill them.
      graph.setProperty(LayoutKeys.GROUP, intermediateGroupMap);
      graph.setProperty(LayoutKeys.PARENT_ID, intermediateParentIdMap);
      graph.setProperty(LayoutKeys.NODE_ID, intermediateNodeIdMap);
      graph.setProperty(LayoutKeys.INSETS, intermediateInsetsMap);
    }

    // The core runs while the intermediate maps are registered; the four keys are removed
    // afterwards even when they were not set here.
    layoutCore(graph);

    // hide the remembered nodes again
    groupHider.hide(originallyHidden);

    // remove the grouping information
    graph.removeProperty(LayoutKeys.GROUP);
    graph.removeProperty(LayoutKeys.PARENT_ID);
    graph.removeProperty(LayoutKeys.NODE_ID);
    graph.removeProperty(LayoutKeys.INSETS);
  }
}
