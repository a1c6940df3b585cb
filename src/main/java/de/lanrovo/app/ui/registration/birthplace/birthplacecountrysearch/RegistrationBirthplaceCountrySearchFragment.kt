/*
 * Country search screen for the birthplace step. It is built on BaseSearchFragment and backed by a
 * BirthplaceCountrySearchViewModel. newInstance stores the excluded country codes in the arguments
 * bundle. After the base subscriptions are registered, each item the view model emits as selected
 * goes to sendResult on the main thread.
 */
package de.lanrovo.app.ui.registration.birthplace.birthplacecountrysearch

import android.os.Bundle

import androidx.fragment.app.viewModels

import de.lanrovo.coreandroid.selectcountry.BaseSearchFragment
import de.lanrovo.coreandroid.selectcountry.SimpleSearchViewModelContract
import de.lanrovo.presentation.viewmodels.simplesearch.BirthplaceCountrySearchViewModel

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy

import timber.log.Timber

class RegistrationBirthplaceCountrySearchFragment : BaseSearchFragment() {

    override val trackingScreenName: String = this::class.java.simpleName

    /**
     * Created through viewModelFactory and scoped to this fragment. Callers see it only through
     * the contract type.
     */
    override val viewModel: SimpleSearchViewModelContract by viewModels<BirthplaceCountrySearchViewModel> { viewModelFactory }

    companion object {

        fun newInstance(selectedCountryCodes: ArrayList<String>): RegistrationBirthplaceCountrySearchFragment {
            return RegistrationBirthplaceCountrySearchFragment().apply {
                arguments = Bundle().apply {
                    // Uses the same key that the activity reads from its intent.
                    putStringArrayList("extra.arrayList.excluded_entries", selectedCountryCodes)
                }
            }
        }
    }

    override fun registerSubscriptions() {
        super.registerSubscriptions()
        // Added to disposables. An error is only logged, but it ends the stream, so later
        // selections are no longer delivered.
        disposables += viewModel.output.selectedItem()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = { Timber.e(it) }, onNext = { sendResult(it) })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
