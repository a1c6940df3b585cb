/*
 * Runs a phone number entry screen that subclasses reuse, each supplying its own view model
 * through the abstract `viewModel`. Fragment arguments are passed to the view model in `onCreate`,
 * and the toolbar, terms text and click listeners are set up once the view exists.
 * `registerSubscriptions` binds each view-model output stream to a view or a navigation step.
 * Typed digits are validated as they change and submitted from either button. The country prefix
 * comes back from the prefix search activity through `onActivityResult` under request code 223,
 * which both ends must share.
 */
package de.lanrovo.app.ui.shared.mobilenumber

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.jakewharton.rxbinding4.widget.textChanges
import de.lanrovo.app.R
import de.lanrovo.app.ui.lockscreen.LockScreenActivity
import de.lanrovo.app.ui.registration.smscode.RegistrationSmsCodeFragment
import de.lanrovo.app.ui.reset.mobilenumber.MobileNumberResetSmsCodeFragment
import de.lanrovo.app.ui.settings.mobilenumber.ChangeMobileNumberSmsCodeFragment
import de.lanrovo.app.ui.shared.phonenumberprefixsearch.PhoneNumberPrefixSearchActivity
import de.lanrovo.app.ui.views.button.SubmitButton
import de.lanrovo.app.ui.views.button.toSubmitButtonState
import de.lanrovo.app.ui.views.edittext.PhoneNumberEditText
import de.lanrovo.common.core.tracking.TrackingClickEvent
import de.lanrovo.common.core.tracking.interactor.TrackClickEventUseCase
import de.lanrovo.common.models.ValidationState
import de.lanrovo.common.tooling.kotlinextensions.maybeAsType
import de.lanrovo.coreandroid.ErrorDialogCreator
import de.lanrovo.coreandroid.base.BaseFragment
import de.lanrovo.coreandroid.extensions.setSupportToolbar
import de.lanrovo.coreandroid.extensions.showFragment
import de.lanrovo.coreandroid.extensions.openWebsite
import de.lanrovo.coreandroid.extensions.withClick
import de.lanrovo.coreandroid.extensions.getSpannable
import de.lanrovo.coreandroid.extensions.showKeyboard
import de.lanrovo.coreandroid.extensions.hideKeyboard
import de.lanrovo.coreandroid.extensions.loadFromUrl
import de.lanrovo.coreandroid.manager.customerservice.CustomerServiceManager
import de.lanrovo.coreandroid.selectcountry.BaseSearchFragment
import de.lanrovo.coreandroid.ui.extensions.setErrorState
import de.lanrovo.coreandroid.ui.extensions.setupClearButtonWithAction
import de.lanrovo.coreandroid.ui.widget.TRFabButton
import de.lanrovo.coreandroid.ui.widget.toFabButtonState
import de.lanrovo.presentation.viewmodels.phonenumber.PhoneNumberViewModelContract
import de.lanrovo.ui.TRAppBarProgress
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

/**
 * All subclasses inflate the same layout, so every `findViewById` lookup below expects these view
 * IDs to exist in that layout.
 */
