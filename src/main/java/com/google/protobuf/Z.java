/*
 * Declares a package-private interface Z that has no methods.
 */
package com.google.protobuf;

interface Z {
}
