/*
 * Paints a horizontal 6-wide edge from (10, 50) to (90, 50) into a white 100 x 100 image with
 * FramedEdgePainter and checks pixels: the inside takes the colour stored under fillColorKey, the
 * frame is drawn in the graphics colour black, and arrow heads are filled or drawn open by their
 * shape. It also checks the strokes the painter derives from the edge's line stroke.
 */
package app.table;

import static org.junit.Assert.*;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.GeneralPath;
import java.awt.image.BufferedImage;
import org.junit.Test;

public class FramedEdgePainterTest {
  private static final int WHITE = 0xffffff, BLACK = 0, RED = 0xff0000;

  private BufferedImage paint(ArrowShape arrow, Color fill) {
    return paint(arrow, fill, false);
  }

  /** Paints through EdgePainter.paint, or straight through paintEdge under a 1-wide stroke. */
  private BufferedImage paint(ArrowShape arrow, Color fill, boolean direct) {
    GraphHost edge = new GraphHost();
    GeneralPath path = new GeneralPath();
    path.moveTo(10, 50);
    path.lineTo(90, 50);
    edge.setPath(path);
    edge.setLineStroke(StrokeStyle.getInstance(6, (byte) 0));
    edge.setTargetArrow(arrow);
    edge.setProperty(FramedEdgePainter.fillColorKey, fill);
    BufferedImage image = new BufferedImage(100, 100, BufferedImage.TYPE_INT_RGB);
    Graphics2D g = image.createGraphics();
    g.setColor(Color.WHITE);
    g.fillRect(0, 0, 100, 100);
    g.setColor(Color.BLACK);
    // The painter takes its context from this hint; the key accepts only GraphicsContext values,
    // as refusesAnotherValueUnderTheContextKey checks.
    g.setRenderingHint(GraphicsContext.KEY, new GraphicsContext());
    if (direct) {
      // paintEdge runs with the graphics stroke left at its default width of 1, so the test shows
      // that the frame follows the edge's own stroke.
      new FramedEdgePainter().paintEdge(edge, null, path, g, false);
    }
    else {
      new FramedEdgePainter().paint(edge, g);
    }
    return image;
  }

  private static int rgb(BufferedImage image, int x, int y) {
    // getRGB puts alpha in the top byte; masking keeps only the RGB bits so results compare with
    // the constants above.
    return image.getRGB(x, y) & 0xffffff;
  }

  /** Counts the pixels of the colour above the line's frame, where only an arrow head reaches. */
  private static int aboveFrame(BufferedImage image, int colour) {
    int count = 0;
    // Rows 0 to 46 lie above the frame, since the 6-wide line centred on y 50 reaches y 47 at the
    // top.
    for (int y = 0; y < 47; y++) {
      for (int x = 0; x < 100; x++) {
        count += rgb(image, x, y) == colour ? 1 : 0;
      }
    }
    return count;
  }

  @Test
  public void fillsTheFramedEdgeAndItsArrowHead() {
    BufferedImage image = paint(ArrowShape.STANDARD, Color.RED);
    assertEquals(RED, rgb(image, 50, 50));
    // Black at y 47 and 53, three from the centre, is the frame at the stroke's edges; black at x
    // 7 is the square cap reaching 3 past the start at 10, and y 45 stays white.
    assertEquals(BLACK, rgb(image, 50, 47));
    assertEquals(BLACK, rgb(image, 50, 53));
    assertEquals(BLACK, rgb(image, 7, 50));
    assertEquals(WHITE, rgb(image, 50, 45));
    assertTrue(aboveFrame(image, RED) > 0);
  }

  @Test
  public void framesTheEdgeStrokeWhateverTheCallersStroke() {
    BufferedImage image = paint(ArrowShape.NONE, Color.RED, true);
    // Red at y 52 and black at y 53 put the frame where painting through paint puts it.
    assertEquals(RED, rgb(image, 50, 52));
    assertEquals(BLACK, rgb(image, 50, 53));
  }

  @Test
  public void drawsAnOpenArrowOnItsOwn() {
    BufferedImage image = paint(ArrowShape.OPEN_LINE, Color.RED);
    assertEquals(RED, rgb(image, 50, 50));
    // An open arrow leaves no red above the frame but some black, so its head is drawn without
    // fill.
    assertEquals(0, aboveFrame(image, RED));
    assertTrue(aboveFrame(image, BLACK) > 0);
  }

  @Test
  public void leavesTheInsideUnfilledWithoutAFillColour() {
    assertEquals(WHITE, rgb(paint(ArrowShape.NONE, null), 50, 50));
  }

  @Test(expected = IllegalArgumentException.class)
  public void refusesAnotherValueUnderTheContextKey() {
    new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics()
        .setRenderingHint(GraphicsContext.KEY, "not a context");
  }

  @Test
  public void outlinesWithOneUnitAndDrawsNonSolidLinesSolid() {
    GraphHost edge = new GraphHost();
    float[] dash = {5, 2};
    edge.setLineStroke(new StrokeStyle(4, BasicStroke.CAP_BUTT, BasicStroke.JOIN_ROUND, 3, dash, 1));
    BasicStroke outline = (BasicStroke) new FramedEdgePainter().strokeFor(edge, false);
    // The outline stroke is 1 wide but keeps the dash array of a custom stroke.
    assertEquals(1f, outline.getLineWidth(), 0);
    assertArrayEquals(dash, outline.getDashArray(), 0);

    edge.setLineStroke(new StrokeStyle(2.6f, (byte) 1));
    StrokeStyle line = (StrokeStyle) new FramedEdgePainter().lineStroke(edge, false);
    // A dashed StrokeStyle of width 2.6 comes back solid, with style 0 and width 3.
    assertEquals(0, line.getStyle());
    assertEquals(3f, line.getLineWidth(), 0);
  }
}
