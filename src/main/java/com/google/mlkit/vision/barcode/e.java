/*
 * Declares an empty final class e that has no fields or methods.
 */
package com.google.mlkit.vision.barcode;

public final class e {
}
