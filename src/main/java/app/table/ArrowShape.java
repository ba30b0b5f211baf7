/*
 * The arrow heads an edge end can have. Each is drawn with its tip at the origin, pointing along
 * +x, about 10 long and 10 wide: STANDARD is a closed triangle, the OPEN ones are open strokes,
 * and NONE has no shape.
 */
package app.table;

import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;

public enum ArrowShape {
    NONE(null),
    STANDARD(path(true, -10, -5, 0, 0, -10, 5)),
    OPEN_LINE(path(false, -10, -5, 0, 0, -10, 5)),
    OPEN_DASH(path(false, -10, 5, 0, -5)),
    OPEN_CROSS(cross()),
    OPEN_BAR(path(false, 0, -5, 0, 5));

    private final Shape shape;

    ArrowShape(Shape shape) {
        this.shape = shape;
    }

    private static GeneralPath path(boolean closed, double... xy) {
        GeneralPath path = new GeneralPath();
        path.moveTo(xy[0], xy[1]);
        for (int i = 2; i < xy.length; i += 2) {
            path.lineTo(xy[i], xy[i + 1]);
        }
        if (closed) {
            path.closePath();
        }
        return path;
    }

    private static GeneralPath cross() {
        GeneralPath path = path(false, -10, -5, 0, 5);
        path.append(path(false, -10, 5, 0, -5), false);
        return path;
    }

    public Shape getShape() {
        return shape;
    }

    public void paint(Graphics2D g, AffineTransform transform) {
        if (shape != null) {
            g.draw(transform.createTransformedShape(shape));
        }
    }
}
