package app.table;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * Something that can paint itself and report the rectangle it covers.
 */
public interface Paintable {
    void paint(Graphics2D g);


    Rectangle getBounds();
}
