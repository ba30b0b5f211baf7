package app.table;

import java.awt.geom.GeneralPath;

/**
 * Builds an edge path for an edge item from a source offset, a target offset and a turn style.
 */
public interface PathFactory {
    GeneralPath createPath(EdgeView ev, double sourceOffset,
                                      double targetOffset,
                                      TurnStyle turn_style);
}
