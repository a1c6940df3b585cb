/*
 * Declares an empty public interface with no methods or constants.
 */
package org.bouncycastle.jcajce.provider.config;

public interface a {
}
