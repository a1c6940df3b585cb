/*
 * Declares an empty final class b that has no fields or methods.
 */
package com.google.mlkit.vision.text.latin;

public final class b {
}
