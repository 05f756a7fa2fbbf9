// Stand-in for the native PDF library that IGPDFJNI binds to: documents on qpdf, rendering on
// poppler-cpp, images on Magick++.
#include "IGPDF.h"
#include <stdexcept>
#include <Magick++.h>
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

void Document::openDocument(const char *) {
  throw notImplemented();
}

void Document::close() {
  throw notImplemented();
}

void Document::saveDocument(const char *, SaveOptions *) {
  throw notImplemented();
}

void Document::deletePage(unsigned int) {
  throw notImplemented();
}

Page Document::getPage(unsigned int) {
  throw notImplemented();
}

unsigned int Document::getPageCount() {
  throw notImplemented();
}

void Document::insertBlankPage(unsigned int, int, int) {
  throw notImplemented();
}

void Document::insertBlankPage(unsigned int) {
  throw notImplemented();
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
