/*
 * A final class with one public display() operation that returns no value.
 */
package de.lanrovo.app.core.managers.impls;

public final class LockDisplayer {
    public final void display() {
        throw null;
    }
}
