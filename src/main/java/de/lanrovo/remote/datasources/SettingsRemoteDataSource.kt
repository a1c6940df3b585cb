/*
 * Serves the settings overview and IBAN from the injected SettingsApi. Each result is converted
 * with mappers from the settings feature module into RemoteSettingsModel types.
 */
package de.lanrovo.remote.datasources

import de.lanrovo.common.feature.settings.api.SettingsDataSource
import de.lanrovo.common.feature.settings.api.mapToIban
import de.lanrovo.common.feature.settings.api.mapToSettingsOverview
import de.lanrovo.common.feature.settings.api.models.remote.RemoteSettingsModel
import de.lanrovo.remote.apis.SettingsApi
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class SettingsRemoteDataSource @Inject constructor(
    private val settingsApi: SettingsApi,
) : SettingsDataSource {

    /**
     * API errors and mapper errors both end the Single with an error, and no fallback value is
     * supplied.
     */
    override fun getSettingsOverview(): Single<RemoteSettingsModel.SettingsOverview> =
        settingsApi.getOverview().map { remoteSettings -> remoteSettings.mapToSettingsOverview() }

    override fun getIban(): Single<RemoteSettingsModel.Iban> =
        settingsApi.getIban().map { it.mapToIban() }
}
