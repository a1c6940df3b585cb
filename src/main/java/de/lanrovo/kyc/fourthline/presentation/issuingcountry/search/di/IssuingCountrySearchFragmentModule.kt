/*
 * Contributes the issuing-country search view model to the multibound view model map under its own
 * class key. The country list is read from the fragment and passed to the view model together with
 * the flag-URL lookup and the tracking manager.
 */
package de.lanrovo.kyc.fourthline.presentation.issuingcountry.search.di

import androidx.lifecycle.ViewModel
import de.lanrovo.common.feature.models.Region
import de.lanrovo.coreandroid.tracking.SimpleTrackingManager
import de.lanrovo.domain.interactor.assets.GetFlagUrl
import de.lanrovo.kyc.fourthline.presentation.issuingcountry.search.IssuingCountrySearchFragment
import de.lanrovo.kyc.fourthline.presentation.issuingcountry.search.IssuingCountrySearchViewModel
import dagger.Provides
import dagger.Module
import dagger.multibindings.IntoMap
import de.lanrovo.coreandroid.di.ViewModelKey

@Module
class IssuingCountrySearchFragmentModule {

    @Provides
    @IntoMap
    @ViewModelKey(IssuingCountrySearchViewModel::class)
    fun bindViewModel(
        fragment: IssuingCountrySearchFragment,
        getFlagUrl: GetFlagUrl,
        simpleTrackingManager: SimpleTrackingManager
    ): ViewModel {
        // The list is taken from the injected fragment instance, so this provider can only run
        // where that fragment is already in the graph.
        val countries: List<Region> = IssuingCountrySearchFragment.getCountries(fragment)
        return IssuingCountrySearchViewModel(countries, getFlagUrl, simpleTrackingManager)
    }
}
