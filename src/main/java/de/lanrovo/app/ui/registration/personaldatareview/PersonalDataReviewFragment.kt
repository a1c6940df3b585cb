/*
 * Shows a read-only summary of the personal data entered during registration, fills it from the
 * view model's output streams, and lets the user reload it by swiping or submit it with a button.
 * Control flows one way: the swipe and the button call the view model's input methods, and results
 * come back as stream emissions. Each emission is observed on the main thread and written into a
 * labeled text view, the app bar's loading indicator or an error dialog, or it starts the next
 * registration screen. Subscriptions are added to the base class's disposables in
 * registerSubscriptions. Each handler finds its views through requireView, which throws if an
 * emission arrives while no view exists.
 */
package de.lanrovo.app.ui.registration.personaldatareview

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import de.lanrovo.app.R
import de.lanrovo.app.ui.registration.RegistrationActivity
import de.lanrovo.app.ui.views.textview.LabeledTextView
import de.lanrovo.common.utils.StringValueFormatter
import de.lanrovo.coreandroid.ErrorDialogCreator
import de.lanrovo.coreandroid.base.BaseFragment
import de.lanrovo.coreandroid.extensions.setSupportToolbar
import de.lanrovo.coreandroid.extensions.toDate
import de.lanrovo.coreandroid.extensions.toFullDate
import de.lanrovo.presentation.viewmodels.registration.personaldatareview.PersonalDataReviewViewModel
import de.lanrovo.presentation.viewmodels.registration.personaldatareview.PersonalDataReviewViewModelContract
import de.lanrovo.ui.TRAppBarProgress
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import timber.log.Timber
import javax.inject.Inject

class PersonalDataReviewFragment :
    BaseFragment(R.layout.fragment_registration_personal_data_review) {

    @Inject
    lateinit var errorDialogCreator: ErrorDialogCreator

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * The view model is built lazily from the injected factory on first access, so
     * viewModelFactory must be injected before viewModel is first read, or the lateinit read
     * throws. The field's type is the contract, while the instance created is
     * PersonalDataReviewViewModel.
     */
    private val viewModel: PersonalDataReviewViewModelContract by viewModels<PersonalDataReviewViewModel>(factoryProducer = { viewModelFactory })

    /**
     * The value is the simple class name, so renaming the class changes the reported screen name.
     */
    override val trackingScreenName: String = PersonalDataReviewFragment::class.java.simpleName

    companion object {
        /**
         * Takes no arguments, so the fragment carries no argument bundle.
         */
        fun newInstance(): PersonalDataReviewFragment {
            return PersonalDataReviewFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setSupportToolbar(view.findViewById<TRAppBarProgress>(R.id.app_bar).toolbar)

        // Pulling only asks for a reload. The spinner that the layout shows on pull is cleared
        // only when hideSwipeRefreshProgress emits.
        view.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setOnRefreshListener {
            viewModel.input.reload()
        }
        view.findViewById<Button>(R.id.submitButton).setOnClickListener { viewModel.input.submit() }

        // Unlimited lines keep long first and last names from being cut off.
        view.findViewById<LabeledTextView>(R.id.textFirstName).contentMaxLines = Int.MAX_VALUE
        view.findViewById<LabeledTextView>(R.id.textLastName).contentMaxLines = Int.MAX_VALUE
    }

    /**
     * Dismisses the dialog stored by the showErrorDialog handler so it is not left open while
     * paused. infoDialog is null if no error has been shown.
     */
    override fun onPause() {
        infoDialog?.dismiss()
        super.onPause()
    }

    /**
     * Every stream uses observeOn with the main thread because each handler touches views. An
     * error is only logged, and it ends that one subscription without affecting the others.
     */
    override fun registerSubscriptions() {
        super.registerSubscriptions()

        disposables += viewModel.output.firstName()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { requireView().findViewById<LabeledTextView>(R.id.textFirstName).contentText = it }
            )

        disposables += viewModel.output.lastName()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { requireView().findViewById<LabeledTextView>(R.id.textLastName).contentText = it }
            )

        disposables += viewModel.output.birthplace()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { (birthdate, nationality) ->
                    requireView().findViewById<LabeledTextView>(R.id.textBirthplace).contentText = getString(
                            R.string.onboarding_personal_data_review_birthplace_msg,
                            birthdate.toDate().toFullDate(),
                            nationality
                        )
                }
            )

        disposables += viewModel.output.citizenship()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { requireView().findViewById<LabeledTextView>(R.id.textCitizenship).contentText = it }
            )

        disposables += viewModel.output.email()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { requireView().findViewById<LabeledTextView>(R.id.textEmail).contentText = it }
            )

        disposables += viewModel.output.address()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { requireView().findViewById<LabeledTextView>(R.id.textAddress).contentText = it }
            )

        // The account value is passed through the Iban format of StringValueFormatter before it is
        // shown.
        disposables += viewModel.output.referenceAccount()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { requireView().findViewById<LabeledTextView>(R.id.textReferenceAccount).contentText = StringValueFormatter.format(it, StringValueFormatter.FormatType.Iban) }
            )

        disposables += viewModel.output.taxResidencies()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { (taxResidencies, hasOtherTaxResidencies) ->
                    requireView().findViewById<LabeledTextView>(R.id.textTaxResidencies).contentText = if (!hasOtherTaxResidencies) {
                            "${taxResidencies}, ${getString(R.string.onboarding_personal_data_review_not_us)}"
                        } else {
                            taxResidencies
                        }
                }
            )

        disposables += viewModel.output.progressBarIsVisible()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { requireView().findViewById<TRAppBarProgress>(R.id.app_bar).setShowingLoading(it) }
            )

        // Starts the registration activity at the personal checkpoint, then finishes the current
        // activity so this screen is not left underneath the new one.
        disposables += viewModel.output.showNextScreen()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = {
                    requireActivity().let { activity ->
                        RegistrationActivity.start(
                            requireActivity(),
                            RegistrationActivity.StartScreen.CheckpointPersonal
                        )

                        activity.finish()
                    }
                }
            )

        // Keeps the created dialog so onPause can dismiss it. A later error replaces the stored
        // reference with the new dialog.
        disposables += viewModel.output.showErrorDialog()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = {
                    infoDialog = errorDialogCreator.create(it, requireActivity())
                }
            )

        // Only ever sets refreshing to false. Turning it on is left to the layout's own pull
        // gesture.
        disposables += viewModel.output.hideSwipeRefreshProgress()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false }
            )
    }
}
