/*
 * A node shape, known by its code.
 */
package app.label;

public class NodeShape {
  private final int code;

  public NodeShape(int code) {
    this.code = code;
  }

  public int code() {
    return code;
  }
}
