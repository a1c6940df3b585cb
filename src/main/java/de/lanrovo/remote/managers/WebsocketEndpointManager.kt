/*
 * Supplies the websocket base URL, with the wss scheme, for the stored environment through
 * EndpointManager.
 */
package de.lanrovo.remote.managers

import de.lanrovo.common.feature.domain.environment.Environment
import de.lanrovo.data.datasources.user.EnvironmentDataSource
import de.lanrovo.data.managers.EndpointManager
import javax.inject.Inject

class WebsocketEndpointManager @Inject constructor(
    private val environmentStorageDataSource: EnvironmentDataSource,
) : EndpointManager {

    private val environment by lazy { environmentStorageDataSource.environment }

    /**
     * The when has no else branch, so every Environment case must be listed here; a new
     * environment fails compilation until it gets a URL.
     */
    override val endpointUrl get() =
        when (environment) {
            Environment.DEV -> "wss://api.dev.pretrade.example"
            Environment.STAGING -> "wss://api.staging.pretrade.example"
            Environment.PRODUCTION -> "wss://api.broker.example"
        }
}
