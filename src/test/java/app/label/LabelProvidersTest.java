/*
 * Exercises three DataProviders made by label classes: EdgeLabelModel's edge provider, which looks
 * up an edge's object and then passes it through an optional label map; LabelRotationModel's
 * provider, which turns the orientation of a LabelData; and NodeIdSource's provider, which answers
 * with a mapped id or the key itself.
 */
package app.label;

import static org.junit.Assert.*;

import app.graph.DataProvider;
import app.graph.GraphEdge;
import app.graph.NodeMap;
import org.junit.Test;

public class LabelProvidersTest {
  @Test
  public void edgeProviderPassesTheEdgesObjectThroughTheOriginal() {
    LayoutGraph graph = new LayoutGraph();
    GraphEdge mapped = graph.createEdge(graph.createNode(1, 1), graph.createNode(1, 1));
    GraphEdge unmapped = graph.createEdge(graph.createNode(1, 1), graph.createNode(1, 1));
    NodeMap edgeObjects = new NodeMap();
    edgeObjects.set(mapped, "a");
    NodeMap labels = new NodeMap();
    labels.set("a", "label A");
    EdgeLabelModel model = new EdgeLabelModel(edgeObjects);

    assertEquals("label A", model.createEdgeProvider(labels).get(mapped));
    // With a null label map the provider returns the edge's object itself; an edge with no object,
    // or a key that is not an edge, gives null.
    assertEquals("a", model.createEdgeProvider(null).get(mapped));
    assertNull(model.createEdgeProvider(labels).get(unmapped));
    assertNull(model.createEdgeProvider(labels).get("a"));
  }

  private Object rotate(int rotation, int valid, LabelData data) {
    NodeMap labels = new NodeMap();
    labels.set("host", data);
    return new LabelRotationModel((byte) rotation, valid).createLabelProvider(labels).get("host");
  }

  private int orientation(int rotation, int valid, int orientation) {
    return ((LabelData) rotate(rotation, valid, LabelData.of((byte) orientation, false))).getOrientation();
  }

  @Test
  public void rotationProviderTurnsTheOrientationByTheTableOfItsRotation() {
    // Rotation 1 with bit 1 of the valid mask turns orientation 1 into 8 and keeps the mirrored
    // flag; with mask 0 orientation 1 becomes 4, and rotation 2 turns 4 into 8.
    LabelData turned = (LabelData) rotate(1, 1 << 1, LabelData.of((byte) 1, true));
    assertEquals(8, turned.getOrientation());
    assertTrue(turned.isMirrored());
    assertEquals(4, orientation(1, 0, 1));
    assertEquals(8, orientation(2, 0, 4));
  }

  @Test
  public void rotationProviderKeepsHiddenDataAndUnknownOrientations() {
    // Data with the hidden flag set, and data with orientation 16, come back as the very same
    // object.
    LabelData hidden = new LabelData((byte) 1, false, true);
    assertSame(hidden, rotate(1, 0, hidden));
    LabelData unknown = LabelData.of((byte) 16, false);
    assertSame(unknown, rotate(1, 1 << 1, unknown));
  }

  @Test
  public void nodeIdProviderFallsBackToTheNode() {
    NodeMap ids = new NodeMap();
    ids.set("node", "id");
    DataProvider provider = new NodeIdSource().createNodeIdProvider(ids);
    assertEquals("id", provider.get("node"));
    // A key with no mapped id is returned as it is.
    assertEquals("other", provider.get("other"));
  }
}
