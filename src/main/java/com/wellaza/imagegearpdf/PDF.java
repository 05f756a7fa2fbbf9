/*
 * Wraps the native PDF engine object. getInstance returns a wrapper around an address the wrapper
 * does not own, and the configuration, initialize, terminate and close methods pass that address
 * to IGPDFJNI. Documents come from createDocument, which returns a wrapper that owns its document.
 */
package com.wellaza.imagegearpdf;

public class PDF {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  protected PDF(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(PDF obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        IGPDFJNI.delete_PDF(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  /**
   * Passes false for ownership, so delete on this wrapper only zeroes its address and never calls
   * delete_PDF. Each call creates a fresh wrapper around whatever address the native side returns.
   */
  public static PDF getInstance() {
    return new PDF(IGPDFJNI.PDF_getInstance(), false);
  }
  
  public void setSolutionName(String pszName) {
    IGPDFJNI.PDF_setSolutionName(swigCPtr, this, pszName);
  }
  
  public void setSolutionKey(long lPart0, long lPart1, long lPart2, long lPart3) {
    IGPDFJNI.PDF_setSolutionKey(swigCPtr, this, lPart0, lPart1, lPart2, lPart3);
  }
  
  public void setOEMLicenseKey(String pszName) {
    IGPDFJNI.PDF_setOEMLicenseKey(swigCPtr, this, pszName);
  }
  
  public void setPDFResources(String pszPath) {
    IGPDFJNI.PDF_setPDFResources(swigCPtr, this, pszPath);
  }
  
  public void initialize() {
    IGPDFJNI.PDF_initialize(swigCPtr, this);
  }
  
  public void terminate() {
    IGPDFJNI.PDF_terminate(swigCPtr, this);
  }
  
  public void close() {
    IGPDFJNI.PDF_close(swigCPtr, this);
  }
  
  public Document createDocument() {
    return new Document(IGPDFJNI.PDF_createDocument(swigCPtr, this), true);
  }
  
}
