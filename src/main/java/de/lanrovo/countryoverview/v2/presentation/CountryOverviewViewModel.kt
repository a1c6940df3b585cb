package de.lanrovo.countryoverview.v2.presentation

import de.lanrovo.common.feature.models.Region
import de.lanrovo.common.tooling.rx.Consumable
import de.lanrovo.designsystem.common.foundation.TextData
import io.reactivex.rxjava3.core.Observable

/**
 * What the country overview screen shows and what it is told; each [CountryOverviewNode] supplies its own.
 */
interface CountryOverviewViewModel {
    val input: Input
    val output: Output

    interface Input {
        fun addCountryClicked()
        fun changeCountryClicked(region: Region)
        fun removeCountry(region: Region)
        fun submitButtonClicked()
        fun countryBlockedLearnMoreClicked()
        fun hideCountryBlockedDialog()
    }

    interface Output {
        val uiModel: Observable<CountryOverviewUiModel>
        val countryBlockedDialogState: Observable<CountryBlockedDialogState>
        /** The page that tells why a country is blocked, opened in the browser. */
        val showCountryBlockedLearnMoreDialog: Observable<Consumable<TextData>>
    }
}
