/*
 * Paints an edge view onto a Graphics2D. paint sets the line stroke, finds the GraphicsContext
 * carried in the rendering hints under GraphicsContext.KEY, hands both to paintEdge, and puts the
 * stroke back. An edge is painted simply when the rendering hint asks for speed: then the
 * line-only frame is wanted, otherwise the full frame.
 */
package app.table;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.awt.geom.GeneralPath;

public abstract class EdgePainter {
    public void paint(EdgeView ev, Graphics2D g) {
        Stroke oldStroke = g.getStroke();
        g.setStroke(lineStroke(ev, false));
        GraphicsContext context = (GraphicsContext) g.getRenderingHint(GraphicsContext.KEY);
        boolean simple = RenderingHints.VALUE_RENDER_SPEED.equals(
            g.getRenderingHint(RenderingHints.KEY_RENDERING));
        paintEdge(ev, context, ev.getPath(), g, simple);
        g.setStroke(oldStroke);
    }

    protected abstract void paintEdge(EdgeView ev, GraphicsContext context, GeneralPath path,
                                      Graphics2D g, boolean simple);

    protected boolean needsLineOnlyFrame(EdgeView ev, Graphics2D g, boolean simple) {
        return simple;
    }

    protected boolean needsFullFrame(EdgeView ev, Graphics2D g, boolean simple) {
        return !simple;
    }

    protected Stroke lineStroke(EdgeView ev, boolean isLineOnly) {
        return ev.getLineStroke();
    }
}
