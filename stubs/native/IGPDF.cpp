// Stand-in for the native PDF library that IGPDFJNI binds to: documents on qpdf, rendering on
// poppler-cpp, images on Magick++.
#include "IGPDF.h"
#include <stdexcept>
#include <Magick++.h>
#include <qpdf/Pl_Buffer.hh>
#include <qpdf/Pl_Flate.hh>
#include <qpdf/QPDFPageObjectHelper.hh>
#include <qpdf/QPDFWriter.hh>
#include <poppler/cpp/poppler-document.h>
#include <poppler/cpp/poppler-page.h>
#include <poppler/cpp/poppler-page-renderer.h>
#include <poppler/cpp/poppler-version.h>

PDF &PDF::getInstance() {
  static PDF instance;
  return instance;
}

// The stand-in makes no licence key and grants none: a licence given here is refused.
void PDF::setSolutionName(const char *) {
  licenceGiven = true;
}

void PDF::setSolutionKey(unsigned int, unsigned int, unsigned int, unsigned int) {
  licenceGiven = true;
}

void PDF::setOEMLicenseKey(const char *) {
  licenceGiven = true;
}

void PDF::setPDFResources(const char *pszPath) {
  resources = pszPath ? pszPath : "";
}

void PDF::initialize() {
  if (licenceGiven)
    throw std::runtime_error("the licence was refused");
  if (!resources.empty())
    poppler::set_data_dir(resources);
  Magick::InitializeMagick(nullptr);
  initialized = true;
}

void PDF::terminate() {
  initialized = false;
}

void PDF::close() {
  *this = PDF();
}

Document PDF::createDocument() {
  if (!initialized)
    throw std::runtime_error("PDF library is not initialized");
  std::shared_ptr<QPDF> qpdf = QPDF::create();
  qpdf->emptyPDF();
  return Document(qpdf);
}

QPDF &Document::open() {
  if (!qpdf)
    throw std::runtime_error("document is closed");
  return *qpdf;
}

// The page at pageNumber; with end, the page count is taken too and gives a null handle.
QPDFObjectHandle Document::pageAt(unsigned int pageNumber, bool end) {
  const std::vector<QPDFObjectHandle> &pages = open().getAllPages();
  if (pageNumber < pages.size())
    return pages[pageNumber];
  if (end && pageNumber == pages.size())
    return QPDFObjectHandle();
  throw std::runtime_error("page number " + std::to_string(pageNumber) + " is past the end");
}

void Document::openDocument(const char *fileName) {
  std::shared_ptr<QPDF> opened = QPDF::create();
  opened->processFile(fileName);
  qpdf = opened;
}

void Document::close() {
  qpdf.reset();
}

void Document::saveDocument(const char *fileName, SaveOptions *options) {
  QPDFWriter writer(open(), fileName);
  // Streams are written as the library stored them.
  writer.setCompressStreams(false);
  writer.setDecodeLevel(qpdf_dl_none);
  writer.setLinearization(options && options->getLinearized());
  writer.write();
}

void Document::deletePage(unsigned int pageNumber) {
  open().removePage(pageAt(pageNumber, false));
}

Page Document::getPage(unsigned int pageNumber) {
  return Page(qpdf, pageAt(pageNumber, false));
}

unsigned int Document::getPageCount() {
  return open().getAllPages().size();
}

void Document::insertBlankPage(unsigned int pageNumber, int iWidth, int iHeight) {
  QPDFObjectHandle before = pageAt(pageNumber, true);
  QPDFObjectHandle page = open().makeIndirectObject(QPDFObjectHandle::parse(
    "<< /Type /Page /MediaBox [0 0 " + std::to_string(iWidth) + " " + std::to_string(iHeight) + "] /Resources << >> >>"));
  if (before.isInitialized())
    qpdf->addPageAt(page, true, before);
  else
    qpdf->addPage(page, false);
}

void Document::insertBlankPage(unsigned int pageNumber) {
  insertBlankPage(pageNumber, 612, 792);
}

QPDF &Page::open() {
  if (!qpdf)
    throw std::runtime_error("page is closed");
  return *qpdf;
}

void Page::close() {
  qpdf.reset();
}

std::vector<char> Page::render(RenderOptions *options) {
  RenderOptions defaults;
  if (!options)
    options = &defaults;
  const std::vector<QPDFObjectHandle> &pages = open().getAllPages();
  size_t index = 0;
  while (index < pages.size() && pages[index].getObjGen() != page.getObjGen())
    ++index;
  if (index == pages.size())
    throw std::runtime_error("page is not in its document");
  QPDFWriter writer(*qpdf);
  writer.setOutputMemory();
  writer.write();
  std::shared_ptr<Buffer> buffer = writer.getBufferSharedPointer();
  std::unique_ptr<poppler::document> document(
    poppler::document::load_from_raw_data((const char *)buffer->getBuffer(), buffer->getSize()));
  std::unique_ptr<poppler::page> source(document->create_page(index));
  poppler::page_renderer renderer;
  int flags = options->getSmoothingFlags();
  renderer.set_render_hint(poppler::page_renderer::text_antialiasing, flags & SmoothText);
  // poppler-cpp has no hint for images alone: SmoothImage turns on antialiasing as SmoothLineArt does.
  renderer.set_render_hint(poppler::page_renderer::antialiasing, flags & (SmoothLineArt | SmoothImage));
  if (flags & EnhanceLines)
    renderer.set_line_mode(poppler::page_renderer::line_solid);
  double dpi = options->getResolution();
  poppler::image image = renderer.render_page(source.get(), dpi, dpi);
  Magick::Image png(image.width(), image.height(), "BGRP", Magick::CharPixel, image.const_data());
  Magick::Blob blob;
  png.write(&blob, "PNG");
  return std::vector<char>((const char *)blob.data(), (const char *)blob.data() + blob.length());
}

