// Stand-in for the native PDF library that IGPDFJNI binds to: documents on qpdf, rendering on
// poppler-cpp, images on Magick++.
#include "IGPDF.h"
#include <stdexcept>
#include <Magick++.h>
#include <qpdf/QPDFWriter.hh>
#include <poppler/cpp/poppler-global.h>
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

void Page::close() {
  throw notImplemented();
}

std::vector<char> Page::render(RenderOptions *) {
  throw notImplemented();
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
