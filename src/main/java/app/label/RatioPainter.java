/*
 * A painter whose label candidates carry a Ratio.
 */
package app.label;

public class RatioPainter implements Painter {
}
