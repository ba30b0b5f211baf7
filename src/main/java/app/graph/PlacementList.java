/*
 * A list of candidate label placements.
 */
package app.graph;

import java.util.ArrayList;

public class PlacementList extends ArrayList {
}
