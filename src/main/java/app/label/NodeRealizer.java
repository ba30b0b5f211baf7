/*
 * The realizer of a shown node: its shape and its painter.
 */
package app.label;

public class NodeRealizer extends Realizer {
  private final NodeShape shape;
  private final Painter painter;

  public NodeRealizer(NodeShape shape, Painter painter) {
    this.shape = shape;
    this.painter = painter;
  }

  public NodeShape getShape() {
    return shape;
  }

  public Painter getPainter() {
    return painter;
  }
}
