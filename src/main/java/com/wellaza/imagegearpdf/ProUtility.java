/*
 * Wraps a native utility object that the public constructor allocates and owns. GetVersion asks
 * the native side for a version string, and delete or finalize frees the object at most once.
 */
package com.wellaza.imagegearpdf;

public class ProUtility {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  protected ProUtility(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(ProUtility obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        IGPDFJNI.delete_ProUtility(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public ProUtility() {
    this(IGPDFJNI.new_ProUtility(), true);
  }
  
  public String GetVersion() {
    return IGPDFJNI.ProUtility_GetVersion(swigCPtr, this);
  }
  
}
