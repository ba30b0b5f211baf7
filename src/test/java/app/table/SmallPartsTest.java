/*
 * Tests small drawing and input parts. Painters draw into a 40 by 40 ARGB image whose pixels are
 * read back and compared, and a graph is put on an AWT Clipboard and taken off again. Wheel events
 * are dispatched to a host and its zoom is checked, and a binding's calls to a render owner are
 * recorded. The shared square painter serves both painting tests.
 */
package app.table;

import static org.junit.Assert.*;

import app.graph.GraphEdge;
import app.graph.RenderOwner;
import app.label.LayoutGraph;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.MouseWheelEvent;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;
import org.junit.Test;

public class SmallPartsTest {
  /**
   * The rectangle runs from 10 to 30 on both axes, so its outline lies on rows and columns 10 and
   * 30. Its bounds are expected to grow by one pixel on each side, giving 9, 9, 22, 22.
   */
  private final Paintable square = new RectangleOwner(Color.RED).painterFor(new Rectangle2D.Double(10, 10, 20, 20));

  /**
   * The returned array is row-major, so pixel (x, y) sits at index y * 40 + x. A new ARGB image
   * starts fully transparent, so any pixel left unpainted reads as 0.
   */
  private static int[] pixels(Consumer<Graphics2D> painting) {
    BufferedImage image = new BufferedImage(40, 40, BufferedImage.TYPE_INT_ARGB);
    Graphics2D g = image.createGraphics();
    painting.accept(g);
    g.dispose();
    return image.getRGB(0, 0, 40, 40, null, 0, 40);
  }

  @Test
  public void rectanglePainterDrawsTheOutlineInItsColour() {
    int[] pixels = pixels(square::paint);
    // Index 10 * 40 + 10 is the corner (10, 10). Index 30 * 40 + 20 is (20, 30) on the bottom
    // edge. Index 20 * 40 + 20 is the centre, which must stay empty.
    assertEquals(Color.RED.getRGB(), pixels[10 * 40 + 10]);
    assertEquals(Color.RED.getRGB(), pixels[30 * 40 + 20]);
    assertEquals(0, pixels[20 * 40 + 20]);
    assertEquals(new Rectangle(9, 9, 22, 22), square.getBounds());
  }

  @Test
  public void cachedPainterPaintsTheSameWithAndWithoutItsCache() {
    CachedPainter painter = new CachedPainter(square);
    int[] direct = pixels(painter::paint);
    Paintable cached = painter.asPaintable();

    // Painting twice through the paintable checks that a repeat paint, which may be served from
    // the cache, still matches the direct paint.
    assertArrayEquals(direct, pixels(cached::paint));
    assertArrayEquals(direct, pixels(cached::paint));
    assertFalse(painter.isCachingEnabled());
    assertEquals(new Rectangle(9, 9, 22, 22), cached.getBounds());
  }

  @Test
  public void clipboardGivesTheGraphBackUnderTheGraphFlavor() throws Exception {
    LayoutGraph graph = new LayoutGraph();
    Clipboard clipboard = new Clipboard("test");
    clipboard.setContents(GraphFlavors.createTransferable(graph), null);
    assertSame(graph, clipboard.getData(GraphFlavors.getGraphFlavor()));

    Transferable transferable = clipboard.getContents(null);
    // A separately built flavor still retrieves the graph, because DataFlavor equality compares
    // MIME type and representation class, not object identity.
    assertSame(graph, transferable.getTransferData(new DataFlavor(LayoutGraph.class, "Graph")));
    assertFalse(transferable.isDataFlavorSupported(DataFlavor.stringFlavor));
    assertThrows(UnsupportedFlavorException.class,
        () -> transferable.getTransferData(DataFlavor.stringFlavor));
  }

  @Test
  public void wheelZoomsInAwayFromTheUserAndOutTowardsThem() {
    WheelHost host = new WheelHost();
    // A wheel rotation of -1 means turning away from the user in AWT. With a scroll amount of 3,
    // it is expected to raise the zoom to 1.25, and the rotation of +1 below brings it back to
    // 1.0.
    host.dispatchEvent(new MouseWheelEvent(host, MouseWheelEvent.MOUSE_WHEEL, 0, 0, 5, 5, 0, false,
        MouseWheelEvent.WHEEL_UNIT_SCROLL, 3, -1));
    assertEquals(1.25, host.getZoom(), 1e-9);
    host.dispatchEvent(new MouseWheelEvent(host, MouseWheelEvent.MOUSE_WHEEL, 0, 0, 5, 5, 0, false,
        MouseWheelEvent.WHEEL_UNIT_SCROLL, 3, 1));
    assertEquals(1.0, host.getZoom(), 1e-9);
  }

  @Test
  public void bindingHandsItsEdgeToTheOwner() {
    LayoutGraph graph = new LayoutGraph();
    GraphEdge edge = graph.createEdge(graph.createNode(1, 1), graph.createNode(1, 1));
    List calls = new ArrayList();
    // The owner records a label and the edge for each call, so the check covers both the order of
    // the calls and the edge passed to them.
    Task binding = new Binding(new RenderOwner() {
      public void attach(GraphEdge e) {
        calls.add("attach");
        calls.add(e);
      }

      public void detach(GraphEdge e) {
        calls.add("detach");
        calls.add(e);
      }
    }, edge);

    binding.attach();
    binding.detach();

    assertEquals(Arrays.asList("attach", edge, "detach", edge), calls);
  }
}
