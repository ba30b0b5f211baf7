/*
 * Paints a Paintable, or, with caching on, an image of it that is made on the first such paint and
 * reused after.
 */
package app.table;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

public class CachedPainter {
    private final Paintable content;
    private boolean cachingEnabled;
    /**
     * The image and its bounds are set together on the first cached paint and are not cleared in
     * this class, so later changes to the content do not show while caching is on.
     */
    private BufferedImage cache;
    private Rectangle cacheBounds;

    public CachedPainter(Paintable content) {
        this.content = content;
    }

    public boolean isCachingEnabled() {
        return cachingEnabled;
    }

    /**
     * Turning caching off keeps the image, and turning it back on reuses it.
     */
    public void setCachingEnabled(boolean cachingEnabled) {
        this.cachingEnabled = cachingEnabled;
    }

    public void paint(Graphics2D g) {
        if (!cachingEnabled) {
            content.paint(g);
            return;
        }
        if (cache == null) {
            cacheBounds = content.getBounds();
            // A zero width or height would make BufferedImage throw, so empty bounds give a 1 by 1
            // image.
            cache = new BufferedImage(Math.max(1, cacheBounds.width), Math.max(1, cacheBounds.height),
                                      BufferedImage.TYPE_INT_ARGB);
            Graphics2D ig = cache.createGraphics();
            // With bounds at (50, 20), content drawn at (50, 20) lands on pixel (0, 0), and
            // drawImage below moves it back.
            ig.translate(-cacheBounds.x, -cacheBounds.y);
            content.paint(ig);
            ig.dispose();
        }
        g.drawImage(cache, cacheBounds.x, cacheBounds.y, null);
    }

    /**
     * This reads the content's current bounds, which may differ from those of the cached image.
     */
    public void addBoundsTo(Rectangle r) {
        r.add(content.getBounds());
    }

    public Paintable asPaintable() {
        return new BoundedPainter(this);
    }
}
