/*
 * Declares the native entry points that the wrapper classes in this package call, and loads the
 * native library when the class is first initialized. Each instance method appears as a static
 * function: jarg1 is the raw native address, jarg1_ is the Java wrapper that holds it, and the
 * call's own arguments follow. Option objects are passed the same way, as an address plus their
 * wrapper. Constructors appear as new_ functions that return an address, and destructors as
 * delete_ functions that take one.
 */
package com.wellaza.imagegearpdf;

public class IGPDFJNI {
  static {
    System.loadLibrary("IGPDF");
  }

  /**
   * Called only from PDF.delete, and only for wrappers that own their address; wrappers from
   * getInstance never do.
   */
  public final static native void delete_PDF(long jarg1);
  public final static native long PDF_getInstance();
  public final static native void PDF_setSolutionName(long jarg1, PDF jarg1_, String jarg2);
  /**
   * The solution key arrives as four separate long parts, which are passed through unchanged.
   */
  public final static native void PDF_setSolutionKey(long jarg1, PDF jarg1_, long jarg2, long jarg3, long jarg4, long jarg5);
  public final static native void PDF_setOEMLicenseKey(long jarg1, PDF jarg1_, String jarg2);
  public final static native void PDF_setPDFResources(long jarg1, PDF jarg1_, String jarg2);
  public final static native void PDF_initialize(long jarg1, PDF jarg1_);
  public final static native void PDF_terminate(long jarg1, PDF jarg1_);
  public final static native void PDF_close(long jarg1, PDF jarg1_);
  public final static native long PDF_createDocument(long jarg1, PDF jarg1_);
  public final static native void delete_Document(long jarg1);
  public final static native void Document_openDocument(long jarg1, Document jarg1_, String jarg2);
  public final static native void Document_close(long jarg1, Document jarg1_);
  /**
   * Passing the wrapper along with each address keeps that Java object reachable during the native
   * call, so its finalizer cannot free the memory while the call is running.
   */
  public final static native void Document_saveDocument(long jarg1, Document jarg1_, String jarg2, long jarg3, SaveOptions jarg3_);
  public final static native void Document_deletePage(long jarg1, Document jarg1_, long jarg2);
  public final static native long Document_getPage(long jarg1, Document jarg1_, long jarg2);
  public final static native long Document_getPageCount(long jarg1, Document jarg1_);
  /**
   * The __SWIG_0 and __SWIG_1 suffixes keep apart the overloads of one native method as separate
   * static functions. _0 takes a width and height, and _1 takes only the page number.
   */
  public final static native void Document_insertBlankPage__SWIG_0(long jarg1, Document jarg1_, long jarg2, int jarg3, int jarg4);
  public final static native void Document_insertBlankPage__SWIG_1(long jarg1, Document jarg1_, long jarg2);
  public final static native void Page_close(long jarg1, Page jarg1_);
  /**
   * Returns the rendered page as a Java byte array.
   */
  public final static native byte[] Page_render(long jarg1, Page jarg1_, long jarg2, RenderOptions jarg2_);
  /**
   * The image overloads differ by source: _0 takes image bytes held in memory, and _1 takes a file
   * name.
   */
  public final static native void Page_addImage__SWIG_0(long jarg1, Page jarg1_, byte[] jarg2, long jarg3, AddImageOptions jarg3_);
  public final static native void Page_addImage__SWIG_1(long jarg1, Page jarg1_, String jarg2, long jarg3, AddImageOptions jarg3_);
  public final static native void delete_Page(long jarg1);
  public final static native long new_AddImageOptions();
  public final static native int AddImageOptions_getX(long jarg1, AddImageOptions jarg1_);
  public final static native void AddImageOptions_setX(long jarg1, AddImageOptions jarg1_, int jarg2);
  public final static native int AddImageOptions_getY(long jarg1, AddImageOptions jarg1_);
  public final static native void AddImageOptions_setY(long jarg1, AddImageOptions jarg1_, int jarg2);
  public final static native int AddImageOptions_getWidth(long jarg1, AddImageOptions jarg1_);
  public final static native void AddImageOptions_setWidth(long jarg1, AddImageOptions jarg1_, int jarg2);
  public final static native int AddImageOptions_getHeight(long jarg1, AddImageOptions jarg1_);
  public final static native void AddImageOptions_setHeight(long jarg1, AddImageOptions jarg1_, int jarg2);
  public final static native int AddImageOptions_getCompressionType(long jarg1, AddImageOptions jarg1_);
  public final static native void AddImageOptions_setCompressionType(long jarg1, AddImageOptions jarg1_, int jarg2);
  public final static native void delete_AddImageOptions(long jarg1);
  public final static native long new_RenderOptions();
  public final static native double RenderOptions_getResolution(long jarg1, RenderOptions jarg1_);
  public final static native void RenderOptions_setResolution(long jarg1, RenderOptions jarg1_, double jarg2);
  public final static native int RenderOptions_getSmoothingFlags(long jarg1, RenderOptions jarg1_);
  public final static native void RenderOptions_setSmoothingFlags(long jarg1, RenderOptions jarg1_, int jarg2);
  public final static native void delete_RenderOptions(long jarg1);
  public final static native long new_SaveOptions();
  public final static native boolean SaveOptions_getLinearized(long jarg1, SaveOptions jarg1_);
  public final static native void SaveOptions_setLinearized(long jarg1, SaveOptions jarg1_, boolean jarg2);
  public final static native void delete_SaveOptions(long jarg1);
  public final static native long new_ProUtility();
  public final static native void delete_ProUtility(long jarg1);
  public final static native String ProUtility_GetVersion(long jarg1, ProUtility jarg1_);
}
