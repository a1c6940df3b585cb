/*
 * A registration screen that asks whether the user holds citizenship of their own jurisdiction and
 * of any other country. The two switches push their changes into the view model's input. The view
 * model's outputs then drive the submit button state, the toolbar loading indicator, the
 * jurisdiction wording, an inline error label, error dialogs and the move to the next screen. The
 * click handler and the initial button state are set in onViewCreated, while every stream
 * subscription is gathered into disposables in registerSubscriptions.
 */
package de.lanrovo.app.ui.registration.citizenship.citizenship

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.jakewharton.rxbinding4.widget.checkedChanges
import de.lanrovo.app.R
import de.lanrovo.app.ui.registration.citizenship.citizenshipselection.RegistrationCitizenshipSelectionFragment
import de.lanrovo.app.ui.registration.taxresidency.fatca.RegistrationFatcaFragment
import de.lanrovo.common.feature.models.Jurisdiction
import de.lanrovo.common.feature.models.Region
import de.lanrovo.coreandroid.ErrorDialogCreator
import de.lanrovo.coreandroid.base.BaseFragment
import de.lanrovo.coreandroid.extensions.setSupportToolbar
import de.lanrovo.coreandroid.extensions.showFragment
import de.lanrovo.coreandroid.ui.widget.TRFabButton
import de.lanrovo.coreandroid.ui.widget.toFabButtonState
import de.lanrovo.presentation.viewmodels.registration.citizenship.RegistrationCitizenshipViewModel
import de.lanrovo.presentation.viewmodels.registration.citizenship.RegistrationCitizenshipViewModelContract
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.android.synthetic.main.fragment_registration_citizenship.*
import timber.log.Timber
import javax.inject.Inject

class RegistrationCitizenshipFragment : BaseFragment(R.layout.fragment_registration_citizenship) {

    @Inject
    lateinit var errorDialogCreator: ErrorDialogCreator

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The delegate resolves lazily through viewModelFactory, so injection must finish before
     * viewModel is first read.
     */
    private val viewModel: RegistrationCitizenshipViewModelContract by viewModels<RegistrationCitizenshipViewModel> { viewModelFactory }

    /**
     * The screen name reported for tracking is the runtime class's simple name.
     */
    override val trackingScreenName = this::class.java.simpleName

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSupportToolbar(app_bar.toolbar)
        registerListeners()
    }

    override fun onPause() {
        // infoDialog is assigned by the showErrorDialog subscription, so any dialog it opened is
        // dismissed before the fragment pauses.
        infoDialog?.dismiss()
        super.onPause()
    }

    override fun registerSubscriptions() {
        // skipInitialValue drops the switch state emitted on subscribe, including a restored one,
        // so only real user toggles reach the view model.
        disposables += switchJurisdictionCitizenship.checkedChanges().skipInitialValue().subscribeBy(
            onError = Timber::e,
            onNext = { viewModel.input.hasJurisdictionCitizenship(it) }
        )
        disposables += switchOtherCitizenships.checkedChanges().skipInitialValue().subscribeBy(
            onError = Timber::e,
            onNext = { viewModel.input.hasOtherCitizenships(it) }
        )
        // The boolean is mapped to a FAB state and applied on the main thread, because it changes
        // views.
        disposables += viewModel.output.nextButtonEnabled()
            .observeOn(AndroidSchedulers.mainThread())
            .toFabButtonState()
            .subscribeBy(
                onError = Timber::e,
                onNext = { state -> fabSubmit.state = state }
            )
        disposables += viewModel.output.progressBarIsVisible()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = { progressVisible -> app_bar.setShowingLoading(progressVisible) }
            )
        disposables += viewModel.output.jurisdiction()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { jurisdiction ->
                renderCitizenshipText(jurisdiction)
            }
        // The when is an expression, so it must cover every next-screen type the contract defines.
        // Each emission builds a fresh fragment and swaps it into frameFragment.
        disposables += viewModel.output.showNextScreen()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = { screen ->
                    val fragment: BaseFragment = when (screen) {
                        is RegistrationCitizenshipViewModelContract.RegistrationCitizenshipNextScreen.FatcaScreen -> {
                            RegistrationFatcaFragment.newInstance()
                        }
                        is RegistrationCitizenshipViewModelContract.RegistrationCitizenshipNextScreen.CitizenshipSelectionScreen -> {
                            RegistrationCitizenshipSelectionFragment.newInstance()
                        }
                    }

                    parentFragmentManager.showFragment(R.id.frameFragment, fragment)
                }
            )
        disposables += viewModel.output.showErrorDialog()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = { type ->
                    infoDialog = errorDialogCreator.create(type, requireActivity())
                }
            )
        // The view model decides when the missing-citizenship message shows; true shows it and
        // false hides it.
        disposables += viewModel.output.showNoCitizenshipError()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = { showError ->
                    textError.isVisible = showError
                }
            )
    }

    private fun renderCitizenshipText(jurisdiction: Jurisdiction) {
        // Only DE, AT and FR have localised wording. For any other region the text view keeps
        // whatever text it already had.
        val jurisdictionResId = when (jurisdiction.region) {
            Region.DE -> R.string.onboarding_citizenship_jurisdiction_de_argument
            Region.AT -> R.string.onboarding_citizenship_jurisdiction_at_argument
            Region.FR -> R.string.onboarding_citizenship_jurisdiction_fr_argument
            else -> null
        }
        if (jurisdictionResId != null) {
            // For Region.AT, the AT argument string is inserted into the shared jurisdiction
            // format string.
            val citizenshipsLocalised = getString(jurisdictionResId)
            textJurisdictionCitizenship.text = getString(R.string.onboarding_citizenship_jurisdiction_format, citizenshipsLocalised)
        }
    }

    /**
     * This runs from onViewCreated, before any view model output arrives. The button therefore
     * starts disabled until nextButtonEnabled emits.
     */
    private fun registerListeners(): Unit = with(fabSubmit) {
        state = TRFabButton.FabButtonState.Disabled
        // The click only forwards to the view model. Validation results, errors and navigation
        // come back through its outputs.
        clickListener = {
            viewModel.input.submitCitizenshipInformation()
        }
    }

    companion object {
        /**
         * The factory takes no arguments, so the screen's state comes entirely from the view
         * model.
         */
        fun newInstance(): RegistrationCitizenshipFragment {
            return RegistrationCitizenshipFragment()
        }
    }
}
