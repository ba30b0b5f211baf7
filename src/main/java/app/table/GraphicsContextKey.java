/*
 * A rendering-hint key whose values must be GraphicsContext instances, so a graphics context can
 * travel inside a RenderingHints map.
 */
package app.table;

import java.awt.RenderingHints;

class GraphicsContextKey
extends RenderingHints.Key {
  GraphicsContextKey() {
    // RenderingHints.Key rejects a repeated id within one key class, so a second instance throws.
    super(6002);
  }
  
  @Override
  public boolean isCompatibleValue(Object v) {
    // instanceof is false for null, so null values are rejected.
    return v instanceof GraphicsContext;
  }
  
  @Override
  public String toString() {
    return "Graphics context key";
  }
}
