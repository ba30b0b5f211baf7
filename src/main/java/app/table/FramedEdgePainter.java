/*
 * Paints an edge as a framed outline: the edge path's stroked shape is merged with its arrow heads
 * into one region, which is filled and then outlined. paintEdge decides which frame passes to run,
 * and paintFrame does the work through overridable hooks for the fill paint, the outline stroke,
 * the arrow transforms and the decoration painting. The Graphics2D paint and stroke are changed
 * during a pass and put back before arrow decorations are drawn, so those decorations use the
 * caller's settings.
 */
package app.table;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;

public class FramedEdgePainter extends EdgePainter {
    public static final String fillColorKey
    = "FramedEdgePainter.fillColor";


    protected void paintEdge(EdgeView ev, GraphicsContext rc,
                             GeneralPath path, Graphics2D g,
                             boolean simple) {
        // The two checks are independent, so both passes may run for one edge; the line-only pass
        // always runs first.
        if (needsLineOnlyFrame(ev, g, simple)) {
	    paintFrame(ev, g, path, true);
	}

        if (needsFullFrame(ev, g, simple)) {
	    paintFrame(ev, g, path, false);
	}
    }


    /**
     * Order matters here: the region is filled first, then outlined on top, then the separately
     * painted decorations are drawn last with the restored stroke and paint.
     */
    protected void paintFrame(EdgeView ev, Graphics2D g,
                              GeneralPath path, boolean isLineOnly) {
        // store previous values
        Paint oldPaint = g.getPaint();
        Stroke oldStroke = g.getStroke();
        boolean mustFillStart = false;
        boolean mustFillEnd = false;

        // create frame outline
        GeneralPath frame_outline = new GeneralPath();
        // The frame region starts as the area the edge's line stroke covers along the path, so the
        // frame follows that stroke's width.
        Area frame = new Area(lineStroke(ev, isLineOnly).createStrokedShape(path));
        ArrowShape s0_arrowshape = ev.getSourceArrow();
        if (s0_arrowshape != ArrowShape.NONE) {
	    Shape a_shape = s0_arrowshape.getShape();
	    // A null shape or an open shape cannot be merged as an area, so it is only flagged here
	    // and painted on its own after the outline.
	    if ((a_shape == null)
		|| !hasDrawableShape(s0_arrowshape)) {
		mustFillStart = true;
	    } else {
		AffineTransform f0_transf
		    = startTransform(ev, path, s0_arrowshape, isLineOnly);
	
		frame.add(new Area(f0_transf.createTransformedShape(a_shape)));
	    }
	}

        ArrowShape s1_arrowshape = ev.getTargetArrow();
        if (s1_arrowshape != ArrowShape.NONE) {
	    Shape a_shape = s1_arrowshape.getShape();
	    if ((a_shape == null)
		|| !hasDrawableShape(s1_arrowshape)) {
		mustFillEnd = true;
	    } else {
		AffineTransform f1_transf = endTransform(ev, path,
							     s1_arrowshape,
							     isLineOnly);
		frame.add(new Area(f1_transf.createTransformedShape(a_shape)));
	    }
	}

        // Turning the merged Area back into a path gives one outline with the arrow heads'
        // overlapping edges removed.
        PathIterator pi = frame.getPathIterator(null);
        frame_outline.append(pi, false);

        fillInterior(ev, g, path, frame_outline, isLineOnly);

        // set paint back for outline
        g.setPaint(oldPaint);

        drawOutline(ev, g, path, frame_outline, isLineOnly);

        // set back stroke for arrow shapes
        g.setStroke(oldStroke);
        // set back the paint for arrow shapes
        g.setPaint(oldPaint);

        if (mustFillStart) {
	    AffineTransform f0_transf
		= startTransform(ev, path, s0_arrowshape, isLineOnly);
	    drawStartDecoration(ev, g, path, s0_arrowshape, f0_transf);
	}
        if (mustFillEnd) {
	    AffineTransform f1_transf
		= endTransform(ev, path, s1_arrowshape, isLineOnly);
	    drawEndDecoration(ev, g, path, s1_arrowshape, f1_transf);
	}
    }


    protected void drawOutline(EdgeView ev, Graphics2D g,
                               GeneralPath steered_line,
                               GeneralPath frame_outline,
                               boolean isLineOnly) {
        g.setStroke(strokeFor(ev, isLineOnly));
        g.draw(frame_outline);
    }


