/*
 * Tests SpotLabelModel on a 100 x 40 node at (10, 20) with a 30 x 10 label: the anchor computed
 * for single spots, the candidates made from a spot mask, the default spot of a mask, and mapping
 * a placement back to its spot.
 */
package app.label;

import static org.junit.Assert.*;

import app.geom.LabelPlacement;
import app.geom.LabelSize;
import app.geom.PointD;
import app.graph.PlacementList;
import org.junit.Test;

public class SpotLabelModelTest {
  private final NodeLayout node = new NodeLayout(10, 20, 100, 40);
  private final LabelSize size = new LabelSize(30, 10);
  private final LabelHost label = () -> size;

  private void assertAnchor(double x, double y, int spot) {
    PointD anchor = new SpotLabelModel().createPlacement(size, node, spot).getAnchor();
    assertEquals(x, anchor.x, 1e-9);
    assertEquals(y, anchor.y, 1e-9);
  }

  @Test
  public void placesEachSpotFromTheNodeTheLabelAndTheOffset() {
    // The anchor works out as the label's lower left corner: x 45 is the node's centre 60 less
    // half the width 15, CENTER's y 45 is the centre 40 plus half the height 5, and TOP's y 16 is
    // the top 20 less an offset of 4.
    assertAnchor(45, 16, SpotLabelModel.TOP);
    assertAnchor(-24, 20, SpotLabelModel.TOP_LEFT);
    assertAnchor(45, 45, SpotLabelModel.CENTER);
    assertAnchor(45, 56, SpotLabelModel.ABOVE_CENTER);
  }

  @Test
  public void makesOneCandidatePerMaskBitInBitOrder() {
    // TOP_AND_BOTTOM gives two candidates, TOP before BOTTOM, neither inside the node; the
    // no-argument model gives nine, all inside.
    PlacementList top = new SpotLabelModel(SpotLabelModel.TOP_AND_BOTTOM).createPlacements(label, node);
    assertEquals(2, top.size());
    assertEquals(SpotLabelModel.TOP, ((SpotPlacement) top.get(0)).getResult());
    assertEquals(SpotLabelModel.BOTTOM, ((SpotPlacement) top.get(1)).getResult());
    assertFalse(((SpotPlacement) top.get(0)).isInside() || ((SpotPlacement) top.get(1)).isInside());

    PlacementList inside = new SpotLabelModel().createPlacements(label, node);
    assertEquals(9, inside.size());
    for (Object candidate : inside) {
      assertTrue(((SpotPlacement) candidate).isInside());
    }
  }

  @Test
  public void fallsBackToTheFirstSpotOfItsPriority() {
    // Each mask falls back to a fixed spot value, and the mask LEFT alone falls back to 256.
    assertEquals(4, new SpotLabelModel(SpotLabelModel.EIGHT_SPOTS).getDefaultSpotValue());
    assertEquals(1, new SpotLabelModel(SpotLabelModel.SIDE_SPOTS).getDefaultSpotValue());
    assertEquals(256, new SpotLabelModel(SpotLabelModel.LEFT).getDefaultSpotValue());
  }

  @Test
  public void findsTheSpotOfAGivenPlacement() {
    SpotLabelModel model = new SpotLabelModel(SpotLabelModel.EIGHT_SPOTS);
    LabelPlacement right = model.createPlacement(size, node, SpotLabelModel.RIGHT);
    assertEquals(SpotLabelModel.RIGHT, model.getBestPlacement(right, node));
    // A placement made for RIGHT maps back to RIGHT; a model with an empty mask answers 256 for
    // the same placement.
    assertEquals(256, new SpotLabelModel(0).getBestPlacement(right, node));
  }

  @Test(expected = IllegalArgumentException.class)
  public void refusesAPlacementWithoutAnAnchor() {
    new SpotLabelModel().getBestPlacement(new LabelPlacement(new PointD(Double.NaN, 0), size), node);
  }
}
