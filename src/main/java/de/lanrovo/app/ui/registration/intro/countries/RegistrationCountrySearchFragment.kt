/*
 * Country search screen built on BaseSearchFragment. It hands a RegistrationCountrySearchViewModel
 * to the base class as its viewModel. On top of the base subscriptions, it passes each item that
 * the view model emits as selected to sendResult on the main thread.
 */
package de.lanrovo.app.ui.registration.intro.countries

import androidx.fragment.app.viewModels
import de.lanrovo.common.feature.domain.environment.GetEnvironmentUseCase
import de.lanrovo.coreandroid.selectcountry.BaseSearchFragment
import de.lanrovo.coreandroid.selectcountry.SimpleSearchViewModelContract
import de.lanrovo.presentation.viewmodels.simplesearch.RegistrationCountrySearchViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject
import timber.log.Timber

/**
 * Screen for a simple search of countries
 */
class RegistrationCountrySearchFragment: BaseSearchFragment() {

    @Inject
    lateinit var environmentUseCase: GetEnvironmentUseCase

    /**
     * Created lazily on first access, using the viewModelFactory from the base class.
     */
    private val searchViewModel by viewModels<RegistrationCountrySearchViewModel> {
        viewModelFactory }

    override val trackingScreenName = this::class.java.simpleName

    override fun registerSubscriptions() {
        super.registerSubscriptions()

        // The subscription is added to disposables so it is released with them. Errors are only
        // logged, and because an error ends this stream, later selections are no longer forwarded.
        disposables += viewModel.output
                .selectedItem()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = {Timber.e(it)},
                        onNext = { sendResult(it)})
    }

    override val viewModel: SimpleSearchViewModelContract get() = searchViewModel

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(): RegistrationCountrySearchFragment = RegistrationCountrySearchFragment()
    }
}
