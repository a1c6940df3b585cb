/*
 * Declares a public, non-final class d that has no members.
 */
package com.google.mlkit.vision.barcode;

public class d {
}
