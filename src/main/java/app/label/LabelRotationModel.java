/*
 * A rotation and the set of valid rotations (bit r set means rotation r is valid); it makes the
 * provider that turns label data to this rotation.
 */
package app.label;

import app.graph.DataProvider;

public class LabelRotationModel {
  private final byte rotation;
  private final int validRotations;

  public LabelRotationModel(byte rotation, int validRotations) {
    this.rotation = rotation;
    this.validRotations = validRotations;
  }

  public byte getRotation() {
    return rotation;
  }

  public boolean isValidRotation(byte rotation) {
    return (validRotations & (1 << rotation)) != 0;
  }

  public DataProvider createLabelProvider(DataProvider labelProvider) {
    return new LabelRotationMapper(this, labelProvider);
  }
}
