/*
 * Stores the performance tag type chosen for each screen location under its own preference key.
 * keyForLocationType maps every LocationType to a fixed string, setTagType writes the enum's value
 * under that key, and getTagType reads the stored value back and converts it with
 * PerformanceTagType.mapToCurrentType.
 */
package de.lanrovo.domain.interactor.preferences

import de.lanrovo.common.feature.domain.preferences.PreferenceRepository
import de.lanrovo.domain.model.quotes.PerformanceTagType
import javax.inject.Inject

class PerformanceTagTypeUseCase @Inject constructor(private val preferenceRepository: PreferenceRepository) {

    enum class LocationType {
        PortfolioInstruments,
        PortfolioWatchlist,
        PortfolioHeader,
        InstrumentHeader,
        InstrumentPosition,
    }

    fun getTagType(locationType: LocationType): PerformanceTagType {
        return PerformanceTagType.mapToCurrentType(
            preferenceRepository.getPerformanceTagTypeAbstract(
                keyForLocationType(locationType)
            )
        )
    }

    fun setTagType(location: LocationType, performanceTagType: PerformanceTagType) {
        preferenceRepository.setPerformanceTagType(
            keyForLocationType(location),
            performanceTagType.value
        )
    }

    /**
     * These strings are the persisted keys, so renaming one means earlier stored choices for that
     * location are no longer read.
     */
    private fun keyForLocationType(type: LocationType): String {
        return when (type) {
            LocationType.PortfolioInstruments -> "portfolio_instruments"
            LocationType.PortfolioWatchlist -> "portfolio_watchlist"
            LocationType.PortfolioHeader -> "portfolio_header"
            LocationType.InstrumentHeader -> "instrument_header"
            LocationType.InstrumentPosition -> "instrument_position"
        }
    }
}
