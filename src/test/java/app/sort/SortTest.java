/*
 * Tests ScoreComparator, which orders edges at an owner node by an array of ranks, and the
 * Transformer that a PageStore hands out.
 */
package app.sort;

import static org.junit.Assert.*;

import app.graph.Context;
import app.graph.GraphEdge;
import app.label.LayoutGraph;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class SortTest {
  private final LayoutGraph graph = new LayoutGraph();
  private final Context owner = graph.createNode(1, 1);
  private final GraphEdge low = graph.createEdge(owner, graph.createNode(1, 1));
  private final GraphEdge high = graph.createEdge(graph.createNode(1, 1), owner);

  @Test
  public void putsTheEdgeToTheHigherRankFirst() {
    // With ranks {0, 3, 7} the edge high, whose other end is the third node made, sorts before
    // low; ranks 5 and 5 make the two edges compare equal.
    ScoreComparator comparator = new ScoreComparator();
    comparator.setOwner(owner);
    comparator.setRanks(new int[] {0, 3, 7});
    List edges = Arrays.asList(low, high);

    edges.sort(comparator);

    assertEquals(Arrays.asList(high, low), edges);
    comparator.setRanks(new int[] {0, 5, 5});
    assertEquals(0, comparator.compare(low, high));
  }

  @Test
  public void transformerMapsThroughThePageStore() {
    PageStore store = new PageStore();
    store.put(low, high);
    Transformer transformer = store.transformer();
    // The transformer maps a stored key to its value and gives null for a key that was never put.
    assertSame(high, transformer.transform(low));
    assertNull(transformer.transform(high));
  }
}
