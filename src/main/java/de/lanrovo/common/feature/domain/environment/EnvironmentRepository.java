/*
 * Supplies the current Environment synchronously through a single getter.
 */
package de.lanrovo.common.feature.domain.environment;

public interface EnvironmentRepository {
    Environment getEnvironment();
}
