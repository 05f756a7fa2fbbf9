/*
 * Wraps a native PDF document that is reached only through its stored address, and each method
 * passes that address and this object to IGPDFJNI. PDF.createDocument creates instances and hands
 * ownership to the wrapper. getPage builds a new owning Page wrapper on every call, so two calls
 * for the same page number give two separate wrappers, and each is freed on its own.
 */
package com.wellaza.imagegearpdf;

public class Document {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  protected Document(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(Document obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        IGPDFJNI.delete_Document(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public void openDocument(String fileName) {
    IGPDFJNI.Document_openDocument(swigCPtr, this, fileName);
  }
  
  public void close() {
    IGPDFJNI.Document_close(swigCPtr, this);
  }
  
  /**
   * A null options object sends address zero to the native call.
   */
  public void saveDocument(String fileName, SaveOptions options) {
    IGPDFJNI.Document_saveDocument(swigCPtr, this, fileName, SaveOptions.getCPtr(options), options);
  }
  
  public void deletePage(long pageNumber) {
    IGPDFJNI.Document_deletePage(swigCPtr, this, pageNumber);
  }
  
  public Page getPage(long pageNumber) {
    return new Page(IGPDFJNI.Document_getPage(swigCPtr, this, pageNumber), true);
  }
  
  public long getPageCount() {
    return IGPDFJNI.Document_getPageCount(swigCPtr, this);
  }
  
  /**
   * The overloads map to separate native entry points by suffix; this one also passes a width and
   * a height.
   */
  public void insertBlankPage(long pageNumber, int iWidth, int iHeight) {
    IGPDFJNI.Document_insertBlankPage__SWIG_0(swigCPtr, this, pageNumber, iWidth, iHeight);
  }
  
  public void insertBlankPage(long pageNumber) {
    IGPDFJNI.Document_insertBlankPage__SWIG_1(swigCPtr, this, pageNumber);
  }
  
}
