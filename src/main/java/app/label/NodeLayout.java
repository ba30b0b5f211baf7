/*
 * The box of a node: its upper-left corner, width and height.
 */
package app.label;

public class NodeLayout {
  /**
   * Only the corner can change, through setLocation; width and height stay fixed from
   * construction.
   */
  private double x;
  private double y;
  private final double width;
  private final double height;

  public NodeLayout(double x, double y, double width, double height) {
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
  }

  public double getX() {
    return x;
  }

  public double getY() {
    return y;
  }

  public double getWidth() {
    return width;
  }

  public double getHeight() {
    return height;
  }

  /**
   * LayoutGraph.setEdgeCenter adds half the size to this corner: a 40 by 20 box at (10, 20) has
   * its centre at (30, 30).
   */
  public void setLocation(double x, double y) {
    this.x = x;
    this.y = y;
  }
}
