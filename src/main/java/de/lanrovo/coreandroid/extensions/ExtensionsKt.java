/*
 * getExhaustive is an identity helper that returns its argument unchanged with the same type T.
 */
package de.lanrovo.coreandroid.extensions;

@SuppressWarnings("unused")
public final class ExtensionsKt {
    public static <T> T getExhaustive(T t) {
        return t;
    }
}
