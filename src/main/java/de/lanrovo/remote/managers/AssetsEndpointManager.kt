/*
 * Picks the assets base URL for the stored environment and exposes it through
 * EndpointManager.endpointUrl.
 */
package de.lanrovo.remote.managers

import de.lanrovo.common.feature.domain.environment.Environment
import de.lanrovo.data.datasources.user.EnvironmentDataSource
import de.lanrovo.data.managers.EndpointManager
import javax.inject.Inject

class AssetsEndpointManager @Inject constructor(
    private val environmentStorageDataSource: EnvironmentDataSource,
) : EndpointManager {

    /**
     * The environment is read once on first use and then cached, so later environment changes in
     * the data source are not seen here.
     */
    private val environment by lazy { environmentStorageDataSource.environment }

    override val endpointUrl get() =
        when (environment) {
            Environment.DEV -> "https://assets.dev.pretrade.example"
            Environment.STAGING -> "https://assets.staging.pretrade.example"
            Environment.PRODUCTION -> "https://assets.broker.example"
        }
}
