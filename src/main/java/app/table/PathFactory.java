package app.table;

/**
 * Builds an edge path for an edge item from a source offset, a target offset and a turn style.
 */
public interface PathFactory {
    EdgePath createPath(EdgeItem ev, double sourceOffset,
                                      double targetOffset,
                                      TurnStyle turn_style);
}
