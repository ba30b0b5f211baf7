/*
 * Scores a label candidate.
 */
package app.label;

public interface LayoutMetric {
  double score(LabelCandidate candidate);
}
