/*
 * The context that an edge painter finds in a Graphics2D's rendering hints under KEY.
 */
package app.table;

import java.awt.RenderingHints;

public class GraphicsContext {
    public static final RenderingHints.Key KEY = new GraphicsContextKey();
}
