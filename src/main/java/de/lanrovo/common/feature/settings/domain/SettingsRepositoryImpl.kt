/*
 * Fetches the settings overview from the remote data source and maps it to the domain model. It
 * then drops the referral details unless the referral feature flag is enabled.
 */
package de.lanrovo.common.feature.settings.domain

import de.lanrovo.common.feature.flag.FeatureFlagProvider
import de.lanrovo.common.feature.flag.FeatureFlagReferral
import de.lanrovo.common.feature.settings.api.SettingsDataSource
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SettingsRepositoryImpl @Inject constructor(
    private val settingsRemoteDataSource: SettingsDataSource,
    private val featureFlagProvider: FeatureFlagProvider
) : SettingsRepository {
    /**
     * The flag is read inside map, so it is checked when each response arrives, not when this
     * method is called.
     */
    override fun settingsOverview(): Single<SettingsOverview> = settingsRemoteDataSource.getSettingsOverview()
        .map { it.mapToSettingsOverview() }
        .map { response ->
            // Referral details are hidden while the referral feature is disabled
            if (featureFlagProvider.isFeatureEnabled(FeatureFlagReferral.INSTANCE)) {
                response
            } else {
                // copy keeps every other field as mapped and replaces only referralDetails.
                response.copy(
                    referralDetails = null
                )
            }
        }
}
