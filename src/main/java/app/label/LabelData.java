/*
 * A label's orientation code, mirror flag and hidden flag.
 */
package app.label;

public class LabelData {
  private final byte orientation;
  private final boolean mirrored;
  private final boolean hidden;

  public LabelData(byte orientation, boolean mirrored, boolean hidden) {
    this.orientation = orientation;
    this.mirrored = mirrored;
    this.hidden = hidden;
  }

  /**
   * Makes data of a shown label.
   */
  public static LabelData of(byte orientation, boolean mirrored) {
    return new LabelData(orientation, mirrored, false);
  }

  public byte getOrientation() {
    return orientation;
  }

  public boolean isMirrored() {
    return mirrored;
  }

  public boolean isHidden() {
    return hidden;
  }
}
