/*
 * Integer codes for image compression, numbered 0 to 5. They are passed as plain ints, not as an
 * enum type.
 */
package com.wellaza.imagegearpdf;

public final class CompressionType {
  public final static int NoneCompression = 0;
  public final static int CCITTCompression = 1;
  public final static int DeflateCompression = 2;
  public final static int JpegCompression = 3;
  public final static int Jpeg2000Compression = 4;
  public final static int Jbig2Compression = 5;
  
}
