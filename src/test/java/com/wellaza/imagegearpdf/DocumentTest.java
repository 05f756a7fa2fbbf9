/*
 * Tests Document page handling against the shared PDF singleton: each test initializes the library
 * and takes a fresh document, and saved files land in a temporary folder removed after each test.
 * The save helper writes the document, reopens it to check the page count survives, and returns
 * the file as text so tests can search for page size arrays and the /Linearized marker.
 */
package com.wellaza.imagegearpdf;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DocumentTest {
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();
  private Document document;

  @Before
  public void start() {
    PDF.getInstance().initialize();
    document = PDF.getInstance().createDocument();
  }

  static String resource(String name) {
    // getResource returns null for a name not on the test classpath, so a missing resource fails
    // here rather than in openDocument.
    return DocumentTest.class.getResource("/" + name).getPath();
  }

  private String save(SaveOptions options) throws Exception {
    File file = folder.newFile();
    document.saveDocument(file.getPath(), options);
    Document saved = PDF.getInstance().createDocument();
    saved.openDocument(file.getPath());
    assertEquals(document.getPageCount(), saved.getPageCount());
    // ISO-8859-1 maps every byte to one char, so binary streams decode without loss and string
    // offsets equal file offsets.
    return new String(Files.readAllBytes(file.toPath()), "ISO-8859-1");
  }

  @Test
  public void createsInsertsAndSaves() throws Exception {
    assertEquals(0, document.getPageCount());
    document.insertBlankPage(0);
    // Inserting at 0 pushes the 612x792 page to index 1, and index 2 is then the end, giving
    // 200x100, 612x792, 300x400 in that order.
    document.insertBlankPage(0, 200, 100);
    document.insertBlankPage(2, 300, 400);
    assertEquals(3, document.getPageCount());
    String text = save(null);
    // The boxes must appear in the saved file in page order, and the first cannot sit at offset 0
    // because the header comes before it.
    int first = text.indexOf("[ 0 0 200 100 ]");
    int second = text.indexOf("[ 0 0 612 792 ]");
    assertTrue(first > 0 && second > first && text.indexOf("[ 0 0 300 400 ]") > second);
  }

  @Test
  public void opensAndDeletesAPage() throws Exception {
    document.openDocument(resource("textAndLine.pdf"));
    assertEquals(2, document.getPageCount());
    // The resource's first page is 200x100 and its second 100x50, so after deleting index 0 only
    // the 100x50 box remains.
    document.deletePage(0);
    String text = save(new SaveOptions());
    assertTrue(text.contains("[ 0 0 100 50 ]"));
    assertFalse(text.contains("[ 0 0 200 100 ]"));
  }

  @Test
  public void linearizesOnRequest() throws Exception {
    document.openDocument(resource("textAndLine.pdf"));
    assertFalse(save(new SaveOptions()).contains("/Linearized"));
    SaveOptions options = new SaveOptions();
    options.setLinearized(true);
    // A linearized file carries its marker near the start, so only the first 100 characters are
    // searched.
    assertTrue(save(options).substring(0, 100).contains("/Linearized"));
  }

  @Test
  public void reportsErrors() {
    document.insertBlankPage(0);
    // With one page, index 1 is past the end for get and delete but would be an append for insert,
    // so insert is tried at 2.
    for (Runnable call : new Runnable[] {() -> document.getPage(1), () -> document.deletePage(1),
        () -> document.insertBlankPage(2)}) {
      RuntimeException e = assertThrows(RuntimeException.class, call::run);
      assertTrue(e.getMessage(), e.getMessage().contains("past the end"));
    }
    RuntimeException e = assertThrows(RuntimeException.class, () -> document.openDocument("missing.pdf"));
    assertTrue(e.getMessage(), e.getMessage().contains("missing.pdf"));
    // A failed open leaves the document's existing page in place.
    assertEquals(1, document.getPageCount());
    document.close();
    e = assertThrows(RuntimeException.class, document::getPageCount);
    assertEquals("document is closed", e.getMessage());
    // Opening a file makes a closed document usable again.
    document.openDocument(resource("textAndLine.pdf"));
    assertEquals(2, document.getPageCount());
  }
}
