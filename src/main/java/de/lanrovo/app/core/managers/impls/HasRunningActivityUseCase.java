/*
 * A final class with one public invoke() operation whose declared result is boolean.
 */
package de.lanrovo.app.core.managers.impls;

public final class HasRunningActivityUseCase {
    public final boolean invoke() {
        throw null;
    }
}
