/*
 * Runs a selfie scan screen on top of SelfieScannerActivity. Scanner callbacks go into the view
 * model's input, and its output streams are drawn on the overlay view as step, warning, error and
 * success states. Those subscriptions live from onStart to onStop in one CompositeDisposable and
 * are delivered on the main thread. A headless fragment, added once per fresh creation, receives
 * all tracking events. Back and close both lead to an exit confirmation dialog, and a proceed
 * event opens the issuing-country screen.
 */
package de.lanrovo.kyc.fourthline.presentation.selfie

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.util.DisplayMetrics
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.commit
import com.welrora.vision.selfie.SelfieScannerActivity
import com.welrora.vision.selfie.SelfieScannerConfig
import com.welrora.vision.selfie.SelfieScannerError
import com.welrora.vision.selfie.SelfieScannerResult
import com.welrora.vision.selfie.SelfieScannerStep
import com.welrora.vision.selfie.SelfieScannerWarning
import de.lanrovo.common.tooling.rx.Consumable
import de.lanrovo.coreandroid.R
import de.lanrovo.coreandroid.extensions.DialogButtonTextColor
import de.lanrovo.coreandroid.extensions.description
import de.lanrovo.coreandroid.extensions.headline
import de.lanrovo.coreandroid.extensions.icon
import de.lanrovo.coreandroid.extensions.negativeButton
import de.lanrovo.coreandroid.extensions.positiveButton
import de.lanrovo.coreandroid.extensions.positiveButtonColor
import de.lanrovo.coreandroid.extensions.registerBackPressBehavior
import de.lanrovo.coreandroid.tracking.TrackingEvent
import de.lanrovo.kyc.fourthline.FourthlineTrackingEvents
import de.lanrovo.kyc.fourthline.R.drawable
import de.lanrovo.kyc.fourthline.R.string
import de.lanrovo.kyc.fourthline.databinding.FourthlineSelfieBaseOverlayBinding
import de.lanrovo.kyc.fourthline.domain.FourthlineDataCollectionRepository
import de.lanrovo.kyc.fourthline.presentation.TrackingFragment
import de.lanrovo.kyc.fourthline.presentation.issuingcountry.IssuingCountryActivity
import de.lanrovo.kyc.fourthline.presentation.permission.FourthlinePermissionActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import timber.log.Timber

/**
 * The same tag adds the fragment in onCreate and finds it in track, so both must agree.
 */
private const val TRACKING_FRAGMENT_TAG = "tracking"

public class FourthlineSelfieActivity : SelfieScannerActivity() {

    /**
     * Set only in getOverlayView; the binding getter throws IllegalStateException if it is read
     * before then.
     */
    private var _binding: FourthlineSelfieBaseOverlayBinding? = null

    private val viewModelFactory = FourthlineSelfieViewModelFactory(
        schedulerProvider = FourthlineSchedulerProvider(),
        fourthlineSelfieMapper = FourthlineSelfieMapper(),
        dataCollectionRepository = FourthlineDataCollectionRepository
    )

