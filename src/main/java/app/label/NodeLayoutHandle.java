/*
 * The route of an edge: its end points, each relative to the centre of its end node, and the
 * absolute bend points between them.
 */
package app.label;

import app.geom.PointD;

import java.util.ArrayList;
import java.util.List;

public class NodeLayoutHandle {
  private PointD sourcePoint = new PointD(0, 0);
  private PointD targetPoint = new PointD(0, 0);
  private final List points = new ArrayList();

  public void clearPoints() {
    points.clear();
  }

  public void addPoint(double x, double y) {
    points.add(new PointD(x, y));
  }

  public List getPoints() {
    return points;
  }

  public PointD getSourcePoint() {
    return sourcePoint;
  }

  public void setSourcePoint(PointD sourcePoint) {
    this.sourcePoint = sourcePoint;
  }

  public PointD getTargetPoint() {
    return targetPoint;
  }

  public void setTargetPoint(PointD targetPoint) {
    this.targetPoint = targetPoint;
  }
}
