package app.label;

import app.graph.PlacementList;
import app.geom.LabelPlacement;
import app.geom.LabelSize;

/**
 * Describes the possible placements of a label relative to a node layout.
 * {@link #createPlacements(LabelHost, NodeLayout) createPlacements} yields a
 * {@link PlacementList} of candidate placements,
 * {@link #getBestPlacement(LabelPlacement, NodeLayout) getBestPlacement}
 * picks the spot value for a given placement, and
 * <code>getDefaultSpotValue</code> gives a fallback spot value.
 *
 * @see LabelPlacement
 * @see PlacementList
 */
public interface LabelModel {
  /**
   * Returns the spot value to be used as fallback.
   *
   * @return the fallback spot value
   */
  public Object getDefaultSpotValue();

  /**
   * Creates a label placement according to the corresponding spot value.
   *
   * @param ls         LabelSize of the current label
   * @param nodeLayout the node's <code>NodeLayout</code>
   * @param location   one of the spot values that determine the location description
   * @return the label placement for the given spot
   * @see #createPlacements(LabelHost, NodeLayout)
   */
  public LabelPlacement createPlacement(LabelSize ls, NodeLayout nodeLayout,
                                        Object location);

  /**
   * Creates possible label placements for the given label and the specified layout.
   *
   * @param label      the label host to be placed
   * @param nodeLayout the layout of the owner of the label host.
   * @return a list of LabelPlacements according to the desired spot/location
   */
  public PlacementList createPlacements(LabelHost label, NodeLayout nodeLayout);

  /**
   * Finds the spot value of the best placement for the given label placement.
   *
   * @param lb         current label placement under inspection
   * @param nodeLayout the label owner's node layout
   * @return the spot value of the best placement
   */
  public Object getBestPlacement(LabelPlacement lb, NodeLayout nodeLayout);

}
