/*
 * Replaces a host's label data with a copy whose orientation code is remapped by the model's
 * rotation, keeping the mirror flag. Codes 1, 2, 4 and 8 are permuted by one of two tables, chosen
 * by isValidRotation. Null or hidden data, any other code, and rotations the chosen table has no
 * entry for pass through unchanged.
 */
package app.label;

import app.graph.DataProvider;
import app.util.DataProviderAdapter;

/**
 * Maps the label data of a label host to data whose orientation is adjusted
 * to the rotation of the outer model.
 */
class LabelRotationMapper extends DataProviderAdapter {
  /**
   * Not final; get reads its current value on every call.
   */
  DataProvider labelProvider;
  private final LabelRotationModel model;

  LabelRotationMapper(LabelRotationModel model, DataProvider labelProvider) {
    this.model = model;
    this.labelProvider = labelProvider;
  }

  /**
   * Returns the label data of the given label host with its orientation
   * adjusted to the rotation of the model. Missing or hidden label data and
   * orientations that need no change are returned as they are.
   */
  public Object get(Object labelHost) {
    LabelData ld = (LabelData) labelProvider.get(labelHost);
    if (ld != null && !ld.isHidden()) {
      boolean mirror = ld.isMirrored();
      byte rotation = model.getRotation();
      int lor = ld.getOrientation();
      // Table for rotations the model accepts: 0 swaps 4 and 8; 1 maps 1 to 8, 2 to 4, 4 to 2, 8
      // to 1; 2 swaps 1 and 2; 3 maps 1 to 4, 2 to 8, 4 to 1, 8 to 2.
      if (model.isValidRotation(rotation)) {
        switch (rotation) {
          case 0:
            switch (lor) {
              case 4:
                return LabelData.of((byte) 8, mirror);
              case 8:
                return LabelData.of((byte) 4, mirror);
              default:
                return ld;
            }
          case 1:
            switch (lor) {
              case 1:
                return LabelData.of((byte) 8, mirror);
              case 2:
                return LabelData.of((byte) 4, mirror);
              case 4:
                return LabelData.of((byte) 2, mirror);
              case 8:
                return LabelData.of((byte) 1, mirror);
              default:
                return ld;
            }
          case 2:
            switch (lor) {
              case 1:
                return LabelData.of((byte) 2, mirror);
              case 2:
                return LabelData.of((byte) 1, mirror);
              default:
                return ld;
            }
          case 3:
            switch (lor) {
              case 1:
                return LabelData.of((byte) 4, mirror);
              case 2:
                return LabelData.of((byte) 8, mirror);
              case 4:
                return LabelData.of((byte) 1, mirror);
              case 8:
                return LabelData.of((byte) 2, mirror);
              default:
                return ld;
            }
          default:
            return ld;
        }
      }

      // Table for rotations the model rejects: 0 changes nothing; 1 maps 1 to 4, 2 to 8, 4 to 2, 8
      // to 1; 2 swaps both 1 with 2 and 4 with 8; 3 maps 1 to 8, 2 to 4, 4 to 1, 8 to 2.
      switch (rotation) {
        case 1:
          switch (lor) {
            case 1:
              return LabelData.of((byte) 4, mirror);
            case 2:
              return LabelData.of((byte) 8, mirror);
            case 4:
              return LabelData.of((byte) 2, mirror);
            case 8:
              return LabelData.of((byte) 1, mirror);
            default:
              return ld;
          }
        case 2:
          switch (lor) {
            case 1:
              return LabelData.of((byte) 2, mirror);
            case 2:
              return LabelData.of((byte) 1, mirror);
            case 4:
              return LabelData.of((byte) 8, mirror);
            case 8:
              return LabelData.of((byte) 4, mirror);
            default:
              return ld;
          }
        case 3:
          switch (lor) {
            case 1:
              return LabelData.of((byte) 8, mirror);
            case 2:
              return LabelData.of((byte) 4, mirror);
            case 4:
              return LabelData.of((byte) 1, mirror);
            case 8:
              return LabelData.of((byte) 2, mirror);
            default:
              return ld;
          }
        default:
          return ld;
      }

    }
    // Reached only for null or hidden label data, which is returned as is.
    return ld;
  }
}
