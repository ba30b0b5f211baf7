/*
 * Adapts a rectangle to Paintable by forwarding both paint and bounds queries to its owner, always
 * with the same stored rectangle.
 */
package app.table;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

/**
 * Paints a rectangle by delegating to its RectangleOwner, which also computes
 * the bounds of the painted rectangle.
 */

class RectanglePainter implements Paintable {
  private final Rectangle2D rectangle;
  private final RectangleOwner owner;

  /**
   * Creates a new Instance with owner and rectangle.
   * 
   * @param owner
   *          The owner that is responsible for the painting
   * @param rectangle
   *          The rectangle to be painted
   */
  RectanglePainter(RectangleOwner owner, Rectangle2D rectangle) {
    this.owner = owner;
    this.rectangle = rectangle;
  }

  public void paint(Graphics2D gfx) {
    owner.drawRectangle(gfx, rectangle);
  }

  /**
   * The bounds come from the owner rather than from the rectangle itself, so they follow whatever
   * the owner computes.
   */
  public Rectangle getBounds() {
    return owner.computeBounds(rectangle);
  }

}
