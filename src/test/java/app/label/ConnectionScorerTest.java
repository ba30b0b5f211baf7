/*
 * Checks ConnectionScorer.score on a LabelCandidate built from a realizer and a parameter: a coded
 * shape, a ratio shape, an EmptyRealizer, which gets the top score of 1, and a code with no angle.
 */
package app.label;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ConnectionScorerTest {
  private double score(Realizer realizer, Object parameter) {
    return new ConnectionScorer().score(new LabelCandidate(realizer, parameter));
  }

  @Test
  public void scoresTheDistanceBetweenShapeAndParameter() {
    assertEquals(0.9, score(new NodeRealizer(new NodeShape(2), new CodePainter()), 4), 1e-9);
    assertEquals(0.5, score(new NodeRealizer(new NodeShape(1), new RatioPainter()), new Ratio(0.25)), 1e-9);
  }

  @Test
  public void givesTheMaximumForAnInvisibleNode() {
    assertEquals(1.0, score(new EmptyRealizer(), 4), 0);
  }

  @Test
  public void scoresAnUnknownCodeAsAngleZero() {
    // Code 3 scores -1 under a shape of 2, whereas code 4 scored 0.9 under the same shape.
    assertEquals(-1.0, score(new NodeRealizer(new NodeShape(2), new CodePainter()), 3), 1e-9);
  }
}
