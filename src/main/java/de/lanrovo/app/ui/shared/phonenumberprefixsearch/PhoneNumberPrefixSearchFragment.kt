/*
 * Specialises the shared search fragment for phone-number prefixes: it gets its view model from
 * the injected factory and, after the base subscriptions are registered, passes each item the view
 * model reports as selected to sendResult on the main thread.
 */
package de.lanrovo.app.ui.shared.phonenumberprefixsearch

import androidx.fragment.app.viewModels
import de.lanrovo.coreandroid.selectcountry.BaseSearchFragment
import de.lanrovo.coreandroid.selectcountry.SimpleSearchViewModelContract
import de.lanrovo.presentation.viewmodels.simplesearch.PhoneNumberSearchViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import timber.log.Timber

class PhoneNumberPrefixSearchFragment : BaseSearchFragment() {

    override val trackingScreenName = "registration_prefix_tel_number"

    /**
     * viewModels creates the view model lazily through viewModelFactory, scoped to this fragment,
     * and exposes it only through the contract type.
     */
    override val viewModel: SimpleSearchViewModelContract by viewModels<PhoneNumberSearchViewModel> { viewModelFactory }

    override fun registerSubscriptions() {
        super.registerSubscriptions()
        // Adding to disposables ties this subscription's lifetime to that collection; an error is
        // only logged and ends the stream without sending a result.
        disposables += viewModel.output.selectedItem()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = ::sendResult
            )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        fun newInstance() = PhoneNumberPrefixSearchFragment()
    }
}
