/*
 * Tests page rendering on page 0 of the two-page textAndLine.pdf resource, opened fresh before
 * each test. The render helper, also used by ImageTest, sets resolution and smoothing flags and
 * decodes the returned bytes with ImageIO, so page.render must return a format ImageIO reads.
 */
package com.wellaza.imagegearpdf;

import static org.junit.Assert.*;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import javax.imageio.ImageIO;
import org.junit.Before;
import org.junit.Test;

public class RenderTest {
  private Document document;

  @Before
  public void start() {
    PDF.getInstance().initialize();
    document = PDF.getInstance().createDocument();
    document.openDocument(DocumentTest.resource("textAndLine.pdf"));
  }

  static BufferedImage render(Page page, double dpi, int flags) throws Exception {
    RenderOptions options = new RenderOptions();
    options.setResolution(dpi);
    options.setSmoothingFlags(flags);
    return ImageIO.read(new ByteArrayInputStream(page.render(options)));
  }

  @Test
  public void rendersAtTheResolution() throws Exception {
    Page page = document.getPage(0);
    // The page must stay renderable after its whole document is deleted.
    document.delete();
    BufferedImage image = render(page, 100, SmoothingFlags.NoSmoothing);
    // The 200x100-point page at 100 dpi: 200*100/72 = 277.8 rounds to 278, and 100*100/72 = 138.9
    // to 139.
    assertEquals(278, image.getWidth());
    assertEquals(139, image.getHeight());
    assertEquals(0xffffffff, image.getRGB(270, 5));
    // Null options render at 72 dpi, one pixel per point, so the width is 200.
    assertEquals(200, ImageIO.read(new ByteArrayInputStream(page.render(null))).getWidth());
  }

  /**
   * Counts pixels whose blue byte is neither 0 nor 255, the in-between shades that smoothing
   * leaves on edges; a black-on-white render without smoothing gives 0.
   */
  private static int grayPixels(BufferedImage image) {
    int count = 0;
    for (int y = 0; y < image.getHeight(); y++)
      for (int x = 0; x < image.getWidth(); x++) {
        int blue = image.getRGB(x, y) & 0xff;
        count += blue != 0 && blue != 0xff ? 1 : 0;
      }
    return count;
  }

  @Test
  public void smoothsOnlyWhenAsked() throws Exception {
    Page page = document.getPage(0);
    assertEquals(0, grayPixels(render(page, 72, SmoothingFlags.NoSmoothing)));
    assertTrue(grayPixels(render(page, 72, SmoothingFlags.SmoothText)) > 0);
    assertTrue(grayPixels(render(page, 72, SmoothingFlags.SmoothLineArt)) > 0);
  }

  @Test
  public void refusesClosedAndDeletedPages() {
    Page page = document.getPage(0);
    // Unlike deleting the document, removing just this page from it makes the existing Page handle
    // refuse to render.
    document.deletePage(0);
    RuntimeException e = assertThrows(RuntimeException.class, () -> page.render(null));
    assertEquals("page is not in its document", e.getMessage());
    page.close();
    e = assertThrows(RuntimeException.class, () -> page.render(null));
    // Once the page is closed, that message replaces the deleted-page one.
    assertEquals("page is closed", e.getMessage());
  }
}
