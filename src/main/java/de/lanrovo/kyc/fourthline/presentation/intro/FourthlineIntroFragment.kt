/*
 * Drives the Fourthline intro screen of the KYC flow, where the user ticks a terms checkbox and
 * then submits. Taps on the terms text, the checkbox and the submit button are passed to the view
 * model's input. Its output streams set the button state, the loading indicator and any error
 * dialog, and they open the terms link or start FourthlineSelfieActivity. The terms link is stored
 * in the fragment arguments by newInstance and is read only when the view model asks for it. The
 * view binding is valid only between onViewCreated and onDestroyView.
 */
package de.lanrovo.kyc.fourthline.presentation.intro

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import de.lanrovo.coreandroid.ErrorDialogCreator
import de.lanrovo.coreandroid.base.BaseFragment
import de.lanrovo.coreandroid.customersupport.CustomerSupportMenuItem
import de.lanrovo.coreandroid.extensions.getSpannable
import de.lanrovo.coreandroid.extensions.openWebsite
import de.lanrovo.coreandroid.extensions.setSupportToolbar
import de.lanrovo.coreandroid.extensions.withClick
import de.lanrovo.kyc.fourthline.R
import de.lanrovo.kyc.fourthline.databinding.FragmentFourthlineIntroBinding
import de.lanrovo.kyc.fourthline.presentation.selfie.FourthlineSelfieActivity
import javax.inject.Inject

class FourthlineIntroFragment : BaseFragment(R.layout.fragment_fourthline_intro) {

    companion object {
        private const val KEY_LINK = "extra.string.fourtlineintro.tnc_link"

        /**
         * The link goes into the arguments bundle, which Android restores with the fragment, so it
         * is still there after recreation.
         */
        fun newInstance(tncLink: String) = FourthlineIntroFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_LINK, tncLink)
            }
        }

        /**
         * A missing link throws here, so a fragment built without newInstance only fails when
         * showAgb fires, not when it is created.
         */
        private fun Bundle.getTncLink() = getString(KEY_LINK)
            ?: throw IllegalArgumentException("Tnc link is missing")
    }

    private var _binding: FragmentFourthlineIntroBinding? = null

    @Inject
    lateinit var customerSupportMenuItem: CustomerSupportMenuItem

    @Inject
    lateinit var errorDialogCreator: ErrorDialogCreator

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: FourthlineIntroViewModelContract by viewModels<FourthlineIntroViewModel> { viewModelFactory }

    override val trackingScreenName: String = FourthlineIntroFragment::class.java.simpleName

    /**
     * This accessor throws if used before onViewCreated or after onDestroyView, because _binding
     * is null then.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call onCreateOptionsMenu is never invoked, so the customer support item
        // would not appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        customerSupportMenuItem.onCreateOptionsMenu(menu, inflater, requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentFourthlineIntroBinding.bind(view)
        setSupportToolbar(binding.layoutToolbar.toolbar)

        setupInfoText()
        registerListeners()
    }

    override fun registerSubscriptions() {
        super.registerSubscriptions()

        observe(viewModel.output.showAgb) {
            it.consume { requireActivity().openWebsite(requireArguments().getTncLink()) }
        }
        observe(viewModel.output.submitButtonEnabled) {
            binding.submitButton.isEnabled = it
        }
        observe(viewModel.output.inProgress) {
            binding.layoutToolbar.setShowingLoading(it)
            // The checkbox is locked while a request runs, so its state cannot change during a
            // submit.
            binding.checkboxAgb.isEnabled = !it
        }
        consume(viewModel.output.error) { errorType ->
            infoDialog =
                errorDialogCreator.create(
                    errorType,
                    requireActivity()
                )
        }
        consume(viewModel.output.proceedToNextScreen) {
            FourthlineSelfieActivity.start(requireActivity())
        }
    }

    override fun onDestroyView() {
        // After this, any use of binding throws, so observers must not touch views once the view
        // is destroyed.
        _binding = null
        super.onDestroyView()
    }

    private fun setupInfoText() {
        val string: String = getString(R.string.onboarding_kyc_fourthline_preflight_agb_link)
        binding.textAgbLabel.apply {
            val text = requireContext().getSpannable(
                R.string.onboarding_kyc_fourthline_preflight_agb_info,
                string.withClick()
            )
            // The SPANNABLE buffer and LinkMovementMethod let the span from withClick receive taps
            // on the link part of the text.
            setText(text, TextView.BufferType.SPANNABLE)
            movementMethod = LinkMovementMethod.getInstance()
            setOnClickListener { viewModel.input.agbTextClicked() }
        }
        // A tap on the wrapper toggles the checkbox, which fires the listener below, so both paths
        // reach agbChecked.
        binding.wrapperAgb.setOnClickListener { binding.checkboxAgb.toggle() }
        binding.checkboxAgb.setOnCheckedChangeListener { _, isChecked ->
            viewModel.input.agbChecked(isChecked)
        }
    }

    private fun registerListeners() {
        // The submit result comes back through the inProgress, error and proceedToNextScreen
        // outputs.
        binding.submitButton.setOnClickListener {
            viewModel.input.submitButtonClicked()
        }
    }
}
