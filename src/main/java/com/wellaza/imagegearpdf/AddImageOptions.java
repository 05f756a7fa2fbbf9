/*
 * Wraps a native record of settings for placing an image on a page. The constructor allocates that
 * record, and each getter and setter reads or writes one of its fields through IGPDFJNI using the
 * stored address. Page.addImage reads the record through getCPtr. The native memory is freed at
 * most once, by delete or finalize, and the address is zero afterwards.
 */
package com.wellaza.imagegearpdf;

public class AddImageOptions {
  /**
   * Address of the native record; zero once it has been freed.
   */
  private transient long swigCPtr;
  /**
   * True when this wrapper must free the record. It is cleared before freeing, so a second delete
   * cannot free the record again.
   */
  protected transient boolean swigCMemOwn;
  
  protected AddImageOptions(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(AddImageOptions obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        IGPDFJNI.delete_AddImageOptions(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  /**
   * Allocates a new native record and takes ownership of it.
   */
  public AddImageOptions() {
    this(IGPDFJNI.new_AddImageOptions(), true);
  }
  
  public int getX() {
    return IGPDFJNI.AddImageOptions_getX(swigCPtr, this);
  }
  
  public void setX(int value) {
    IGPDFJNI.AddImageOptions_setX(swigCPtr, this, value);
  }
  
  public int getY() {
    return IGPDFJNI.AddImageOptions_getY(swigCPtr, this);
  }
  
  public void setY(int value) {
    IGPDFJNI.AddImageOptions_setY(swigCPtr, this, value);
  }
  
  public int getWidth() {
    return IGPDFJNI.AddImageOptions_getWidth(swigCPtr, this);
  }
  
  public void setWidth(int value) {
    IGPDFJNI.AddImageOptions_setWidth(swigCPtr, this, value);
  }
  
  public int getHeight() {
    return IGPDFJNI.AddImageOptions_getHeight(swigCPtr, this);
  }
  
  public void setHeight(int value) {
    IGPDFJNI.AddImageOptions_setHeight(swigCPtr, this, value);
  }
  
  public int getCompressionType() {
    return IGPDFJNI.AddImageOptions_getCompressionType(swigCPtr, this);
  }
  
  /**
   * Stores a plain int; nothing here checks it against the CompressionType constants.
   */
  public void setCompressionType(int value) {
    IGPDFJNI.AddImageOptions_setCompressionType(swigCPtr, this, value);
  }
  
}