    /**
     * Callers see only the contract's input and output sides; the factory builds the concrete
     * FourthlineSelfieViewModel.
     */
    private val viewModel: FourthlineSelfieViewModelContract by viewModels<FourthlineSelfieViewModel>(factoryProducer = { viewModelFactory })
    private val binding: FourthlineSelfieBaseOverlayBinding get() = checkNotNull(_binding)
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the dark mode is already in force while the activity is
        // being created.
        this.delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_YES
        super.onCreate(savedInstanceState)
        // After a recreation the fragment manager restores the existing fragment under this tag,
        // so adding it again would duplicate it.
        if (savedInstanceState == null) {
            supportFragmentManager.commit { add(TrackingFragment(), TRACKING_FRAGMENT_TAG) }
        }
        // Back press opens the same dialog as the close button, but without the userCancel event.
        registerBackPressBehavior {
            showExitConfirmationDialog()
        }
        // Needs binding, so getOverlayView must already have run during super.onCreate.
        registerListeners()
    }

    override fun onStart() {
        super.onStart()
        registerSubscriptions()
    }

    override fun onStop() {
        // clear rather than dispose leaves the composite usable for the next onStart.
        disposables.clear()
        super.onStop()
    }

    override fun getOverlayView(): View {
        // The content view supplies layout params only; with attachToRoot false the returned view
        // stays unattached here.
        _binding = FourthlineSelfieBaseOverlayBinding.inflate(
            /* inflater = */ layoutInflater,
            /* root = */ findViewById(android.R.id.content),
            /* attachToRoot = */ false
        )
        return binding.root
    }

    override fun getConfig(): SelfieScannerConfig = SelfieScannerConfig()

    /**
     * Faces are looked for only inside the overlay's mask rectangle.
     */
    override fun getFaceDetectionArea(): Rect = binding.root.selfieMaskRect

    /**
     * These four callbacks only forward; mapping scanner data happens in the view model.
     */
    override fun onStepUpdate(step: SelfieScannerStep) {
        viewModel.input.onStepUpdate(step)
    }

    override fun onWarnings(warnings: List<SelfieScannerWarning>) {
        viewModel.input.onWarnings(warnings)
    }

    override fun onFail(error: SelfieScannerError) {
        viewModel.input.onError(error)
    }

    override fun onSuccess(result: SelfieScannerResult) {
        viewModel.input.onSuccess(result)
    }

    private fun registerSubscriptions() {
        // Only the turn-left and turn-right steps are tracked, but every step is drawn.
        viewModel.output.selfieStep.observe { scannerStep ->
            when (scannerStep.type) {
                SelfieStep.Type.TURN_LEFT -> track(FourthlineTrackingEvents.Selfie.scanLookLeft)
                SelfieStep.Type.TURN_RIGHT -> track(FourthlineTrackingEvents.Selfie.scanLookRight)
                else -> Unit // other steps aren't tracked
            }
            binding.root.setStep(step = scannerStep)
        }
        viewModel.output.warning.observe { warning -> binding.root.setWarning(warning = warning) }
        // Each emitted error is tracked as scanFailed before it is shown.
        viewModel.output.error.observe { error ->
            track(FourthlineTrackingEvents.Selfie.scanFailed)
            binding.root.setError(error = error)
        }
        viewModel.output.success.observe { text -> binding.root.setSuccess(success = text) }
        // The proceed stream carries Consumable wrappers, so navigation runs through each
        // wrapper's consume instead of on every raw emission.
        viewModel.output.proceedToNext.consume {
            track(FourthlineTrackingEvents.Selfie.scanSuccess)
            IssuingCountryActivity.start(activity = this@FourthlineSelfieActivity)
        }
    }

    private fun registerListeners() {
        binding.root.onCloseListener = {
            track(FourthlineTrackingEvents.Selfie.userCancel)
            showExitConfirmationDialog()
        }
        // Retry simply finishes this screen after tracking.
        binding.root.onRetryListener = {
            track(FourthlineTrackingEvents.Selfie.scanFailedRetry)
            finish()
        }
    }

    private fun showExitConfirmationDialog() {
        val dialog = Dialog(this, R.style.ThemeOverlay_TR_Dialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_base_template)
        // Outside taps are ignored, so the user must pick one of the two buttons.
        dialog.setCanceledOnTouchOutside(false)
        dialog.icon(icon = drawable.ic_dialog_warning)
        dialog.headline(text = getString(string.onboarding_kyc_fourthline_user_cancel_header))
        dialog.description(text = getString(string.onboarding_kyc_fourthline_user_cancel_subheader))
        // Confirming tracks, dismisses the dialog, then finishes the activity; the red colour
        // marks it as the leaving action.
        dialog.positiveButton(
            buttonText = getString(string.onboarding_kyc_fourthline_user_cancel_confirm_cta),
            clickListener = {
                track(FourthlineTrackingEvents.Selfie.userCancelEnd)
                it.dismiss()
                finish()
            }
        )
        dialog.positiveButtonColor(dialogButtonColor = DialogButtonTextColor.Red)
        dialog.negativeButton(
            buttonText = getString(string.onboarding_kyc_fourthline_user_cancel_continue_cta),
            clickListener = {
                track(FourthlineTrackingEvents.Selfie.userCancelContinue)
                it.dismiss()
            }
        )
        dialog.show()

        val metrics = DisplayMetrics()
        // From API 30 on, the width comes from the current window bounds; older versions fill
        // metrics from the default display instead.
        val screenWidth: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            (dialog.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).currentWindowMetrics.bounds.width()
        } else {
            @Suppress("DEPRECATION")
            (dialog.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(metrics)
            metrics.widthPixels
        }
        // The description scrolls inside the dialog when it is long; the !! throws if the template
        // lacks textDescription.
        dialog.findViewById<TextView>(R.id.textDescription)!!.movementMethod = ScrollingMovementMethod()
        // Applied after show so the size takes effect on the created window; for example, a 1080
        // px wide screen gives 0.9 × 1080 = 972 px.
        dialog.window?.setLayout((0.9 * screenWidth).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Requires the tracking fragment to be present under the tag; a null or different fragment
     * makes the cast throw.
     */
    private fun track(event: TrackingEvent) {
        (supportFragmentManager.findFragmentByTag(TRACKING_FRAGMENT_TAG) as TrackingFragment).track(event = event)
    }

    /**
     * Moves delivery to the main thread so views can be touched, logs stream errors through
     * Timber, and ties the subscription to disposables.
     */
    private fun <T> Observable<T>.observe(onNext: (T) -> Unit): Disposable {
        return observeOn(AndroidSchedulers.mainThread())
            .subscribe(onNext, Timber::e)
            .addTo(disposables)
    }

    /**
     * Unwraps Consumable events, passing onNext to each wrapper's consume.
     */
    private fun <T> Observable<Consumable<T>>.consume(onNext: (T) -> Unit): Disposable {
        return observe { it.consume(onNext) }
    }

    public companion object {

        /**
         * The permission screen is started second, so it sits above the selfie screen, which shows
         * once it finishes.
         */
        public fun start(activity: Activity) {
            activity.startActivity(Intent(activity, FourthlineSelfieActivity::class.java))
            activity.startActivity(FourthlinePermissionActivity.intent(activity))
        }
    }
}
