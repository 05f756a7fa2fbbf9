/*
 * Runs the library end to end from the command line, with args[0] the image file and args[1] an
 * existing directory that receives both outputs. The library needs its resource path and
 * initialize() before any document is made, and terminate() comes last. The saved file is reopened
 * in a second document to print its page count as a check.
 */
import com.wellaza.imagegearpdf.*;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

// Puts an image on a new page, renders the page to page0.png and saves out.pdf, linearized.
public class ImageToPdf {
  public static void main(String[] args) throws Exception {
    Path out = Paths.get(args[1]);
    PDF pdf = PDF.getInstance();
    pdf.setPDFResources("/usr/share/poppler");
    pdf.initialize();
    System.out.println(new ProUtility().GetVersion());

    Document document = pdf.createDocument();
    document.insertBlankPage(0);
    AddImageOptions image = new AddImageOptions();
    // Units are points with the origin at the lower-left corner, as ImageTest shows: on the
    // 612x792 default page the image spans x 72..540, leaving 72 each side, and y 360..711, so its
    // top sits 81 points below the page top.
    image.setX(72);
    image.setY(360);
    image.setWidth(468);
    image.setHeight(351);
    image.setCompressionType(CompressionType.JpegCompression);
    document.getPage(0).addImage(args[0], image);

    RenderOptions render = new RenderOptions();
    // At 96 dpi the 612x792 page renders to 816x1056 pixels (points times 96/72).
    render.setResolution(96);
    render.setSmoothingFlags(SmoothingFlags.SmoothText | SmoothingFlags.SmoothImage);
    Files.write(out.resolve("page0.png"), document.getPage(0).render(render));

    SaveOptions save = new SaveOptions();
    save.setLinearized(true);
    String saved = out.resolve("out.pdf").toString();
    document.saveDocument(saved, save);

    Document reopened = pdf.createDocument();
    reopened.openDocument(saved);
    System.out.println("pages: " + reopened.getPageCount());
    pdf.terminate();
  }
}
