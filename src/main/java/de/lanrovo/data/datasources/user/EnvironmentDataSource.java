/*
 * Returns the current Environment synchronously, with no reactive wrapper.
 */
package de.lanrovo.data.datasources.user;

import de.lanrovo.common.feature.domain.environment.Environment;

public interface EnvironmentDataSource {

    Environment getEnvironment();
}
