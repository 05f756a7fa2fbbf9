/*
 * Declares an empty public class with no fields or methods.
 */
package com.wellaza.imagegearpdf;

public class IGPDF {
}
