/*
 * A final class with one public shouldLock() check whose declared result is boolean.
 */
package de.lanrovo.app.core.managers.impls;

public final class LockStrategy {
    public final boolean shouldLock() {
        throw null;
    }
}
