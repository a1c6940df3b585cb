/*
 * Registration step built on the shared bank-account screen. It hides the layout's regular submit
 * button in favour of the floating one and shows an info text with a clickable link. Taps on the
 * text go to the view model as input. Two view-model outputs drive the screen: one opens an info
 * web page, and the other shows the personal data review screen in the frameFragment container.
 */
package de.lanrovo.app.ui.registration.bankaccount

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import de.lanrovo.app.R
import de.lanrovo.app.ui.registration.personaldatareview.PersonalDataReviewFragment
import de.lanrovo.app.ui.shared.bankaccount.BaseBankAccountFragment
import de.lanrovo.app.ui.views.button.SubmitButton
import de.lanrovo.coreandroid.extensions.showFragment
import de.lanrovo.coreandroid.extensions.openWebsite
import de.lanrovo.coreandroid.extensions.getSpannable
import de.lanrovo.coreandroid.extensions.withClick
import de.lanrovo.coreandroid.ui.widget.TRFabButton
import de.lanrovo.presentation.viewmodels.bankaccount.BankAccountViewModelContract
import de.lanrovo.presentation.viewmodels.bankaccount.RegistrationBankAccountViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import timber.log.Timber

class RegistrationBankAccountFragment : BaseBankAccountFragment() {

    override val viewModel: BankAccountViewModelContract by viewModels<RegistrationBankAccountViewModel> { viewModelFactory }

    override val trackingScreenName = "registration_ref_account"

    /**
     * Override called from the base class; this screen sends the Empty variant of the parameters
     * to the view model.
     */
    override fun setParameters() {
        viewModel.input.setParameters(BankAccountViewModelContract.BankAccountViewModelParameters.Empty)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout has both a floating and a regular submit button; this screen shows the
        // floating one and sets the other to GONE so it takes up no space.
        val fabButton = requireView().findViewById<TRFabButton>(R.id.fabSubmit)
        fabButton.visibility = View.VISIBLE
        val submitButton = requireView().findViewById<SubmitButton>(R.id.buttonSubmit)
        submitButton.visibility = View.GONE

        // The info text is hidden unless a screen turns it on; setupInfoText then fills it.
        requireView().findViewById<TextView>(R.id.textInfo).visibility = View.VISIBLE
        setupInfoText()
    }

    /**
     * Both streams go into the base class's disposables and are observed on the main thread
     * because they touch views. Errors are only logged, and an error ends that stream.
     */
    override fun registerSubscriptions() {
        super.registerSubscriptions()
        disposables += viewModel.output.showInfo()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = {
                    requireActivity().openWebsite(getString(R.string.onboarding_ref_account_info_url))
                }
            )
        // Navigation goes through the parent fragment manager into frameFragment, the container
        // passed to showFragment.
        disposables += viewModel.output.showNextScreen()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = {
                    parentFragmentManager.showFragment(
                        R.id.frameFragment,
                        PersonalDataReviewFragment.newInstance()
                    )
                }
            )
    }

    private fun setupInfoText() {
        // The info string resource gets the link text as its argument, passed through withClick.
        val infoText = requireContext().getSpannable(
            R.string.onboarding_ref_account_info_text,
            getString(R.string.onboarding_ref_account_info_link).withClick()
        )
        val textInfo = requireView().findViewById<TextView>(R.id.textInfo)
        textInfo.setText(infoText, TextView.BufferType.SPANNABLE)
        // LinkMovementMethod is needed for clickable spans in the text to receive touches.
        textInfo.movementMethod = LinkMovementMethod.getInstance()
        // A tap reports infoTextClicked to the view model, which answers through showInfo and
        // opens the website.
        textInfo.setOnClickListener { viewModel.input.infoTextClicked() }
        requireView().findViewById<TextView>(R.id.textInfo).setOnClickListener {
            viewModel.input.infoTextClicked()
        }
    }

    companion object {

        /**
         * Takes no arguments, so no bundle is set on the fragment.
         */
        fun newInstance() = RegistrationBankAccountFragment()
    }
}
