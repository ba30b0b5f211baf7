/*
 * One candidate of a SpotLabelModel: the placement of a spot, the spot value, the label it is for
 * and whether the spot lies inside the node.
 */
package app.label;

import app.geom.LabelPlacement;

public class SpotPlacement {
  private final LabelPlacement placement;
  private final Object spot;
  private final LabelHost label;
  private final boolean inside;

  public SpotPlacement(LabelPlacement placement, Object spot, LabelHost label, boolean inside) {
    this.placement = placement;
    this.spot = spot;
    this.label = label;
    this.inside = inside;
  }

  public LabelPlacement getPlacement() {
    return placement;
  }

  public LabelHost getLabel() {
    return label;
  }

  public boolean isInside() {
    return inside;
  }

  /**
   * The spot value of this candidate.
   */
  public Object getResult() {
    return spot;
  }
}
