/*
 * Declares an empty final type with no fields or methods.
 */
package com.welrora.kyc;

public final class Profession {
}