abstract class BasePhoneNumberFragment : BaseFragment(R.layout.fragment_registration_phone_number) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var trackClickEventUseCase: TrackClickEventUseCase

    @Inject
    lateinit var customerServiceManager: CustomerServiceManager

    @Inject
    lateinit var errorDialogCreator: ErrorDialogCreator

    /**
     * `onCreate` already reads this through `setParameters`, so a subclass must have it ready
     * before `super.onCreate` returns.
     */
    abstract val viewModel: PhoneNumberViewModelContract

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // An `IllegalArgumentException` thrown while the view model takes the parameters is only
        // logged, so the screen still opens without them.
        try {
            setParameters()
        } catch (e: IllegalArgumentException) {
            Timber.e(e, "Missing parameters")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar lives inside the `TRAppBarProgress` app bar, which the progress subscription
        // below also uses to show loading; the up arrow is turned off.
        setSupportToolbar(requireView().findViewById<TRAppBarProgress>(R.id.app_bar).toolbar) { actionBar ->
            actionBar.setDisplayHomeAsUpEnabled(false)
        }

        // Both calls use `requireView`, which only works from this point on, not in `onCreate`.
        setupAgbText()
        registerListeners()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 223 is the request code used when opening the prefix search screen
        if (resultCode == Activity.RESULT_OK && requestCode == 223) {
            BaseSearchFragment.getReturnedRegion(data)?.run {
                viewModel.input.setRegion(this)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The keyboard is opened on every resume and closed in `onPause` before `super`, so it
        // does not stay up when the screen leaves the foreground.
        requireView().findViewById<PhoneNumberEditText>(R.id.inputPhoneNumber).run { showKeyboard() }
    }

    override fun onPause() {
        requireView().findViewById<PhoneNumberEditText>(R.id.inputPhoneNumber).run { hideKeyboard() }
        super.onPause()
    }

    override fun registerSubscriptions() {
        // Each stream hops to the main thread before touching views and is added to `disposables`.
        // Under RxJava an error ends that stream after it is logged, so its view stops updating.
        disposables += viewModel.output.phoneNumberPrefix()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { error -> Timber.e(error) },
                onNext = { phonePrefix ->
                    requireView().findViewById<TextView>(R.id.textPhoneNumberPrefix).run {
                        text = phonePrefix
                    }
                },
            )

        disposables += viewModel.output.phoneNumberFlagUrl()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { error -> Timber.e(error) },
                onNext = { url ->
                    requireView().findViewById<ImageView>(R.id.iconPhoneNumberPrefix).run {
                        loadFromUrl(url)
                    }
                },
            )

        disposables += viewModel.output.phoneNumberIsInvalid()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { error -> Timber.e(error) },
                onNext = { isInvalid ->
                    requireView().findViewById<PhoneNumberEditText>(R.id.inputPhoneNumber).setErrorState(isInvalid)
                },
            )

        // Observed booleans are mapped to floating button states after the thread hop; the same
        // pattern follows for the submit button.
        disposables += viewModel.output.nextButtonEnabled()
            .observeOn(AndroidSchedulers.mainThread())
            .toFabButtonState()
            .subscribeBy(
                onError = { error -> Timber.e(error) },
                onNext = { state ->
                    requireView().findViewById<TRFabButton>(R.id.fabSubmit).state = state
                },
            )

        disposables += viewModel.output.submitButtonEnabled()
            .observeOn(AndroidSchedulers.mainThread())
            .toSubmitButtonState()
            .subscribeBy(
                onError = { error -> Timber.e(error) },
                onNext = { state ->
                    requireView().findViewById<SubmitButton>(R.id.buttonSubmit).state = state
                },
            )

        disposables += viewModel.output.errorMessageIsVisible()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { error -> Timber.e(error) },
                onNext = { isVisible ->
                    requireView().findViewById<TextView>(R.id.textErrorMessage).run {
                        // GONE rather than INVISIBLE, so the layout closes the space the message
                        // took.
                        visibility = if (isVisible) View.VISIBLE else View.GONE
                    }
                },
            )

        disposables += viewModel.output.progressBarIsVisible()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { error -> Timber.e(error) },
                onNext = { isVisible ->
                    requireView().findViewById<TRAppBarProgress>(R.id.app_bar).run {
                        setShowingLoading(isVisible)
                    }
                },
            )

        // Only the message text is chosen here; whether it shows is decided by
        // `errorMessageIsVisible`. Any other state, including other `Invalid` data, leaves the
        // previous text in place.
        disposables += viewModel.output.validationState()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { error -> Timber.e(error) },
                onNext = { validationState ->
                    when {
                        validationState is ValidationState.GenericHint -> {
                            setErrorText(R.string.generic_input_hint)
                        }
                        // The `data` type of an `Invalid` state picks the message: a malformed
                        // number and a number that is not a mobile number get different hints.
                        validationState is ValidationState.Invalid && validationState.data is PhoneNumberViewModelContract.ValidationError.InvalidPhoneNumber -> {
                            setErrorText(R.string.onboarding_phone_wrong_hint)
                        }
                        validationState is ValidationState.Invalid && validationState.data is PhoneNumberViewModelContract.ValidationError.NoMobilePhoneNumber -> {
                            setErrorText(R.string.onboarding_phone_not_mobile_hint)
                        }
                    }
                },
            )

        // Reached after `agbsClicked` from the terms text; the emitted value is ignored and the
        // URL comes from string resources.
        disposables += viewModel.output.showAgbs()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { error -> Timber.e(error) },
                onNext = { requireActivity().openWebsite(getString(R.string.onboarding_phone_tos_url)) },
            )

        disposables += viewModel.output.showErrorDialog()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { error -> Timber.e(error) },
                onNext = { errorDialogType -> infoDialog = errorDialogCreator.create(errorDialogType, requireActivity()) },
            )

        // Navigation streams and input validation are registered separately but in the same pass,
        // so they share the same `disposables`.
        registerScreenSubscriptions()
    }

    private fun registerScreenSubscriptions() {
        // The triple is destructured as process ID, phone number, countdown, but `newInstance`
        // takes the phone number first. Values that are not `String` become "" through
        // `maybeAsType`.
        disposables += viewModel.output.showRegistrationSmsCodeScreen()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { error -> Timber.e(error) },
                onNext = { (processId, phoneNumber, countdownInSeconds) ->
                    parentFragmentManager.showFragment(
                        R.id.frameFragment,
                        RegistrationSmsCodeFragment.newInstance(
                            phoneNumber.maybeAsType(String::class.java) ?: "",
                            processId.maybeAsType(String::class.java) ?: "",
                            countdownInSeconds,
                        ),
                    )
                },
            )

        // Unlike the change flow below, the reset flow also forwards a token to its SMS code
        // screen.
        disposables += viewModel.output.showMobileNumberResetSmsCodeScreen()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { error -> Timber.e(error) },
                onNext = { success ->
                    parentFragmentManager.showFragment(
                        R.id.frameFragment,
                        MobileNumberResetSmsCodeFragment.newInstance(success.processId, success.phoneNumber, success.token, success.countdownInSeconds),
                    )
                },
            )

        // Leaves the flow for the lock screen, passing the number under the same extra key style
        // this fragment reads its own arguments with.
        disposables += viewModel.output.showEnterPinScreen()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { error -> Timber.e(error) },
                onNext = { phoneNumber ->
                    with(requireActivity()) {
                        startActivity(
                            Intent(this, LockScreenActivity::class.java).apply {
                                putExtra("extra.string.phone_number", phoneNumber.toString())
                            },
                            null,
                        )
                        // `finishAffinity` finishes the current activity and those below it in the
                        // task with the same affinity, so Back cannot return to number entry.
                        finishAffinity()
                    }
                },
            )

        disposables += viewModel.output.showMobileNumberChangeSmsCodeScreen()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { error -> Timber.e(error) },
                onNext = { success ->
                    parentFragmentManager.showFragment(
                        R.id.frameFragment,
                        ChangeMobileNumberSmsCodeFragment.newInstance(success.processId, success.phoneNumber, success.countdownInSeconds),
                    )
                },
            )

        // Request code 223 has to match the check in `onActivityResult`, or the chosen region is
        // dropped.
        disposables += viewModel.output.showPrefixSearchScreen()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { error -> Timber.e(error) },
                onNext = {
                    startActivityForResult(
                        Intent(requireActivity(), PhoneNumberPrefixSearchActivity::class.java),
                        223,
                    )
                },
            )

        // RxBinding's `textChanges` emits the current text on subscribe, so validation also runs
        // once at start. `debounce` by default emits off the main thread, which is why `observeOn`
        // comes before the view is read.
        disposables += requireView().findViewById<PhoneNumberEditText>(R.id.inputPhoneNumber)
            .textChanges()
            .debounce(10, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .map { requireView().findViewById<PhoneNumberEditText>(R.id.inputPhoneNumber).rawPhoneNumber }
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = viewModel.input::validatePhoneNumber,
            )
    }

    private fun registerListeners() {
        requireView().findViewById<ConstraintLayout>(R.id.wrapperPrefix).run {
            // The view model answers a tap on the prefix area by emitting
            // `showPrefixSearchScreen`, which opens the search activity.
            setOnClickListener { viewModel.input.searchPrefixClicked() }
        }

        requireView().findViewById<PhoneNumberEditText>(R.id.inputPhoneNumber).run {
            // Installs the text field's clear button via `setupClearButtonWithAction`.
            setupClearButtonWithAction()
        }

        requireView().findViewById<TRFabButton>(R.id.fabSubmit).run {
            // Both buttons submit the same way and differ only in the tracked click event.
            clickListener = {
                trackClickEventUseCase(TrackingClickEvent.NextButton)
                submitPhoneNumber()
            }
        }

        requireView().findViewById<SubmitButton>(R.id.buttonSubmit).run {
            clickListener = {
                trackClickEventUseCase(TrackingClickEvent.ActionButton)
                submitPhoneNumber()
            }
        }
    }

    /**
     * The terms sentence gets the link text as a clickable span through `withClick`.
     */
    private fun setupAgbText() {
        requireView().findViewById<TextView>(R.id.textAgb).apply {
            setText(
                requireContext().getSpannable(
                    R.string.onboarding_phone_tos,
                    getString(R.string.onboarding_phone_tos_link).withClick(),
                ),
                TextView.BufferType.SPANNABLE,
            )

            // `LinkMovementMethod` lets the span in the text react to taps; a tap on the text view
            // itself calls `agbsClicked`, which leads to `showAgbs`.
            movementMethod = LinkMovementMethod.getInstance()
            setOnClickListener { viewModel.input.agbsClicked() }
        }
    }

    private fun submitPhoneNumber() {
        requireView().findViewById<PhoneNumberEditText>(R.id.inputPhoneNumber).run {
            // Submits the raw number, not the displayed formatted text.
            viewModel.input.submitPhoneNumber(rawPhoneNumber)
        }
    }

    /**
     * Sets only the text; visibility is left to the `errorMessageIsVisible` subscription.
     */
    private fun setErrorText(@StringRes stringRes: Int) {
        requireView().findViewById<TextView>(R.id.textErrorMessage).run {
            text = getString(stringRes)
        }
    }

    /**
     * A missing arguments bundle or a missing key gives "" for the process ID and the token, so
     * the view model always receives two non-null strings.
     */
    private fun setParameters() {
        viewModel.input
            .setParameters(
                PhoneNumberViewModelContract.PhoneNumberViewModelParameters.PhoneNumberParameters(
                    arguments?.getString("extra.string.process_id") ?: "",
                    arguments?.getString("extra.string.token") ?: "",
                ),
            )
    }
}
