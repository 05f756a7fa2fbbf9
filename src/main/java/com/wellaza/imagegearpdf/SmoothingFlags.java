/*
 * Bit flags, each a single bit from 1 to 8, combined with bitwise OR; NoSmoothing is 0.
 */
package com.wellaza.imagegearpdf;

public final class SmoothingFlags {
  public final static int NoSmoothing = 0;
  public final static int SmoothText = 1 << 0;
  public final static int SmoothLineArt = 1 << 1;
  public final static int SmoothImage = 1 << 2;
  public final static int EnhanceLines = 1 << 3;
  
}
