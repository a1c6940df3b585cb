/*
 * Citizenship country search screen built on a shared search fragment. The factory method stores
 * the excluded country codes in the arguments, and the view model comes from the injected factory.
 * Two extra subscriptions, observed on the main thread, send the chosen item as a result and open
 * a FATCA error dialog.
 */
package de.lanrovo.app.ui.registration.citizenship.citizenshipcountrysearch

import android.os.Bundle

import androidx.fragment.app.viewModels

import de.lanrovo.coreandroid.extensions.createFatcaErrorDialog
import de.lanrovo.coreandroid.selectcountry.BaseSearchFragment
import de.lanrovo.coreandroid.selectcountry.SimpleSearchViewModelContract
import de.lanrovo.presentation.viewmodels.simplesearch.CitizenshipCountrySearchViewModel

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy

import timber.log.Timber

class RegistrationCitizenshipCountrySearchFragment : BaseSearchFragment() {

    companion object {
        fun newInstance(selectedCountryCodes: ArrayList<String>) =
            RegistrationCitizenshipCountrySearchFragment().apply {
                arguments = Bundle().apply {
                    // Uses the same key the activity reads its intent extra from.
                    putStringArrayList("extra.arrayList.excluded_entries", selectedCountryCodes)
                }
            }
    }

    /**
     * The property is typed as the base contract but created as CitizenshipCountrySearchViewModel,
     * so the factory must provide that class.
     */
    override val viewModel: SimpleSearchViewModelContract by viewModels<CitizenshipCountrySearchViewModel> { viewModelFactory }

    override val trackingScreenName: String = this::class.java.simpleName

    override fun registerSubscriptions() {
        super.registerSubscriptions()

        disposables += viewModel.output.selectedItem()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = ::sendResult
            )

        disposables += viewModel.output.showFatcaErrorDialog()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { infoDialog = requireActivity().createFatcaErrorDialog() }
            )
    }
}
