/*
 * A line stroke with a style code: 0 solid, 1 dashed, 2 dotted, and 127 for a custom stroke made
 * with the full BasicStroke arguments. Dashes and dots grow with the width.
 */
package app.table;

import java.awt.BasicStroke;

public class StrokeStyle extends BasicStroke {
    private final byte style;

    public StrokeStyle(float width, byte style) {
        super(width, CAP_SQUARE, JOIN_MITER, 10f, dashes(width, style), 0f);
        this.style = style;
    }

    public StrokeStyle(float width, int cap, int join, float miterLimit, float[] dash,
                       float dashPhase) {
        super(width, cap, join, miterLimit, dash, dashPhase);
        this.style = 127;
    }

    private static float[] dashes(float width, byte style) {
        switch (style) {
            case 1:
                return new float[] {6 * width, 3 * width};
            case 2:
                return new float[] {width, 2 * width};
            default:
                return null;
        }
    }

    public static StrokeStyle getInstance(int width, byte style) {
        return new StrokeStyle(width, style);
    }

    public byte getStyle() {
        return style;
    }
}
