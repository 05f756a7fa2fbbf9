/*
 * Wraps a native page that comes from Document.getPage; the wrapper owns the page's address and
 * later frees it. render returns a picture of the page as bytes, following RenderOptions. The two
 * addImage overloads place an image, taken from memory or from a file, according to
 * AddImageOptions.
 */
package com.wellaza.imagegearpdf;

public class Page {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  protected Page(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(Page obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        IGPDFJNI.delete_Page(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  /**
   * Leaves swigCPtr and ownership unchanged, so a later delete or finalize still calls
   * delete_Page.
   */
  public void close() {
    IGPDFJNI.Page_close(swigCPtr, this);
  }
  
  public byte[] render(RenderOptions options) {
    return IGPDFJNI.Page_render(swigCPtr, this, RenderOptions.getCPtr(options), options);
  }
  
  public void addImage(byte[] data, AddImageOptions options) {
    IGPDFJNI.Page_addImage__SWIG_0(swigCPtr, this, data, AddImageOptions.getCPtr(options), options);
  }
  
  public void addImage(String fileName, AddImageOptions options) {
    IGPDFJNI.Page_addImage__SWIG_1(swigCPtr, this, fileName, AddImageOptions.getCPtr(options), options);
  }
  
}
