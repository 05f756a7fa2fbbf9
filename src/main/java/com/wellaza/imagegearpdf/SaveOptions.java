/*
 * Wraps a native record of save settings that holds one linearized flag, which
 * Document.saveDocument reads by address. The constructor allocates and owns the record. delete
 * clears ownership before freeing, so a repeated delete or a later finalize does nothing.
 */
package com.wellaza.imagegearpdf;

public class SaveOptions {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  protected SaveOptions(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(SaveOptions obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        IGPDFJNI.delete_SaveOptions(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public SaveOptions() {
    this(IGPDFJNI.new_SaveOptions(), true);
  }
  
  public boolean getLinearized() {
    return IGPDFJNI.SaveOptions_getLinearized(swigCPtr, this);
  }
  
  public void setLinearized(boolean value) {
    IGPDFJNI.SaveOptions_setLinearized(swigCPtr, this, value);
  }
  
}
