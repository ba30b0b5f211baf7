/*
 * Adapts a CachedPainter to Drawable: paint draws with caching switched on, and getBounds reports
 * the area the painter covers.
 */
package app.table;

import java.awt.Graphics2D;
import java.awt.Rectangle;

final class BoundedPainter implements Drawable {
    private final CachedPainter painter;
    private final Rectangle bounds;


    BoundedPainter(CachedPainter painter) {
        this.painter = painter;
        bounds = new Rectangle();
    }


    public void drawOnto(Graphics2D g) {
        // we do not need to do anything
    }


    public void paint(Graphics2D g) {
        // The painter's previous caching setting is saved and put back afterwards, so only this
        // paint call sees caching on.
        boolean caching_enabled = painter.isCachingEnabled();
        painter.setCachingEnabled(true);
        painter.paint(g);
        painter.setCachingEnabled(caching_enabled);
    }


    /**
     * The same Rectangle is reused and overwritten on every call, so a caller that keeps the
     * bounds must copy them.
     */
    public Rectangle getBounds() {
        // negative size marks the rectangle as empty before the bounds are added
        bounds.width = -1;
        bounds.height = -1;
        painter.addBoundsTo(bounds);
        return bounds;
    }
}
