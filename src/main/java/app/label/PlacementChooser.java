/*
 * Picks, among spot candidates made for a LabelBounds, the one whose centre lies nearest the
 * centre of the placement that LabelBounds holds; the first of equally near candidates wins. A
 * centre is the anchor plus half the given size, so the half sizes cancel and the anchors decide.
 */
package app.label;

import app.geom.LabelPlacement;
import app.geom.LabelSize;
import app.graph.PlacementList;

final class PlacementChooser {
  static SpotPlacement choose(PlacementList candidates, LabelSize size) {
    SpotPlacement best = null;
    double bestDistance = Double.POSITIVE_INFINITY;
    for (int i = 0; i < candidates.size(); i++) {
      SpotPlacement candidate = (SpotPlacement) candidates.get(i);
      LabelPlacement target = ((LabelBounds) candidate.getLabel()).getPlacement();
      double dx = candidate.getPlacement().getAnchor().x - target.getAnchor().x;
      double dy = candidate.getPlacement().getAnchor().y - target.getAnchor().y;
      double distance = dx * dx + dy * dy;
      if (best == null || distance < bestDistance) {
        best = candidate;
        bestDistance = distance;
      }
    }
    return best;
  }
}
