/*
 * Tests the PDF singleton's lifecycle: createDocument fails until initialize succeeds and fails
 * again after terminate. Setting any licence value makes the next initialize fail and leaves the
 * library unusable, while close followed by initialize recovers. The version string must name
 * qpdf, poppler and ImageMagick, each followed by a major.minor number.
 */
package com.wellaza.imagegearpdf;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

public class LibraryTest {
  /**
   * All tests share this one instance, so each starts by closing it.
   */
  private final PDF pdf = PDF.getInstance();

  @Before
  public void closeLibrary() {
    pdf.close();
  }

  @Test
  public void startsAndStops() {
    RuntimeException e = assertThrows(RuntimeException.class, pdf::createDocument);
    assertEquals("PDF library is not initialized", e.getMessage());
    pdf.setPDFResources("/usr/share/poppler");
    pdf.initialize();
    pdf.createDocument().delete();
    pdf.terminate();
    assertThrows(RuntimeException.class, pdf::createDocument);
  }

  @Test
  public void refusesEveryLicence() {
    for (Runnable licence : new Runnable[] {() -> pdf.setSolutionName("solution"),
        () -> pdf.setSolutionKey(1, 2, 3, 4), () -> pdf.setOEMLicenseKey("key")}) {
      // Closing before each licence drops the previous one, so every refusal comes from the single
      // setting just made.
      pdf.close();
      licence.run();
      RuntimeException e = assertThrows(RuntimeException.class, pdf::initialize);
      assertTrue(e.getMessage(), e.getMessage().contains("licence was refused"));
      assertThrows(RuntimeException.class, pdf::createDocument);
    }
    // After close no licence is set, so initialize succeeds.
    pdf.close();
    pdf.initialize();
    pdf.createDocument().delete();
  }

  @Test
  public void tellsTheVersion() {
    String version = new ProUtility().GetVersion();
    assertTrue(version, version.matches(".*qpdf \\d+\\.\\d+.*poppler \\d+\\.\\d+.*ImageMagick \\d+\\.\\d+.*"));
  }
}
