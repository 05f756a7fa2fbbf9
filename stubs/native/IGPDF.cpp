// Stand-in for the native PDF library that IGPDFJNI binds to: documents on qpdf, rendering on
// poppler-cpp, images on Magick++.
#include "IGPDF.h"
#include <stdexcept>
#include <Magick++.h>
#include <qpdf/QPDFWriter.hh>
#include <poppler/cpp/poppler-document.h>
#include <poppler/cpp/poppler-page.h>
#include <poppler/cpp/poppler-page-renderer.h>
#include <poppler/cpp/poppler-version.h>

static std::runtime_error notImplemented() {
  return std::runtime_error("not implemented");
}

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

void PDF::setPDFResources(const char *pszName) {
  resources = pszName ? pszName : "";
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

void Page::addImage(const std::vector<char> &, AddImageOptions *) {
  throw notImplemented();
}

void Page::addImage(const char *, AddImageOptions *) {
  throw notImplemented();
}

const char *ProUtility::GetVersion() {
  version = "IGPDF stand-in on qpdf " + QPDF::QPDFVersion() + ", poppler " + poppler::version_string() +
            ", " + MagickCore::GetMagickVersion(nullptr);
  return version.c_str();
}
