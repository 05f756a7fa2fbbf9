// Stand-in for the native PDF library that IGPDFJNI binds to: the classes and members the Java
// calls, built on qpdf (documents), poppler-cpp (rendering) and Magick++ (images).
#pragma once
#include <memory>
#include <string>
#include <vector>
#include <qpdf/QPDF.hh>

enum CompressionType { NoneCompression = 0, CCITTCompression = 1, DeflateCompression = 2, JpegCompression = 3, Jpeg2000Compression = 4, Jbig2Compression = 5 };
enum SmoothingFlags { NoSmoothing = 0, SmoothText = 1 << 0, SmoothLineArt = 1 << 1, SmoothImage = 1 << 2, EnhanceLines = 1 << 3 };

class SaveOptions;
class RenderOptions;
class AddImageOptions;
class Document;

class PDF {
public:
  ~PDF() {}
  static PDF &getInstance();
  void setSolutionName(const char *pszName);
  void setSolutionKey(unsigned int lPart0, unsigned int lPart1, unsigned int lPart2, unsigned int lPart3);
  void setOEMLicenseKey(const char *pszName);
  void setPDFResources(const char *pszPath);
  void initialize();
  void terminate();
  void close();
  Document createDocument();
private:
  PDF() {}
  bool initialized = false;
  bool licenceGiven = false;
  std::string resources;
};

class Page;

class Document {
public:
  ~Document() {}
  void openDocument(const char *fileName);
  void close();
  void saveDocument(const char *fileName, SaveOptions *options);
  void deletePage(unsigned int pageNumber);
  Page getPage(unsigned int pageNumber);
  unsigned int getPageCount();
  void insertBlankPage(unsigned int pageNumber, int iWidth, int iHeight);
  void insertBlankPage(unsigned int pageNumber);
private:
  friend class PDF;
  Document(std::shared_ptr<QPDF> qpdf) : qpdf(qpdf) {}
  QPDF &open();
  QPDFObjectHandle pageAt(unsigned int pageNumber, bool end);
  std::shared_ptr<QPDF> qpdf;
};

class Page {
public:
  void close();
  std::vector<char> render(RenderOptions *options);
  void addImage(const std::vector<char> &data, AddImageOptions *options);
  void addImage(const char *fileName, AddImageOptions *options);
private:
  friend class Document;
  Page(std::shared_ptr<QPDF> qpdf, QPDFObjectHandle page) : qpdf(qpdf), page(page) {}
  QPDF &open();
  std::shared_ptr<QPDF> qpdf;
  QPDFObjectHandle page;
};

class AddImageOptions {
public:
  AddImageOptions() {}
  int getX() { return x; }
  void setX(int value) { x = value; }
  int getY() { return y; }
  void setY(int value) { y = value; }
  int getWidth() { return width; }
  void setWidth(int value) { width = value; }
  int getHeight() { return height; }
  void setHeight(int value) { height = value; }
  int getCompressionType() { return compressionType; }
  void setCompressionType(int value) { compressionType = value; }
private:
  int x = 0, y = 0, width = 0, height = 0, compressionType = NoneCompression;
};

class RenderOptions {
public:
  RenderOptions() {}
  double getResolution() { return resolution; }
  void setResolution(double value) { resolution = value; }
  int getSmoothingFlags() { return smoothingFlags; }
  void setSmoothingFlags(int value) { smoothingFlags = value; }
private:
  double resolution = 72;
  int smoothingFlags = NoSmoothing;
};

class SaveOptions {
public:
  SaveOptions() {}
  bool getLinearized() { return linearized; }
  void setLinearized(bool value) { linearized = value; }
private:
  bool linearized = false;
};

class ProUtility {
public:
  ProUtility() {}
  ~ProUtility() {}
  const char *GetVersion();
private:
  std::string version;
};
