/*
 * A label candidate's parameter given as a ratio.
 */
package app.label;

public class Ratio {
  private final double value;

  public Ratio(double value) {
    this.value = value;
  }

  public double value() {
    return value;
  }
}
