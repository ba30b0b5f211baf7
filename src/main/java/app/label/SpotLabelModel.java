/*
 * Computes candidate label positions around and inside a node from a bitmask of spot flags and a
 * distance offset. createPlacements walks the single-bit values in ascending order, keeps those
 * present in the mask, and turns each into a geometric placement via createSpotPlacement, flagging
 * the nine inside spots. getBestPlacement runs an existing placement through that same list to
 * pick a spot value. The mask is fixed at construction while the offset can change, and each
 * placement reads the current offset, so placements made before setOffset keep their old
 * coordinates.
 */
package app.label;

import app.graph.PlacementList;
import app.geom.LabelPlacement;
import app.geom.LabelSize;
import app.geom.PointD;

public class SpotLabelModel implements LabelModel {

  /**
   * Bit set value that describes the inclusion of the spot above the node,
   * centered horizontally.
   */
  public static final int TOP = 1;
  /**
   * Bit set value that describes the inclusion of the spot outside the upper
   * left corner of the node.
   */
  public static final int TOP_LEFT = 2;
  /**
   * Bit set value that describes the inclusion of the spot outside the upper
   * right corner of the node.
   */
  public static final int TOP_RIGHT = 4;
  /**
   * Bit set value that describes the inclusion of the spot right of the node,
   * centered vertically.
   */
  public static final int RIGHT = 8;
  /**
   * Bit set value that describes the inclusion of the spot left of the node,
   * centered vertically.
   */
  public static final int LEFT = 16;
  /**
   * Bit set value that describes the inclusion of the spot below the node,
   * centered horizontally.
   */
  public static final int BOTTOM = 32;
  /**
   * Bit set value that describes the inclusion of the spot outside the lower
   * left corner of the node.
   */
  public static final int BOTTOM_LEFT = 64;
  /**
   * Bit set value that describes the inclusion of the spot outside the lower
   * right corner of the node.
   */
  public static final int BOTTOM_RIGHT = 128;
  /**
   * Bit set value that describes the inclusion of the center spot
   */
  public static final int CENTER = 256;
  /**
   * Single-bit flags for spots inside the node bounds; createSpotPlacement moves each one inward
   * from the node edges by the offset, and createPlacements flags all of them, together with
   * CENTER, as inside placements.
   */
  public static final int ABOVE_CENTER = 512;
  public static final int BELOW_CENTER = 1024;
  public static final int LEFT_CENTER_EDGE = 2048;
  public static final int RIGHT_CENTER_EDGE = 4096;
  public static final int LEFT_BOTTOM_CORNER = 8192;
  public static final int RIGHT_BOTTOM_CORNER = 16384;
  public static final int LEFT_TOP_CORNER = 32768;
  public static final int RIGHT_TOP_CORNER = 65536;
  /**
   * A combined bit set value that describes the inclusion of {@link #TOP} and
   * {@link #BOTTOM}.
   */
  public static final int TOP_AND_BOTTOM = 33;
  /**
   * A combined bit set value that describes the inclusion of {@link #CENTER}
   * and the eight spots inside the node bounds.
   */
  public static final int INSIDE_SPOTS = 130816;
  /**
   * A combined bit set value that describes the inclusion of {@link #TOP},
   * {@link #RIGHT}, {@link #LEFT} and {@link #BOTTOM}.
   */
  public static final int SIDE_SPOTS = 57;
  /**
   * A combined bit set value that describes the inclusion of all the 4 corner
   * spots ({@link #TOP_LEFT}, {@link #TOP_RIGHT}, {@link #BOTTOM_RIGHT}, and
   * {@link #BOTTOM_LEFT}).
   */
  public static final int CORNER_SPOTS = 198;
  /**
   * A combined bit set value that describes the inclusion of the 8 spots
   * outside the node ({@link #TOP_LEFT}, {@link #TOP}, {@link #TOP_RIGHT},
   * {@link #RIGHT}, {@link #BOTTOM_RIGHT}, {@link #BOTTOM},
   * {@link #BOTTOM_LEFT}, {@link #LEFT}).
   */
  public static final int EIGHT_SPOTS = 255;

  /**
   * Boxed values of the single spots, in bit order.
   */
  static final Integer[] spotValues;
  /**
   * Boxed CENTER, returned by getDefaultSpotValue both when the mask includes CENTER and as the
   * last resort when the mask has none of CENTER, TOP_RIGHT, TOP or RIGHT.
   */
  private static final Object centerBitValue; // Integer

  /**
   * Used as fallback
   */
  private static final Object topRightValue = new Integer(TOP_RIGHT);
  /**
   * Used as fallback
   */
  private static final Object topValue = new Integer(TOP);
  /**
   * Used as fallback
   */
  private static final Object rightValue = new Integer(RIGHT);

