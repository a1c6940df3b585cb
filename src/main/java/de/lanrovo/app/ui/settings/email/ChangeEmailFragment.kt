/*
 * Email-change screen built on BaseEmailFragment. It reads the email and its validated flag from
 * fragment arguments and passes them to ChangeEmailViewModel as change parameters. It also sets
 * change-specific header and button texts, and it finishes the host activity with RESULT_OK when
 * the view model signals the next screen. newInstance stores only the non-null values it is given,
 * and the email and emailValidated getters fall back to an empty string and false when an argument
 * is absent.
 */
package de.lanrovo.app.ui.settings.email

import android.app.Activity
import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels

import de.lanrovo.app.R
import de.lanrovo.app.ui.shared.email.BaseEmailFragment
import de.lanrovo.app.ui.views.button.SubmitButton
import de.lanrovo.coreandroid.ui.views.HeaderDescriptionView
import de.lanrovo.presentation.viewmodels.email.ChangeEmailViewModel
import de.lanrovo.presentation.viewmodels.email.EmailViewModelContract

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy

import timber.log.Timber

class ChangeEmailFragment : BaseEmailFragment() {

    override val viewModel: EmailViewModelContract by viewModels<ChangeEmailViewModel> {
        viewModelFactory
    }

    override val trackingScreenName: String = ChangeEmailFragment::class.java.simpleName

    @Throws(IllegalArgumentException::class)
    override fun setParameters() {
        val parameters = EmailViewModelContract.EmailViewModelParameters.ChangeParameters(
            email,
            emailValidated
        )

        viewModel.input.setParameters(parameters)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<HeaderDescriptionView>(R.id.textHeader)
            .headline = getString(R.string.email_change_header)
        requireView().findViewById<HeaderDescriptionView>(R.id.textHeader)
            .description = getString(R.string.email_change_subheader)

        requireView().findViewById<SubmitButton>(R.id.buttonSubmit).buttonText = getString(
                R.string.email_change_button
            )
    }

    override fun registerSubscriptions() {
        super.registerSubscriptions()

        // Errors are only logged, so a failed stream leaves the screen open; each emission ends
        // the activity with RESULT_OK.
        disposables += viewModel
            .output
            .showNextScreen()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = {
                    requireActivity().apply {
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }
            )
    }

    companion object {
        fun newInstance(
            email: String?,
            emailValidated: Boolean?
        ): ChangeEmailFragment =
            ChangeEmailFragment().apply {
                val args = Bundle()

                email?.let { args.putString("extra.string.email", it) }
                // A null flag is left out, so emailValidated later reads false, the same as
                // passing false.
                emailValidated?.let { args.putBoolean("extra.boolean.email_validated", it) }

                arguments = args
            }
    }

    private val email: String
        get() = arguments?.getString("extra.string.email") ?: ""

    /**
     * Bundle.getBoolean returns false for a missing key, so the elvis fallback applies only when
     * arguments itself is null.
     */
    private val emailValidated: Boolean
        get() = arguments?.getBoolean("extra.boolean.email_validated") ?: false
}
