/*
 * A label position to be scored: the realizer of the label's node and the position's parameter.
 */
package app.label;

public class LabelCandidate {
  private final Realizer realizer;
  private final Object parameter;

  public LabelCandidate(Realizer realizer, Object parameter) {
    this.realizer = realizer;
    this.parameter = parameter;
  }

  public Realizer getRealizer() {
    return realizer;
  }

  public Object getParameter() {
    return parameter;
  }
}
