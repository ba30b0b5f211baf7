/*
 * Scores a label candidate by the distance between its placement value and a preferred value set
 * by the node's shape: equal values give 1.0, and each unit of distance costs 2.
 */
package app.label;

/**
 * Determines how well a label's position connects to the corresponding feature.
 */
public class ConnectionScorer implements LayoutMetric
{
  /**
   * The score is high, if the connection between the label and the
   * corresponding feature is obvious.
   */
  public double score(LabelCandidate labelLocation)
  {
    Realizer nodeRealizer = labelLocation.getRealizer();

    // Invisible realizers return the maximum at once, so the NodeRealizer casts below meet only
    // other realizers.
    if (nodeRealizer instanceof EmptyRealizer)
    {
      return 1.0; // maximum score for nodes with invisible realizers
    }

    double optimalDirectionScore = 0.5;

    // Shape codes other than 2 and 1 keep the preferred value at 0.5.
    switch (((NodeRealizer)nodeRealizer).getShape().code())
    {
      case 2:
        optimalDirectionScore = 1.0;
        break;
      case 1:
        optimalDirectionScore = 0.0;
        break;
      case 4:
        optimalDirectionScore = 0.5;
        break;
      default:
        optimalDirectionScore = 0.5;
        break;
    }

    double angleScore = 0.0;
    Painter painter = ((NodeRealizer)nodeRealizer).getPainter();

    if (painter instanceof RatioPainter)
    {
      angleScore = ((Ratio)labelLocation.getParameter()).value();
    }

    if (painter instanceof CodePainter)
    {
      // Parameters fall into three buckets; any other value returns with angleScore still 0.0.
      // Example: shape code 2 with parameter 4 gives 1 - |2 × (1.0 - 0.95)| = 0.9.
      switch(((Integer)labelLocation.getParameter()).intValue())
      {
      case 1:
      case 8:
      case 64:
        angleScore = 0.05;
        break;

      case 2:
      case 16:
      case 128:
        angleScore = 0.5;
        break;

      case 4:
      case 32:
      case 256:
        angleScore = 0.95;
        break;
      default:
        return 1.0 - Math.abs(2.0 * (optimalDirectionScore - angleScore));
      }
    }

    // Linear decay of distance.
    return 1.0 - Math.abs(2.0 * (optimalDirectionScore - angleScore));
  }
}
