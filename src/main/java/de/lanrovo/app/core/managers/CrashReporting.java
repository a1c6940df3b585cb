package de.lanrovo.app.core.managers;

public interface CrashReporting {

    /**
     * This method is expected to perform initialization of the crash reporting solution.
     */
    void init();
}
