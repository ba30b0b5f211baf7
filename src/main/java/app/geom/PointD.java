/*
 * An immutable point with double coordinates.
 */
package app.geom;

public class PointD {
  public final double x;
  public final double y;

  public PointD(double x, double y) {
    this.x = x;
    this.y = y;
  }
}