static std::string encode(Magick::Image image, const char *format) {
  Magick::Blob blob;
  image.write(&blob, format);
  return std::string((const char *)blob.data(), blob.length());
}

static std::string deflate(const std::string &data) {
  Pl_Buffer buffer("image");
  Pl_Flate flate("deflate", &buffer, Pl_Flate::a_deflate);
  flate.writeString(data);
  flate.finish();
  std::shared_ptr<Buffer> deflated = buffer.getBufferSharedPointer();
  return std::string((const char *)deflated->getBuffer(), deflated->getSize());
}

static std::string bigEndian(unsigned int value) {
  return {char(value >> 24), char(value >> 16), char(value >> 8), char(value)};
}

// A JBIG2 segment: number, type, no referred-to segments, page 1, data length, data.
static std::string segment(int number, char type, const std::string &data) {
  return bigEndian(number) + type + '\0' + '\1' + bigEndian(data.size()) + data;
}

static void placeImage(QPDF &qpdf, QPDFObjectHandle page, Magick::Image image, AddImageOptions *options) {
  AddImageOptions defaults;
  if (!options)
    options = &defaults;
  int w = image.columns(), h = image.rows();
  std::string data, filter = "null", parms = "null", space = " /ColorSpace /DeviceRGB /BitsPerComponent 8";
  image.depth(8);
  image.type(Magick::TrueColorType);
  switch (options->getCompressionType()) {
  case NoneCompression:
    data = encode(image, "RGB");
    break;
  case DeflateCompression:
    data = deflate(encode(image, "RGB"));
    filter = "/FlateDecode";
    break;
  case JpegCompression:
    data = encode(image, "JPEG");
    filter = "/DCTDecode";
    break;
  case Jpeg2000Compression:
    data = encode(image, "JP2");
    filter = "/JPXDecode";
    space = "";
    break;
  case CCITTCompression:
  case Jbig2Compression:
    image.type(Magick::BilevelType);
    data = encode(image, "GROUP4");
    space = " /ColorSpace /DeviceGray /BitsPerComponent 1";
    if (options->getCompressionType() == CCITTCompression) {
      filter = "/CCITTFaxDecode";
      parms = "<< /K -1 /Columns " + std::to_string(w) + " /Rows " + std::to_string(h) + " >>";
    } else {
      // No JBIG2 encoder is served: a generic region with MMR set carries the Group 4 data.
      std::string size = bigEndian(w) + bigEndian(h);
      data = segment(0, 48, size + std::string(11, '\0')) + segment(1, 39, size + std::string(9, '\0') + '\1' + data);
      filter = "/JBIG2Decode";
    }
    break;
  default:
    throw std::runtime_error("unknown compression type");
  }
  QPDFObjectHandle xobject = qpdf.newStream();
  xobject.replaceDict(QPDFObjectHandle::parse("<< /Type /XObject /Subtype /Image /Width " + std::to_string(w) +
                                              " /Height " + std::to_string(h) + space + " >>"));
  xobject.replaceStreamData(data, QPDFObjectHandle::parse(filter), QPDFObjectHandle::parse(parms));
  QPDFPageObjectHelper helper(page);
  QPDFObjectHandle resources = helper.getAttribute("/Resources", true);
  if (!resources.isDictionary())
    page.replaceKey("/Resources", resources = QPDFObjectHandle::newDictionary());
  int suffix = 1;
  std::string name = resources.getUniqueResourceName("/Im", suffix);
  resources.mergeResources(QPDFObjectHandle::parse(&qpdf, "<< /XObject << " + name + " " + xobject.unparse() + " >> >>"));
  std::string width = std::to_string(options->getWidth() ? options->getWidth() : w);
  std::string height = std::to_string(options->getHeight() ? options->getHeight() : h);
  // The page's own content runs inside q ... Q, so the image is placed in default user space.
  helper.addPageContents(qpdf.newStream("q\n"), true);
  helper.addPageContents(qpdf.newStream("Q q " + width + " 0 0 " + height + " " + std::to_string(options->getX()) +
                                        " " + std::to_string(options->getY()) + " cm " + name + " Do Q\n"), false);
}

void Page::addImage(const std::vector<char> &data, AddImageOptions *options) {
  QPDF &document = open();
  placeImage(document, page, Magick::Image(Magick::Blob(data.data(), data.size())), options);
}

void Page::addImage(const char *fileName, AddImageOptions *options) {
  QPDF &document = open();
  placeImage(document, page, Magick::Image(fileName), options);
}

const char *ProUtility::GetVersion() {
  version = "IGPDF stand-in on qpdf " + QPDF::QPDFVersion() + ", poppler " + poppler::version_string() +
            ", " + MagickCore::GetMagickVersion(nullptr);
  return version.c_str();
}
