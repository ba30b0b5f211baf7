/*
 * A Paintable that adds a second drawing entry point, drawOnto.
 */
package app.table;

import java.awt.Graphics2D;

interface Drawable extends Paintable {
    void drawOnto(Graphics2D g);
}
