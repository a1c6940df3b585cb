package de.lanrovo.domain.managers;

/**
 * This manager is responsible for handling simple migrations of app data
 */
public interface MigrationManager {
    /**
     * Makes a migration if needed
     */
    void maybeMigrate();
}