  static {
    // Must stay in ascending order and hold exactly the seventeen single bits: createPlacements
    // emits candidates in this order and hands out these shared boxed instances as the spot
    // values.
    spotValues = new Integer[]{new Integer(TOP), new Integer(TOP_LEFT),
                               new Integer(TOP_RIGHT), new Integer(RIGHT),
                               new Integer(LEFT), new Integer(BOTTOM),
                               new Integer(BOTTOM_LEFT), new Integer(
            BOTTOM_RIGHT), new Integer(CENTER),
                               new Integer(ABOVE_CENTER), new Integer(
            BELOW_CENTER), new Integer(LEFT_CENTER_EDGE),
                               new Integer(RIGHT_CENTER_EDGE),
                               new Integer(LEFT_BOTTOM_CORNER),
                               new Integer(RIGHT_BOTTOM_CORNER), new Integer(
            LEFT_TOP_CORNER), new Integer(RIGHT_TOP_CORNER)};
    centerBitValue = new Integer(CENTER);
  }

  /**
   * Creates a new <code>SpotLabelModel</code> instance with the default bitmap
   * set to <code>INSIDE_SPOTS</code>.
   */
  public SpotLabelModel() {
    // Both shorter constructors use a default offset of 4.
    this(INSIDE_SPOTS, 4d);
  }

  /**
   * Creates a new <code>SpotLabelModel</code> instance with the given bitmap
   * encoding of the spots to be considered during label placement.
   */
  public SpotLabelModel(int p) {
    this(p, 4d);
  }

  /**
   * Read through getOffset on every placement computation, so a change affects only placements
   * created afterwards.
   */
  private double offset;
  /**
   * Any combination of the single-bit constants is accepted; bits outside them are ignored by
   * createPlacements.
   */
  private final int placement;

  /**
   * Creates a new <code>SpotLabelModel</code> instance with the given bitmap
   * encoding of the spots to be considered during label placement
   * and the given offset from the node bounds.
   */
  public SpotLabelModel(int p, double ofs) {
    offset = ofs;
    placement = p;
  }

  /**
   * Returns the bitmap encoding of the spot set.
   *
   * @return the bitmap encoding of the spot set
   */
  public int getPlacement() {
    return placement;
  }

  /**
   * Get the distance of the labels from the node bounds
   *
   * @return distance
   */
  public double getOffset() {
    return offset;
  }

  /**
   * Set the distance of the labels from the node bounds
   */
  public void setOffset(double offset) {
    this.offset = offset;
  }

  /**
   * Return a reasonable fallback value to be used as default spot.
   *
   * @return Object
   */
  public Object getDefaultSpotValue() {
    // Checks run in the fixed priority CENTER, TOP_RIGHT, TOP, RIGHT. For example EIGHT_SPOTS
    // (255) lacks CENTER but has TOP_RIGHT, so the boxed 4 is returned, while SIDE_SPOTS (57)
    // lacks both and yields the boxed 1. A mask with none of the four, such as LEFT alone, still
    // gets CENTER even though CENTER is not one of its spots.
    if ((placement & CENTER) != 0) {
      return centerBitValue;
    }
    else if ((placement & TOP_RIGHT) != 0) {
      return topRightValue;
    }
    else if ((placement & TOP) != 0) {
      return topValue;
    }
    else if ((placement & RIGHT) != 0) {
      return rightValue;
    }
    else {
      return centerBitValue;
    }
  }

  /**
   * Returns whether or not this spot label model includes a spot for the given
   * spot value, i.e. whether the given value is an integer value with a bit
   * enabled that is also enabled in this model's bitmap.
   */
  public boolean includesSpot(Object spotValue) {
    // Any object that is not an Integer, including null, is reported as not included.
    if (spotValue instanceof Integer) {
      int value = ((Integer) spotValue).intValue();
      // One shared bit is enough, so TOP_AND_BOTTOM (33) counts as included in a model whose mask
      // holds only BOTTOM (32).
      return (placement & value) != 0;
    }
    return false;
  }

  /**
   * Creates a label placement based on the given spot value by invoking
   * {@link #createSpotPlacement(LabelSize, NodeLayout, int)} for the
   * corresponding bit constant.
   */
  public LabelPlacement createPlacement(LabelSize ls, NodeLayout nodeLayout,
                                        Object spotValue) {
    // The spot value must be a non-null Integer, or the cast or unboxing throws. A combined value
    // such as 33 matches no case in createSpotPlacement, so its coordinates stay NaN.
    int bitValue = ((Integer) spotValue).intValue();
    return createSpotPlacement(ls, nodeLayout, bitValue);
  }

