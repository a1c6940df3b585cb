/*
 * Exposes the tax exemption order from the repository's settings overview as an Observable,
 * emitting nothing when the overview carries none.
 */
package de.lanrovo.common.feature.settings.domain.interactor

import de.lanrovo.common.feature.settings.domain.SettingsRepository
import de.lanrovo.common.feature.settings.domain.SettingsTaxExemptionOrder

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

class GetTaxExemptionUseCase @Inject constructor(
    private val settingsRepository: SettingsRepository
) {
    /**
     * The overview result becomes an Observable; filtering out null orders first means map emits
     * only non-null values.
     */
    operator fun invoke(): Observable<SettingsTaxExemptionOrder> =
        settingsRepository.settingsOverview().toObservable()
            .filter { settingsSearchResult -> settingsSearchResult.taxExemptionOrder != null }
            .map { settingsSearchResult -> settingsSearchResult.taxExemptionOrder }
}
