/*
 * A label host made from a label placement: it keeps the placement and takes its size from it.
 */
package app.label;

import app.geom.LabelPlacement;
import app.geom.LabelSize;

public class LabelBounds implements LabelHost {
  private LabelPlacement placement;

  public void set(LabelPlacement placement) {
    this.placement = placement;
  }

  public LabelPlacement getPlacement() {
    return placement;
  }

  public LabelSize getLabelSize() {
    return placement.getSize();
  }
}
