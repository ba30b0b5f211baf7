/*
 * Tells label placements that cannot be placed: none at all, a NaN anchor or a negative size.
 */
package app.label;

import app.geom.LabelPlacement;

final class BoundsValidator {
  static boolean isInvalid(LabelPlacement lb) {
    return lb == null
           || Double.isNaN(lb.getAnchor().x) || Double.isNaN(lb.getAnchor().y)
           || lb.getSize().getWidth() < 0 || lb.getSize().getHeight() < 0;
  }
}
