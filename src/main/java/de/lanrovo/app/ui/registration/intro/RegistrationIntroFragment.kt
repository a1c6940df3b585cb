/*
 * Shows the registration intro screen: it wires taps on its view content to navigation or
 * view-model inputs and renders the view model's output streams. A click on the country selector
 * starts a search activity, and the chosen region comes back through onActivityResult into the
 * view model. Each output stream is observed on the main thread and added to the inherited
 * disposables. A waiting-list tap goes through the view model, which answers with a region that
 * opens the email-entry flow.
 */
package de.lanrovo.app.ui.registration.intro

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import de.lanrovo.app.R
import de.lanrovo.app.ui.registration.RegistrationActivity
import de.lanrovo.app.ui.registration.intro.countries.RegistrationCountrySearchActivity
import de.lanrovo.common.feature.models.Region
import de.lanrovo.coreandroid.base.BaseFragment
import de.lanrovo.coreandroid.navigation.WaitinglistNavigator
import de.lanrovo.coreandroid.selectcountry.BaseSearchFragment
import de.lanrovo.presentation.viewmodels.registration.intro.RegistrationIntroViewModel
import de.lanrovo.presentation.viewmodels.registration.intro.RegistrationIntroViewModelContract
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import timber.log.Timber
import javax.inject.Inject

class RegistrationIntroFragment : BaseFragment(R.layout.fragment_registration_intro) {

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Created lazily through the injected factory, so viewModelFactory must be injected before the
     * first access to viewModel.
     */
    private val viewModel: RegistrationIntroViewModelContract by viewModels<RegistrationIntroViewModel> { viewModelFactory }
    @Inject lateinit var waitinglistNavigator: WaitinglistNavigator

    override val trackingScreenName: String = RegistrationIntroFragment::class.java.simpleName

    /**
     * Assigned in onViewCreated; any access before that throws because the property is lateinit.
     */
    private lateinit var viewContent: RegistrationIntroViewContent

    /**
     * The picked country arrives later in onActivityResult, matched by
     * REQUEST_CODE_SELECT_COUNTRY.
     */
    private fun openCountrySelector() {
        startActivityForResult(
            Intent(requireActivity(), RegistrationCountrySearchActivity::class.java),
            REQUEST_CODE_SELECT_COUNTRY
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewContent = RegistrationIntroViewContent(view)
        setupView()
    }

    private fun setupView() {
        // Login opens the phone-number screen directly. The waiting-list tap only notifies the
        // view model, and navigation waits for its showWaitingList emission.
        viewContent.loginButtonClicked = { openPhoneInputScreen() }
        viewContent.waitingListButtonClicked = { viewModel.input.showWaitingListClicked() }
        viewContent.countrySelectorClicked = { openCountrySelector() }
    }

    override fun registerSubscriptions() {
        super.registerSubscriptions()

        // Observed on the main thread because each emission updates views. An error is only logged
        // and ends that one subscription.
        viewModel.output.buttonType
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { buttonType ->
                    viewContent.updateButtonVisibility(buttonType)
                }
            )
            .addTo(disposables)

        viewModel.output.selectedCountryName
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { countryName ->
                    viewContent.selectedCountryName(countryName)
                    viewContent.showCountrySelectionSection()
                }
            )
            .addTo(disposables)

        viewModel.output.selectedCountryFlagUrl
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { flagUrl ->
                    viewContent.loadCountryIcon(flagUrl)
                }
            )
            .addTo(disposables)

        viewModel.output.showWaitingList
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { region ->
                    showWaitingList(region)
                }
            )
            .addTo(disposables)
    }

    private fun openPhoneInputScreen() {
        val startScreen = RegistrationActivity.StartScreen.RegistrationPhoneNumber
        RegistrationActivity.start(requireActivity(), startScreen)
    }

    private fun showWaitingList(region: Region) {
        waitinglistNavigator.openEnterEmail(requireActivity(), region)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled or failed result is ignored, whatever its request code.
        if (resultCode != Activity.RESULT_OK) return

        when (requestCode) {
            REQUEST_CODE_SELECT_COUNTRY -> {
                val returnedRegion = BaseSearchFragment.getReturnedRegion(data)
                // If no region can be read from the result, the current selection stays unchanged.
                returnedRegion?.let { viewModel.input.selectCountry(it) }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Request code for the country search; onActivityResult compares against it to find that
         * result.
         */
        private const val REQUEST_CODE_SELECT_COUNTRY = 1221

        fun newInstance() = RegistrationIntroFragment()
    }
}
