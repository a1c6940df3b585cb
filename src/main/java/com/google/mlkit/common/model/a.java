/*
 * Declares final class a, which extends b and adds no members of its own.
 */
package com.google.mlkit.common.model;

public final class a extends b {
}
