/*
 * Declares a public generic interface z with type parameters F and T and no methods.
 */
package com.google.protobuf;

public interface z<F, T> {
}
