/*
 * Tests placing images on pages: before each test a solid red 16x8 PNG is encoded in memory, and
 * each test adds it to pages of a fresh document, renders them through RenderTest.render and
 * samples pixels. assertColor compares the red, green and blue bytes separately, each within 40,
 * so small differences from lossy encodings pass.
 */
package com.wellaza.imagegearpdf;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import javax.imageio.ImageIO;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ImageTest {
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();
  private Document document;
  private byte[] png;

  @Before
  public void start() throws Exception {
    PDF.getInstance().initialize();
    document = PDF.getInstance().createDocument();
    BufferedImage image = new BufferedImage(16, 8, BufferedImage.TYPE_INT_RGB);
    Graphics2D graphics = image.createGraphics();
    graphics.setColor(Color.RED);
    graphics.fillRect(0, 0, 16, 8);
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    ImageIO.write(image, "png", out);
    png = out.toByteArray();
  }

  private static void assertColor(int expected, BufferedImage image, int x, int y) {
    // Shifts 0, 8 and 16 pick blue, green and red; alpha is ignored. For 0xff0000 a pixel with red
    // 230, green 10 and blue 0 passes.
    for (int shift = 0; shift < 24; shift += 8)
      assertEquals("(" + x + ", " + y + ")", expected >> shift & 0xff, image.getRGB(x, y) >> shift & 0xff, 40);
  }

  @Test
  public void placesEachCompressionType() throws Exception {
    File file = folder.newFile("image.png");
    Files.write(file.toPath(), png);
    // Page index equals the type, which works on an empty document only if the constants run from
    // 0 without gaps; the later insert at index 6 and the refused type 6 in reportsErrors rely on
    // there being six.
    for (int type = CompressionType.NoneCompression; type <= CompressionType.Jbig2Compression; type++) {
      document.insertBlankPage(type, 100, 100);
      AddImageOptions options = new AddImageOptions();
      options.setX(10);
      options.setY(20);
      options.setWidth(40);
      options.setHeight(30);
      options.setCompressionType(type);
      // Even types pass the bytes and odd types the file path, so both overloads are covered.
      if (type % 2 == 0)
        document.getPage(type).addImage(png, options);
      else
        document.getPage(type).addImage(file.getPath(), options);
      // At 72 dpi one point is one pixel; the image spans x 10..50 and, counted from the top of
      // the 100-point page, rows 50..80. So (12,78) lies near its lower-left corner, (48,52) near
      // its upper-right, and each outside point is two pixels beyond an edge.
      BufferedImage page = RenderTest.render(document.getPage(type), 72, SmoothingFlags.NoSmoothing);
      // These two bilevel encodings turn the red image black, so black is expected.
      boolean bilevel = type == CompressionType.CCITTCompression || type == CompressionType.Jbig2Compression;
      assertColor(bilevel ? 0 : 0xff0000, page, 12, 78);
      assertColor(bilevel ? 0 : 0xff0000, page, 48, 52);
      for (int[] outside : new int[][] {{8, 65}, {52, 65}, {30, 82}, {30, 48}})
        assertColor(0xffffff, page, outside[0], outside[1]);
    }
    document.insertBlankPage(6, 100, 100);
    // With null options the image sits at its natural 16x8 size in the lower-left corner, covering
    // x 0..16 and rows 92..100, so (18,93) is just right of it and (14,90) just above.
    document.getPage(6).addImage(png, null);
    BufferedImage page = RenderTest.render(document.getPage(6), 72, SmoothingFlags.NoSmoothing);
    assertColor(0xff0000, page, 14, 93);
    assertColor(0xffffff, page, 18, 93);
    assertColor(0xffffff, page, 14, 90);
    File saved = folder.newFile();
    document.saveDocument(saved.getPath(), null);
    String text = new String(Files.readAllBytes(saved.toPath()), "ISO-8859-1");
    for (String filter : new String[] {"CCITTFax", "Flate", "DCT", "JPX", "JBIG2"})
      assertTrue(filter, text.contains("/Filter /" + filter + "Decode"));
    // Six pieces means exactly five /Filter entries, one per compressing type, so the uncompressed
    // and default-options images and everything else in the file carry none.
    assertEquals(6, text.split("/Filter").length);
  }

  @Test
  public void reportsErrors() {
    document.insertBlankPage(0);
    Page page = document.getPage(0);
    AddImageOptions options = new AddImageOptions();
    options.setCompressionType(6);
    RuntimeException e = assertThrows(RuntimeException.class, () -> page.addImage(png, options));
    assertEquals("unknown compression type", e.getMessage());
    e = assertThrows(RuntimeException.class, () -> page.addImage("missing.png", null));
    assertTrue(e.getMessage(), e.getMessage().contains("missing.png"));
    // Bytes that are not a readable image are refused.
    assertThrows(RuntimeException.class, () -> page.addImage(new byte[] {1, 2, 3}, null));
    page.close();
    e = assertThrows(RuntimeException.class, () -> page.addImage(png, null));
    assertEquals("page is closed", e.getMessage());
  }
}
