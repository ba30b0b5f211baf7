/*
 * What an edge painter draws: the edge's path, the arrow at each end, the line stroke and the
 * inset that moves the arrows back along the path.
 */
package app.table;

import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;
import java.util.ArrayList;
import java.util.List;

public class EdgeView {
    private GeneralPath path = new GeneralPath();
    private ArrowShape sourceArrow = ArrowShape.NONE;
    private ArrowShape targetArrow = ArrowShape.NONE;
    private StrokeStyle lineStroke = StrokeStyle.getInstance(1, (byte) 0);
    private double arrowInset;

    public GeneralPath getPath() {
        return path;
    }

    public void setPath(GeneralPath path) {
        this.path = path;
    }

    public ArrowShape getSourceArrow() {
        return sourceArrow;
    }

    public void setSourceArrow(ArrowShape sourceArrow) {
        this.sourceArrow = sourceArrow;
    }

    public ArrowShape getTargetArrow() {
        return targetArrow;
    }

    public void setTargetArrow(ArrowShape targetArrow) {
        this.targetArrow = targetArrow;
    }

    public StrokeStyle getLineStroke() {
        return lineStroke;
    }

    public void setLineStroke(StrokeStyle lineStroke) {
        this.lineStroke = lineStroke;
    }

    public double getArrowInset() {
        return arrowInset;
    }

    public void setArrowInset(double arrowInset) {
        this.arrowInset = arrowInset;
    }

    /**
     * Places an arrow, drawn with its tip at the origin pointing along +x, at one end of the path:
     * turned along the end segment so that it points out of the path, and moved back along that
     * segment by inset. An empty path gives the identity.
     */
    public AffineTransform getArrowTransform(GeneralPath path, ArrowShape arrow, double inset,
                                             boolean atSource) {
        List points = new ArrayList();
        double[] coords = new double[6];
        for (PathIterator pi = path.getPathIterator(null, 1.0); !pi.isDone(); pi.next()) {
            if (pi.currentSegment(coords) != PathIterator.SEG_CLOSE) {
                points.add(new double[] {coords[0], coords[1]});
            }
        }
        if (points.isEmpty()) {
            return new AffineTransform();
        }
        int last = points.size() - 1;
        double[] end = (double[]) points.get(atSource ? 0 : last);
        double[] before = (double[]) points.get(atSource ? Math.min(1, last) : Math.max(0, last - 1));
        double angle = Math.atan2(end[1] - before[1], end[0] - before[0]);
        AffineTransform transform = AffineTransform.getTranslateInstance(
            end[0] - inset * Math.cos(angle), end[1] - inset * Math.sin(angle));
        transform.rotate(angle);
        return transform;
    }
}