  /**
   * Creates all possible placements for the given label and the specified
   * nodeLayout.
   * This method creates a placement for each enabled bit of
   * the <code>SpotLabelModel's</code> bitmap (as provided by the <code>getPlacement()</code>
   * method).
   *
   * @see PlacementList
   */
  public PlacementList createPlacements(LabelHost label,
                                        NodeLayout nodeLayout) {
    PlacementList pl = new PlacementList();

    // The size is read once and shared by every candidate of this label.
    LabelSize ls = label.getLabelSize();
    // Reassigned by the switch for every enabled bit, so the flag never carries over from a
    // previous spot.
    boolean inside = false;

    for (int i = 0; i < spotValues.length; i++) {
      final int val = spotValues[i].intValue();
      // Mask bits that are not in spotValues never reach this test, so they produce no candidate.
      if ((placement & val) != 0) {
        // the center and the spots inside the node bounds are flagged
        switch (val) {
          case CENTER:
          case ABOVE_CENTER:
          case BELOW_CENTER:
          case LEFT_CENTER_EDGE:
          case RIGHT_CENTER_EDGE:
          case LEFT_TOP_CORNER:
          case LEFT_BOTTOM_CORNER:
          case RIGHT_BOTTOM_CORNER:
          case RIGHT_TOP_CORNER:
            inside = true;
            break;
          default:
            inside = false;
        }
        // Each candidate holds the geometric placement, the shared boxed spot value, the label and
        // the inside flag; list order follows ascending bit value, so mask 33 gives TOP first,
        // then BOTTOM.
        pl.add(new SpotPlacement(createSpotPlacement(ls, nodeLayout, val),
                                 spotValues[i], label, inside));
      }
    }

    return pl;
  }

