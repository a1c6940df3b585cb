/*
 * Shows a search over countries using a view model from the injected factory, and hands each item
 * emitted by its selectedItem output to sendResult. The countries arrive in the fragment arguments
 * set by newInstance, and getCountries reads them back.
 */
package de.lanrovo.kyc.fourthline.presentation.issuingcountry.search

import android.os.Bundle

import androidx.fragment.app.viewModels

import de.lanrovo.common.feature.models.Region
import de.lanrovo.coreandroid.selectcountry.BaseSearchFragment
import de.lanrovo.coreandroid.selectcountry.SimpleSearchViewModelContract

class IssuingCountrySearchFragment : BaseSearchFragment() {

    override val trackingScreenName: String = this::class.java.simpleName

    override val viewModel: SimpleSearchViewModelContract by viewModels<IssuingCountrySearchViewModel> { viewModelFactory }

    override fun registerSubscriptions() {
        super.registerSubscriptions()
        // Runs after the base subscriptions, so this adds to them rather than replacing them.
        observe(viewModel.output.selectedItem(), this::sendResult)
    }

    companion object {
        private const val EXTRA_COUNTRIES = "extra.parcelable.countries"

        fun newInstance(countries: ArrayList<Region>) =
            IssuingCountrySearchFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList(EXTRA_COUNTRIES, countries)
                }
            }

        /**
         * Works only on a fragment built by newInstance, and throws if the arguments or the list
         * are absent.
         */
        fun getCountries(fragment: IssuingCountrySearchFragment): List<Region> =
            fragment.requireArguments().getParcelableArrayList<Region>(EXTRA_COUNTRIES)
                ?: throw IllegalArgumentException("Missing countries")
    }
}
