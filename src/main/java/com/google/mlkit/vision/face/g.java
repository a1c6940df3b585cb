/*
 * Declares an empty final class g that has no fields or methods.
 */
package com.google.mlkit.vision.face;

public final class g {
}
