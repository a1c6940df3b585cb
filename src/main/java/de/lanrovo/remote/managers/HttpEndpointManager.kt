/*
 * Maps the stored environment to the REST API base URL, which callers read through
 * EndpointManager.endpointUrl.
 */
package de.lanrovo.remote.managers

import de.lanrovo.common.feature.domain.environment.Environment
import de.lanrovo.data.datasources.user.EnvironmentDataSource
import de.lanrovo.data.managers.EndpointManager
import javax.inject.Inject

class HttpEndpointManager @Inject constructor(
    private val environmentStorageDataSource: EnvironmentDataSource,
) : EndpointManager {

    /**
     * The environment is fetched lazily on the first endpointUrl read and then reused, so a later
     * switch is not picked up by this instance.
     */
    private val environment by lazy { environmentStorageDataSource.environment }

    override val endpointUrl get() =
        when (environment) {
            Environment.DEV -> "https://api.dev.pretrade.example"
            Environment.STAGING -> "https://api.staging.pretrade.example"
            Environment.PRODUCTION -> "https://api.broker.example"
        }
}
