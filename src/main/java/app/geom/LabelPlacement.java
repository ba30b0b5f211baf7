/*
 * A label's place: its anchor (the bottom-left corner) and its size.
 */
package app.geom;

public class LabelPlacement {
  private final PointD anchor;
  private final LabelSize size;

  public LabelPlacement(PointD anchor, LabelSize size) {
    this.anchor = anchor;
    this.size = size;
  }

  public PointD getAnchor() {
    return anchor;
  }

  public LabelSize getSize() {
    return size;
  }
}
