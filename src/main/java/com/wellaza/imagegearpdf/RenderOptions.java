/*
 * Wraps a native record of render settings that Page.render reads by address: a resolution as a
 * double and smoothing flags as an int. The constructor allocates and owns the record, and delete
 * or finalize frees it at most once.
 */
package com.wellaza.imagegearpdf;

public class RenderOptions {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  protected RenderOptions(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(RenderOptions obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        IGPDFJNI.delete_RenderOptions(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public RenderOptions() {
    this(IGPDFJNI.new_RenderOptions(), true);
  }
  
  public double getResolution() {
    return IGPDFJNI.RenderOptions_getResolution(swigCPtr, this);
  }
  
  public void setResolution(double value) {
    IGPDFJNI.RenderOptions_setResolution(swigCPtr, this, value);
  }
  
  public int getSmoothingFlags() {
    return IGPDFJNI.RenderOptions_getSmoothingFlags(swigCPtr, this);
  }
  
  /**
   * Stores the int without checking it. Each SmoothingFlags value is a single bit, so SmoothText |
   * SmoothImage = 1 | 4 = 5 sets both.
   */
  public void setSmoothingFlags(int value) {
    IGPDFJNI.RenderOptions_setSmoothingFlags(swigCPtr, this, value);
  }
  
}
