/*
 * Declares an empty final class; it has no members of its own.
 */
package okio;

public final class O {
}
