/*
 * Four doubles kept for a node by a layout: a position and two extents.
 */
package app.geom;

public class NodeInfo {
  public final double x;
  public final double y;
  public final double dx;
  public final double dy;

  public NodeInfo(double x, double y, double dx, double dy) {
    this.x = x;
    this.y = y;
    this.dx = dx;
    this.dy = dy;
  }
}
