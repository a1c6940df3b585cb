/*
 * Screen where the user turns shares name registration on or off and submits the choice. onCreate
 * sets up the toolbar and sends submit taps to the view model's input. registerSubscriptions
 * forwards switch changes to that input and draws each output: switch state, app-bar progress,
 * error dialogs and submit-button state. When the next-screen signal arrives, the screen returns
 * RESULT_OK and closes. Every subscription goes into the inherited disposables, and each output is
 * moved to the main thread before it touches a view.
 */
package de.lanrovo.app.ui.settings.sharesnameregistration

import android.app.Activity
import android.os.Bundle

import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.switchmaterial.SwitchMaterial
import com.jakewharton.rxbinding4.widget.checkedChanges

import de.lanrovo.app.R
import de.lanrovo.app.ui.views.button.SubmitButton
import de.lanrovo.app.ui.views.button.toSubmitButtonState
import de.lanrovo.coreandroid.ErrorDialogCreator
import de.lanrovo.coreandroid.base.BaseActivity
import de.lanrovo.presentation.viewmodels.settings.sharesnameregistration.SharesNameRegistrationViewModel
import de.lanrovo.presentation.viewmodels.settings.sharesnameregistration.SharesNameRegistrationViewModelContract
import de.lanrovo.ui.TRAppBarProgress

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy

import javax.inject.Inject

import timber.log.Timber

/**
 * Awaits regular updates from [SharesNameRegistrationViewModel].
 * Updates its views.
 * Notifies [SharesNameRegistrationViewModel] about user interactions.
 */
class SharesNameRegistrationActivity : BaseActivity(R.layout.activity_shares_name_registration) {

    @Inject
    lateinit var errorDialogCreator: ErrorDialogCreator

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The factory lambda runs on first access, so viewModelFactory must already be injected by
     * then or the lateinit read throws.
     */
    private val viewModel: SharesNameRegistrationViewModelContract by viewModels<SharesNameRegistrationViewModel> { viewModelFactory }

    override val trackingScreenName: String = SharesNameRegistrationActivity::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val toolbar = findViewById<TRAppBarProgress>(R.id.app_bar).toolbar
        setupToolbar(toolbar)

        val buttonSubmit = findViewById<SubmitButton>(R.id.buttonSubmit)
        // Taps only reach the view model. Whether the button is enabled comes from the
        // submitButtonEnabled subscription.
        buttonSubmit.clickListener = {
            viewModel.input.submitClicked()
        }
    }

    override fun registerSubscriptions() {
        super.registerSubscriptions()

        // checkedChanges emits the current state on subscribe. skipInitialValue drops it so the
        // layout default is not sent as a user change. When the output stream below sets isChecked
        // to a new value, that change also flows back through here as input.
        disposables += findViewById<SwitchMaterial>(R.id.switchSharesNameRegistration)
            .checkedChanges()
            .skipInitialValue()
            .subscribeBy(
                onError = Timber::e,
                onNext = { viewModel.input.activateSharesNameRegistration(it) }
            )

        // Views may only be changed on the main thread, hence observeOn before every view update.
        disposables += viewModel.output.sharesNameRegistrationActivated()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = { findViewById<SwitchMaterial>(R.id.switchSharesNameRegistration)
                    .isChecked = it }
            )

        disposables += viewModel.output.progressBarIsVisible()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = { findViewById<TRAppBarProgress>(R.id.app_bar)
                    .setShowingLoading(it) }
            )

        // The created dialog is kept in the inherited infoDialog field, replacing any earlier
        // reference.
        disposables += viewModel.output.showErrorDialog()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = { this.infoDialog = errorDialogCreator.create(it, this) }
            )

        // toSubmitButtonState turns the enabled flag into a SubmitButton state.
        disposables += viewModel.output.submitButtonEnabled()
            .observeOn(AndroidSchedulers.mainThread())
            .toSubmitButtonState()
            .subscribeBy(
                onError = Timber::e,
                onNext = { findViewById<SubmitButton>(R.id.buttonSubmit)
                    .state = it }
            )

        // RESULT_OK tells the caller that started this screen that the submit succeeded.
        disposables += viewModel.output.showNextScreen()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            )
    }
}
