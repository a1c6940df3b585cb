/*
 * Declares an empty final class G that has no fields or methods.
 */
package com.google.firebase.sessions;

public final class G {
}