  /**
   * Creates a label placement for the current <code>NodeLayout</code> and given
   * spot value. The position is computed from the location and size of the
   * <code>NodeLayout</code>, the size of the label and the offset.
   *
   * @param ls         LabelSize of the current label
   * @param nodeLayout the node's <code>NodeLayout</code>
   * @param type       one of the single spot bit values
   * @return LabelPlacement with respect to the left bottom corner of the label
   */
  protected LabelPlacement createSpotPlacement(LabelSize ls,
                                               NodeLayout nodeLayout, int type) {
    // NaN remains when type matches no case (0, a combined mask or an unknown bit), and the result
    // is then a placement at (NaN, NaN).
    double x0 = Double.NaN, y0 = Double.NaN;
    switch (type) {
      // Example used below: node at x=10, y=20, width 100, height 40, label 30 by 10, offset 4.
      // The outer corners apply the offset only horizontally: TOP_LEFT gives x0 = 10 - 30 - 4 =
      // -24 and y0 = 20 - 10 = 10, so the label's y range 10 to 20 ends exactly at the node's
      // edge.
      case TOP_LEFT:
        x0 = nodeLayout.getX() - ls.getWidth() - getOffset();
        y0 = nodeLayout.getY() - ls.getHeight();
        break;
      case TOP_RIGHT:
        x0 = nodeLayout.getX() + nodeLayout.getWidth() + getOffset();
        y0 = nodeLayout.getY() - ls.getHeight();
        break;
      case BOTTOM_LEFT:
        x0 = nodeLayout.getX() - ls.getWidth() - getOffset();
        y0 = nodeLayout.getY() + nodeLayout.getHeight();
        break;
      case BOTTOM_RIGHT:
        x0 = nodeLayout.getX() + nodeLayout.getWidth() + getOffset();
        y0 = nodeLayout.getY() + nodeLayout.getHeight();
        break;
      // Side spots apply the offset only along the axis leading away from the node: TOP gives x0 =
      // 10 + (100 - 30) / 2 = 45 and y0 = 20 - 10 - 4 = 6.
      case TOP:
        x0 = nodeLayout.getX() + (nodeLayout.getWidth() - ls.getWidth()) / 2.0;
        y0 = nodeLayout.getY() - ls.getHeight() - getOffset();
        break;
      case BOTTOM:
        x0 = nodeLayout.getX() + (nodeLayout.getWidth() - ls.getWidth()) / 2.0;
        y0 = nodeLayout.getY() + nodeLayout.getHeight() + getOffset();
        break;
      case LEFT:
        x0 = nodeLayout.getX() - ls.getWidth() - getOffset();
        y0 = nodeLayout.getY() + (nodeLayout.getHeight() - ls.getHeight()) / 2.0;
        break;
      case RIGHT:
        x0 = nodeLayout.getX() + nodeLayout.getWidth() + getOffset();
        y0 = nodeLayout.getY() + (nodeLayout.getHeight() - ls.getHeight()) / 2.0;
        break;
      // Centers the label on the node: x0 = 45, y0 = 20 + (40 - 10) / 2 = 35.
      case CENTER:
        x0 = nodeLayout.getX() + (nodeLayout.getWidth() - ls.getWidth()) / 2.0;
        y0 = nodeLayout.getY() + (nodeLayout.getHeight() - ls.getHeight()) / 2.0;
        break;
      // Inside spots start at a node edge and move inward by the offset: ABOVE_CENTER gives y0 =
      // 20 + 30 - 4 = 46, so the label's y range 46 to 56 ends 4 short of the node edge at 60.
      case ABOVE_CENTER: {
        x0 = nodeLayout.getX() + (nodeLayout.getWidth() - ls.getWidth()) / 2.0;
        y0 = nodeLayout.getY() + (nodeLayout.getHeight() - ls.getHeight()) - getOffset();
      }
      break;
      // Keeps the label 4 inside the node's smaller y edge: y0 = 20 + 4 = 24.
      case BELOW_CENTER: {
        x0 = nodeLayout.getX() + (nodeLayout.getWidth() - ls.getWidth()) / 2.0;
        y0 = nodeLayout.getY() + getOffset();
      }
      break;
      // x0 = 10 + 70 - 4 = 76 puts the label's right side at 106, 4 inside the node's right edge
      // at 110.
      case RIGHT_CENTER_EDGE: {
        x0 = nodeLayout.getX() + (nodeLayout.getWidth() - ls.getWidth()) - getOffset();
        y0 = nodeLayout.getY() + (nodeLayout.getHeight() - ls.getHeight()) / 2.0;
      }
      break;
      case LEFT_CENTER_EDGE: {
        x0 = nodeLayout.getX() + getOffset();
        y0 = nodeLayout.getY() + (nodeLayout.getHeight() - ls.getHeight()) / 2.0;
      }
      break;
      // Shifts inward both horizontally and vertically: LEFT_TOP_CORNER gives x0 = 14 and y0 = 46,
      // the same y as ABOVE_CENTER.
      case LEFT_TOP_CORNER: {
        x0 = nodeLayout.getX() + getOffset();
        y0 = nodeLayout.getY() + (nodeLayout.getHeight() - ls.getHeight()) - getOffset();
      }
      break;
      case LEFT_BOTTOM_CORNER: {
        x0 = nodeLayout.getX() + getOffset();
        y0 = nodeLayout.getY() + getOffset();
      }
      break;
      case RIGHT_TOP_CORNER: {
        x0 = nodeLayout.getX() + (nodeLayout.getWidth() - ls.getWidth()) - getOffset();
        y0 = nodeLayout.getY() + (nodeLayout.getHeight() - ls.getHeight()) - getOffset();
      }
      break;
      // As the last case it needs no break.
      case RIGHT_BOTTOM_CORNER: {
        x0 = nodeLayout.getX() + (nodeLayout.getWidth() - ls.getWidth()) - getOffset();
        y0 = nodeLayout.getY() + getOffset();
      }
    }
    // y0 is the label's smaller y edge; adding the label height gives the corner the placement is
    // anchored at, so TOP in the example yields the point (45, 16).
    return new LabelPlacement(new PointD(x0, y0 + ls.getHeight()), ls);
  }

  /**
   * Return the spot value of the best placement for the given LabelPlacement.
   *
   * @param nodeLayout the node's <code>NodeLayout</code>
   * @param lb         current label placement under inspection
   * @return the spot value of the chosen placement, or the default spot value
   * if there is no placement
   */
  public Object getBestPlacement(LabelPlacement lb, NodeLayout nodeLayout) {
    // Bounds that BoundsValidator rejects fail before any placement work starts.
    if (BoundsValidator.isInvalid(lb)) {
      throw new IllegalArgumentException(
              "Invalid label bounds: " + lb);
    }
    // The placement is copied into a LabelBounds so it can act as the label host whose size
    // createPlacements reads.
    LabelBounds lbi = new LabelBounds();
    lbi.set(lb);

    PlacementList pl = createPlacements(lbi, nodeLayout);
    // The list is empty only when the mask holds none of the seventeen single bits, e.g. 0; then
    // the fallback spot value is returned without calling the chooser. Otherwise the chooser gets
    // the candidates and the given placement's size, and the result of its choice is returned.
    return pl.isEmpty()
           ? getDefaultSpotValue()
           : PlacementChooser.choose(pl, lb.getSize()).getResult();
  }

}
