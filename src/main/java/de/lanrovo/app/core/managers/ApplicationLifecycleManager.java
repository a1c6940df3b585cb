/*
 * Declares a single no-argument init() hook for implementations to fulfil.
 */
package de.lanrovo.app.core.managers;

public interface ApplicationLifecycleManager {

    void init();
}
