/*
 * Registration step that collects the email. It reuses the shared email screen from
 * BaseEmailFragment and backs it with RegistrationEmailViewModel, passing no parameters. It
 * replaces the header texts, then moves to the address screen each time the view model signals the
 * next step.
 */
package de.lanrovo.app.ui.registration.email

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels

import de.lanrovo.app.R
import de.lanrovo.app.ui.registration.address.AddressFragment
import de.lanrovo.app.ui.shared.email.BaseEmailFragment
import de.lanrovo.coreandroid.extensions.showFragment
import de.lanrovo.coreandroid.ui.views.HeaderDescriptionView
import de.lanrovo.presentation.viewmodels.email.EmailViewModelContract
import de.lanrovo.presentation.viewmodels.email.RegistrationEmailViewModel

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy

import timber.log.Timber

class RegistrationEmailFragment : BaseEmailFragment() {

    /**
     * Created lazily from viewModelFactory on first access and scoped to this fragment; it is
     * typed as the contract so the base class can work with it.
     */
    override val viewModel: EmailViewModelContract by viewModels<RegistrationEmailViewModel> { viewModelFactory }

    override val trackingScreenName: String = "registration_email"

    companion object {
        fun newInstance(): RegistrationEmailFragment {
            return RegistrationEmailFragment()
        }
    }

    @Throws(IllegalArgumentException::class)
    override fun setParameters() {
        // The registration flow has nothing to pass in, so the view model always gets
        // EmptyParameters.
        viewModel.input.setParameters(EmailViewModelContract.EmailViewModelParameters.EmptyParameters)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after super so the base setup is done first; headline and description go into the
        // same header view with registration-specific strings.
        requireView().findViewById<HeaderDescriptionView>(R.id.textHeader)
                .headline = getString(R.string.onboarding_email_header)

        requireView().findViewById<HeaderDescriptionView>(R.id.textHeader)
                .description = getString(R.string.onboarding_email_subheader)
    }

    override fun registerSubscriptions() {
        // Calling super keeps the base class's subscriptions; this override only adds navigation.
        super.registerSubscriptions()

        // observeOn moves onNext to the main thread, where fragment transactions must run. An
        // error is only logged and ends the stream, so no later emission can navigate.
        disposables += viewModel.output.showNextScreen()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = Timber::e,

                        onNext = {
                            parentFragmentManager.showFragment(R.id.frameFragment, AddressFragment.newInstance())
                        }
                )
    }
}
