/*
 * Shows a waiting screen while the view model checks the identity result, and turns the view
 * model's outputs into UI and navigation. Subscriptions toggle an error text and the toolbar
 * loading state, open one of two non-cancellable redo dialogs, or move on to the next checkpoint.
 * Each redo dialog's button sends the user back to an earlier checkpoint. The binding is only
 * usable after onViewCreated has assigned it, so every subscription that touches views depends on
 * that order.
 */
package de.lanrovo.kyc.fourthline.presentation.check

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.util.DisplayMetrics
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import de.lanrovo.coreandroid.R
import de.lanrovo.coreandroid.base.BaseFragment
import de.lanrovo.coreandroid.customersupport.CustomerSupportMenuItem
import de.lanrovo.coreandroid.extensions.cancelable
import de.lanrovo.coreandroid.extensions.description
import de.lanrovo.coreandroid.extensions.headline
import de.lanrovo.coreandroid.extensions.icon
import de.lanrovo.coreandroid.extensions.positiveButton
import de.lanrovo.coreandroid.extensions.registerBackPressBehavior
import de.lanrovo.coreandroid.extensions.setSupportToolbar
import de.lanrovo.coreandroid.navigation.RegistrationNavigator
import de.lanrovo.coreandroid.tracking.SimpleTrackingManager
import de.lanrovo.kyc.fourthline.FourthlineTrackingEvents
import de.lanrovo.kyc.fourthline.R as KycR
import de.lanrovo.kyc.fourthline.databinding.FragmentCheckBinding
import javax.inject.Inject

class CheckFragment : BaseFragment(KycR.layout.fragment_check) {

    @Inject lateinit var customerSupportMenuItem: CustomerSupportMenuItem

    @Inject lateinit var registrationNavigator: RegistrationNavigator
    @Inject lateinit var simpleTrackingManager: SimpleTrackingManager

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * The view model is created through the injected factory, so injection must finish before the
     * first access; callers only see it through its contract type.
     */
    private val viewModel: CheckViewModelContract by viewModels<CheckViewModel> { viewModelFactory }

    private var _binding: FragmentCheckBinding? = null
    /**
     * Throws NullPointerException if read before onViewCreated assigns _binding.
     */
    private val binding
        get() = _binding!!

    override val trackingScreenName: String = CheckFragment::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // The registered block is empty, so a back press runs no code of this fragment and the
        // user is not taken off this screen from here.
        registerBackPressBehavior { }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Adds the support menu item; the callback only records a tracking event.
        customerSupportMenuItem.onCreateOptionsMenu(
            menu,
            inflater,
            requireActivity()
        ) {
            simpleTrackingManager.track(FourthlineTrackingEvents.Polling.helpCenter)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding = FragmentCheckBinding.bind(view)

        // Up navigation is turned off, so the toolbar offers no way back either.
        setSupportToolbar(binding.appBar.toolbar) {
            it.setDisplayHomeAsUpEnabled(false)
            it.setHomeButtonEnabled(false)
        }
    }

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, so coming back from the background counts as another showing.
        simpleTrackingManager.track(FourthlineTrackingEvents.Polling.screenShown)
    }

    override fun registerSubscriptions() {
        super.registerSubscriptions()

        // Error visibility and loading state are read through observe, while redo and proceed
        // events are read through consume.
        viewModel.output.showErrorMessage().observe { showErrorMessage ->
            binding.textErrorMessage.isVisible = showErrorMessage
        }

        // Only KYC and PERSONAL_DATA open a dialog; any other value does nothing.
        viewModel.output.showRedo().consume { redo ->
            when (redo) {
                CheckViewModelContract.Redo.KYC -> showRedoKyc()
                CheckViewModelContract.Redo.PERSONAL_DATA -> showRedoPersonalData()
                else -> {
                    // Not in use
                }
            }
        }

        viewModel.output.inProgress().observe { inProgress ->
            binding.appBar.setShowingLoading(inProgress)
        }

        // The emitted value is ignored; any emission opens the next checkpoint.
        viewModel.output.proceedToNextScreen().consume {
            registrationNavigator.openCheckpointBeforeExperience(requireActivity())
        }
    }

    private fun showRedoPersonalData() {
        showRedo(
            header = KycR.string.onboarding_kyc_fourthline_personal_data_error_header,
            subheader = KycR.string.onboarding_kyc_fourthline_personal_data_error_subheader
        ) {
            registrationNavigator.openCheckpointBeforePersonalData(requireActivity())
        }
    }

    private fun showRedoKyc() {
        showRedo(
            header = KycR.string.onboarding_kyc_fourthline_selfie_error_header,
            subheader = KycR.string.onboarding_kyc_fourthline_selfie_error_subheader
        ) {
            registrationNavigator.openCheckpointBeforeKyc(requireActivity())
        }
    }

    /**
     * Builds a dialog that neither touch outside nor cancel can close, so its positive button is
     * the only exit. Clicking it tracks the event, navigates, then dismisses the dialog.
     */
    private fun showRedo(
        @StringRes header: Int,
        @StringRes subheader: Int,
        navigate: () -> Unit
    ) {
        Dialog(requireActivity(), R.style.ThemeOverlay_TR_Dialog).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.dialog_base_template)
            setCanceledOnTouchOutside(false)
            icon(KycR.drawable.ic_dialog_cross)
            headline(getString(header))
            description(getString(subheader))
            positiveButton(getString(KycR.string.onboarding_kyc_fourthline_error_rekyc_cta)) {
                simpleTrackingManager.track(FourthlineTrackingEvents.Polling.reKycCta)
                navigate.invoke()
                dismiss()
            }
            cancelable(false)

            // Get display metrics
            val displayMetrics = DisplayMetrics()
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            // From API 30 the width comes from the current window bounds; older versions use the
            // deprecated default display metrics.
            val width = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val bounds = wm.currentWindowMetrics.bounds
                bounds.width()
            } else {
                @Suppress("DEPRECATION")
                wm.defaultDisplay.getMetrics(displayMetrics)
                displayMetrics.widthPixels
            }

            @Suppress("MagicNumber")
            val percentageScreen = 0.9
            // Example: a width of 1080 px gives (1080 * 0.9).toInt() = 972 px for the dialog.
            val widthPercentage = (width * percentageScreen).toInt()
            val tvDescription = findViewById<TextView>(R.id.textDescription)
            // Lets a long description scroll inside its TextView instead of growing the dialog.
            tvDescription.movementMethod = ScrollingMovementMethod()
            // Runs after setContentView; the window is nullable, so a missing window skips the
            // resize.
            window?.setLayout(widthPercentage, ViewGroup.LayoutParams.WRAP_CONTENT)

            show()
        }
    }

    companion object {
        /**
         * Creates the fragment with no arguments.
         */
        fun newInstance() = CheckFragment()
    }
}
