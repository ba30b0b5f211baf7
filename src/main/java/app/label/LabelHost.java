/*
 * Something that carries a label of a known size.
 */
package app.label;

import app.geom.LabelSize;

public interface LabelHost {
  LabelSize getLabelSize();
}
