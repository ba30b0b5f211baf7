/*
 * Draws rectangle outlines in one colour and hands out painters for single rectangles. A drawn
 * outline covers the rectangle's bounds grown by 1 on each side.
 */
package app.table;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

public class RectangleOwner {
    private final Color color;

    public RectangleOwner(Color color) {
        this.color = color;
    }

    void drawRectangle(Graphics2D g, Rectangle2D r) {
        g.setColor(color);
        g.draw(r);
    }

    Rectangle computeBounds(Rectangle2D r) {
        Rectangle bounds = r.getBounds();
        bounds.grow(1, 1);
        return bounds;
    }

    public Paintable painterFor(Rectangle2D r) {
        return new RectanglePainter(this, r);
    }
}