    /**
     * When fillPaint returns null the frame is not filled and the paint is left unchanged.
     */
    protected void fillInterior(EdgeView ev, Graphics2D g,
                                GeneralPath steered_line,
                                GeneralPath frame_outline,
                                boolean isLineOnly) {
        Paint p = fillPaint(ev, isLineOnly);
        if (p != null) {
	    g.setPaint(p);

	    g.fill(frame_outline);
	}
    }


    protected AffineTransform startTransform(EdgeView ev,
                                             GeneralPath steered_line,
                                             ArrowShape decoration,
                                             boolean isLineOnly) {
        double inset = startInset(ev, decoration, isLineOnly);
        return ev.getArrowTransform(steered_line, decoration, inset, true);
    }


    /**
     * Example: with an arrow inset of 3, a line-only pass returns 3.5 and a full pass returns 3;
     * the decoration is not used.
     */
    protected double startInset(EdgeView ev,
                                ArrowShape decoration,
                                boolean isLineOnly) {
        double inset = (isLineOnly ? .5 : 0);

        inset += ev.getArrowInset();
        return inset;
    }


    protected AffineTransform endTransform(EdgeView ev, 
                                           GeneralPath steered_line,
                                           ArrowShape decoration,
                                           boolean isLineOnly) {
        double inset = endInset(ev, decoration, isLineOnly);
        return ev.getArrowTransform(steered_line, decoration, inset, false);
    }


    protected double endInset(EdgeView ev,
                              ArrowShape decoration,
                              boolean isLineOnly) {
        double inset = (isLineOnly ? .5 : 0);

        inset += ev.getArrowInset();
        return inset;
    }


    // these arrow shapes are painted directly instead of being merged into the frame
    private boolean hasDrawableShape(ArrowShape as) {
        // Returns true for every other shape, NONE included, although paintFrame never asks about
        // NONE.
        return ((ArrowShape.OPEN_LINE != as)
 		&& (ArrowShape.OPEN_DASH != as)
		&& (ArrowShape.OPEN_CROSS != as)
		&& (ArrowShape.OPEN_BAR != as));
    }


    protected void drawStartDecoration(EdgeView ev, Graphics2D g,
                                       GeneralPath steered_line,
                                       ArrowShape decoration,
                                       AffineTransform f) {
        decoration.paint(g, f);
    }


    protected void drawEndDecoration(EdgeView ev, Graphics2D g,
                                     GeneralPath steered_line,
                                     ArrowShape decoration,
                                     AffineTransform f) {
        decoration.paint(g, f);
    }


    /**
     * The fill comes only from a Color stored on a GraphHost under fillColorKey; any other view or
     * stored value gives null, which leaves the frame unfilled.
     */
    protected Paint fillPaint(EdgeView ev, boolean isLineOnly) {
        if (ev instanceof GraphHost) {
	    Object storage = ((GraphHost)ev).getProperty(fillColorKey);
	    if (storage instanceof Color) {
		return (Color)storage;
	    }
	}

        return null;
    }


    /**
     * The outline is always one unit wide; for style 127 the edge stroke's caps, join, miter limit
     * and dash pattern are copied onto it, otherwise only its style is kept.
     */
    protected Stroke strokeFor(EdgeView ev, boolean isLineOnly) {
        StrokeStyle line_stroke = ev.getLineStroke();
        if (line_stroke.getStyle() == 127) {
	    return new BasicStroke(1f,
				   line_stroke.getEndCap(),
				   line_stroke.getLineJoin(),
				   line_stroke.getMiterLimit(),
				   line_stroke.getDashArray(),
				   line_stroke.getDashPhase());
	} else {
	    return StrokeStyle.getInstance(1, line_stroke.getStyle());
	}
    }

    
    /**
     * Style 0 returns the edge's own stroke; any other style gives a style-0 stroke with the width
     * rounded, so a width of 2.6 becomes 3.
     */
    protected Stroke lineStroke(EdgeView ev, boolean isLineOnly) {
        StrokeStyle line_stroke = ev.getLineStroke();
        if (line_stroke.getStyle() == 0) {
	    return line_stroke;
	}

        return StrokeStyle.getInstance(Math.round(line_stroke.getLineWidth()),
                                       (byte) 0);
    }
}
