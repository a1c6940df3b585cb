/*
 * Country search step of tax residency registration, built on a shared search fragment. Two view
 * model streams are observed on the main thread: a chosen result opens the add-tax-residency
 * screen in the same container, and an error signal shows a FATCA dialog stored in infoDialog.
 */
package de.lanrovo.app.ui.registration.taxresidency.taxresidencycountrysearch

import android.os.Bundle

import androidx.fragment.app.viewModels

import de.lanrovo.app.R
import de.lanrovo.app.ui.registration.taxresidency.addtaxresidency.RegistrationAddTaxResidencyFragment
import de.lanrovo.coreandroid.extensions.createFatcaErrorDialog
import de.lanrovo.coreandroid.extensions.showFragment
import de.lanrovo.coreandroid.selectcountry.BaseSearchFragment
import de.lanrovo.coreandroid.selectcountry.SimpleSearchViewModelContract
import de.lanrovo.coreandroid.selectcountry.entities.SimpleSearchModel
import de.lanrovo.presentation.viewmodels.simplesearch.TaxResidenciesCountrySearchViewModel

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy

import timber.log.Timber

class RegistrationTaxResidencyCountrySearchFragment : BaseSearchFragment() {

    override val trackingScreenName: String = this::class.java.simpleName

    /**
     * Created lazily through the injected factory; the contract property below returns this same
     * instance.
     */
    private val taxResidencyViewModel: TaxResidenciesCountrySearchViewModel by viewModels { viewModelFactory }

    override val viewModel: SimpleSearchViewModelContract
        get() = taxResidencyViewModel

    override fun registerSubscriptions() {
        // Keeps the base class subscriptions before adding this screen's own.
        super.registerSubscriptions()
        disposables += viewModel.output.selectedItem()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = Timber::e,
                        onNext = ::searchFragment
                )

        // Each emission replaces infoDialog with a newly created dialog.
        disposables += viewModel.output
            .showFatcaErrorDialog()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = {
                    infoDialog = requireActivity().createFatcaErrorDialog()
                }
            )
    }

    /**
     * Passes the result's prefix text and icon URL to the add screen, which is shown in the
     * frameFragment container through the parent fragment manager.
     */
    private fun searchFragment(entry: SimpleSearchModel.SearchResult) {
        val fragment = RegistrationAddTaxResidencyFragment.newInstance(entry.prefixText, entry.iconUrl)
        parentFragmentManager.showFragment(R.id.frameFragment, fragment)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        const val EXCLUDED_ENTRIES_KEY = "extra.arrayList.excluded_entries"

        /**
         * Stores the codes under EXCLUDED_ENTRIES_KEY, the same key the host activity reads from
         * its intent.
         */
        fun newInstance(selectedCountryCodes: ArrayList<String>) = RegistrationTaxResidencyCountrySearchFragment().apply {
            arguments = Bundle().apply {
                putStringArrayList(EXCLUDED_ENTRIES_KEY, selectedCountryCodes)
            }
        }
    }
}
