/*
 * Holds the provider that maps each edge to its label object, and makes the edge label provider
 * that reads through it.
 */
package app.label;

import app.graph.DataProvider;

public class EdgeLabelModel {
  private final DataProvider edgeProvider;

  public EdgeLabelModel(DataProvider edgeProvider) {
    this.edgeProvider = edgeProvider;
  }

  static DataProvider getEdgeProvider(EdgeLabelModel model) {
    return model.edgeProvider;
  }

  /**
   * The given original provider, which may be null, is applied to what the edge provider gives.
   */
  public DataProvider createEdgeProvider(DataProvider orig) {
    return new EdgeLabelProviderAdapter(this, orig);
  }
}
