/*
 * Reads the app's blocker state from the assets data source and stores the Android deprecated and
 * recommended versions in preferences, and also builds asset URLs for IBAN logos and country
 * flags. The IBAN logo URL uses the injected HTTP endpoint manager's base URL.
 */
package de.lanrovo.data.repositories.user

import de.lanrovo.common.feature.domain.preferences.PreferenceRepository
import de.lanrovo.data.datasources.user.AssetsDataSource
import de.lanrovo.data.managers.EndpointManager
import de.lanrovo.domain.repository.AssetsRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

@Singleton
class AssetsRepositoryImpl @Inject constructor(
    @Named("httpEndpointManager") private val endpointManager: EndpointManager,
    private val assetsDataSource: AssetsDataSource,
    internal val preferenceRepository: PreferenceRepository,
) : AssetsRepository {
    /**
     * The preference writes run only after the data source emits a state; if it fails, the
     * Completable fails and neither version is written.
     */
    override fun fetchBlockerState(): Completable =
        assetsDataSource.getBlockerState()
            .flatMapCompletable { state ->
                Completable.fromCallable {
                    // The deprecated version is written first; if this assignment throws, the
                    // recommended version is not written and the Completable fails.
                    preferenceRepository.deprecatedVersion = state.deprecatedVersion.android
                    preferenceRepository.recommendedVersion = state.recommendedVersion.android
                }
            }

    override fun getIbanLogoUrl(iban: String): Single<String> {
        // Single.just builds the string when this method is called, so endpointUrl is read then,
        // not on subscribe; the IBAN is inserted unencoded.
        return Single.just("${endpointManager.endpointUrl}/api/v1/iban-logo/${iban}")
    }

    override fun getFlagUrl(countryCode: String): String {
        // Called on the EndpointManager type, not on the injected instance.
        return EndpointManager.getFlagUrl(countryCode)
    }
}
