/*
 * Hosts a document-capture screen on top of the vision library's DocumentScannerActivity. It
 * supplies the overlay view, scan config and detection rectangle, and forwards each scanner
 * callback to the view model's input. The view model's outputs are subscribed in onStart and
 * cleared in onStop; they drive the overlay's step, warning and error display and finally open the
 * validation screen. Overlay buttons send a tracking event through a headless fragment tagged
 * "tracking", then call the base class's step controls. The document type travels as a Parcelable
 * intent extra and is read by the factory, the overlay and the config.
 */
package de.lanrovo.kyc.fourthline.presentation.documentscanner

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.method.ScrollingMovementMethod
import android.util.DisplayMetrics
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import com.welrora.core.DocumentFileSide
import com.welrora.vision.document.DocumentScannerActivity
import com.welrora.vision.document.DocumentScannerConfig
import com.welrora.vision.document.DocumentScannerError
import com.welrora.vision.document.DocumentScannerResult
import com.welrora.vision.document.DocumentScannerStep
import com.welrora.vision.document.DocumentScannerStepError
import com.welrora.vision.document.DocumentScannerStepResult
import com.welrora.vision.document.DocumentScannerStepWarning
import com.welrora.vision.document.MrzValidationPolicy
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
import de.lanrovo.kyc.fourthline.databinding.FourthlineDocumentBaseOverlayBinding
import de.lanrovo.kyc.fourthline.domain.FourthlineDataCollectionRepository
import de.lanrovo.kyc.fourthline.domain.SupportedDocument
import de.lanrovo.kyc.fourthline.presentation.TrackingFragment
import de.lanrovo.kyc.fourthline.presentation.documentvalidation.DocumentValidationActivity
import de.lanrovo.kyc.fourthline.presentation.permission.FourthlinePermissionActivity
import de.lanrovo.kyc.fourthline.presentation.selfie.FourthlineSchedulerProvider
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import timber.log.Timber

internal class FourthlineDocumentScannerActivity : DocumentScannerActivity() {
    /**
     * Set only in getOverlayView; binding throws NullPointerException until then, so
     * registerListeners in onCreate depends on that call having already happened.
     */
    private var _binding: FourthlineDocumentBaseOverlayBinding? = null
    private val binding: FourthlineDocumentBaseOverlayBinding
        get() = _binding!!

    /**
     * Deferred so the intent is read only when viewModels first needs the factory; a missing
     * document type extra throws IllegalArgumentException at that moment.
     */
    private val viewModelFactory by lazy {
        val schedulerProvider = FourthlineSchedulerProvider()
        val dataCollectionRepository = FourthlineDataCollectionRepository
        val selectedDocumentType = intent.getSelectedDocumentType()

        DocumentScannerViewModelFactory(schedulerProvider, dataCollectionRepository, selectedDocumentType)
    }
    /**
     * Activity-scoped, so the factory is used only when no instance survives from an earlier
     * configuration.
     */
    private val viewModel: DocumentScannerViewModelContract by viewModels<DocumentScannerViewModel> { viewModelFactory }

    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {

        // enable dark mode
        delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_YES
        // Night mode is set before super.onCreate so it applies to the views the base class
        // creates.
        super.onCreate(savedInstanceState)

        // After recreation the fragment manager restores the tracking fragment itself; adding it
        // again would put two fragments under the same tag.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(TrackingFragment(), "tracking")
                .commit()
        }

        // Back press asks for confirmation instead of leaving the scan directly.
        registerBackPressBehavior {
            showExitConfirmationDialog()
        }

        registerListeners()
    }

    override fun onStart() {
        super.onStart()
        // Paired with onStop, so outputs update the overlay only while the screen is visible.
        registerSubscriptions()
    }

    override fun onStop() {
        // clear rather than dispose keeps the composite usable for the next onStart.
        disposables.clear()
        super.onStop()
    }

    override fun getOverlayView(): View {
        // The content view is passed only for layout params (attachToRoot false); the returned
        // view is attached elsewhere.
        _binding = FourthlineDocumentBaseOverlayBinding.inflate(layoutInflater, findViewById(android.R.id.content), false)

        binding.root.documentType = intent.getSelectedDocumentType()

        return binding.root
    }

    /**
     * Reads the intent again, so it also throws when the document type extra is missing.
     */
    override fun getConfig(): DocumentScannerConfig = DocumentScannerConfig(
        documentType = with(DocumentTypeMapper) { intent.getSelectedDocumentType().mapToFourthline() },
        usePortraitDocumentAutoCapture = true,
        isGuidedScanEnabled = true,
        mrzValidationPolicy = MrzValidationPolicy.NORMAL
    )

    override fun getDocumentDetectionArea(): Rect = binding.root.documentMaskRect

    /**
     * The specific step error is dropped; every step failure reaches the view model as UNKNOWN.
     */
    override fun onStepFail(error: DocumentScannerStepError) {
        viewModel.input.onError(DocumentScannerError.UNKNOWN)
    }

    override fun onStepSuccess(result: DocumentScannerStepResult) {
        viewModel.input.onStepSuccess(result)
    }

    override fun onStepUpdate(step: DocumentScannerStep) {
        // Tracking runs before forwarding; an inside-page step makes mapToSide throw, so it never
        // reaches the view model.
        track(FourthlineTrackingEvents.DocumentScanner.stepShown(side = step.fileSide.mapToSide(), angle = step.isAngled))

        viewModel.input.onStepUpdate(step)
    }

    override fun onSuccess(result: DocumentScannerResult) {
        viewModel.input.onSuccess(result)
    }

    override fun onWarnings(warnings: List<DocumentScannerStepWarning>) {
        viewModel.input.onWarnings(warnings)
    }

    override fun onFail(error: DocumentScannerError) {
        viewModel.input.onError(error)
    }

    private fun registerSubscriptions() {
        // Each stream is handled on the main thread; an error is logged and ends only that
        // subscription.
        viewModel.output.documentStep.observe { binding.root.setStep(it) }
        viewModel.output.warning.observe { binding.root.setWarning(it) }
        viewModel.output.error.observe { binding.root.setError(it) }
        // The payload is unwrapped through the Consumable's consume call, unlike the three outputs
        // above, which are handled on every emission.
        viewModel.output.proceedToNext.consume { DocumentValidationActivity.start(this, it) }
    }

    private fun registerListeners() {
        binding.root.onCloseListener = {
            // step may be null. Then tracking is skipped, but the dialog is still shown.
            step?.let { step ->
                track(FourthlineTrackingEvents.DocumentScanner.cancelTapped(step.fileSide.mapToSide(), step.isAngled))
            }
            showExitConfirmationDialog()
        }
        // Same pattern as close: track if a step exists, then restart the current step.
        binding.root.onRetakeStepListener = {
            step?.let { step ->
                track(FourthlineTrackingEvents.DocumentScanner.retakeTapped(step.fileSide.mapToSide(), step.isAngled))
            }
            resetCurrentStep()
        }
        // Confirms the captured side and advances the scanner.
        binding.root.onConfirmStepListener = {
            step?.let { step ->
                track(FourthlineTrackingEvents.DocumentScanner.continueTapped(step.fileSide.mapToSide(), step.isAngled))
            }
            moveToNextStep()
        }
        // Manual shutter for when auto-capture does not fire.
        binding.root.onManualSnapshotListener = {
            step?.let { step ->
                track(FourthlineTrackingEvents.DocumentScanner.shutterTapped(step.fileSide.mapToSide(), step.isAngled))
            }
            takeSnapshot()
        }
        // Retry closes the screen rather than restarting the scan here.
        binding.root.onRetryListener = {
            finish()
        }
    }

    /**
     * Needs the fragment added in onCreate to be findable under its tag; the unchecked cast throws
     * if the lookup returns null.
     */
    private fun track(event: TrackingEvent) {
        (supportFragmentManager.findFragmentByTag("tracking") as TrackingFragment).track(event)
    }

    /**
     * Only FRONT and BACK are tracked; the inside sides throw IllegalStateException through
     * error().
     */
    private fun DocumentFileSide.mapToSide(): FourthlineTrackingEvents.DocumentScanner.Side =
        when (this) {
            DocumentFileSide.FRONT -> FourthlineTrackingEvents.DocumentScanner.Side.FRONT
            DocumentFileSide.BACK -> FourthlineTrackingEvents.DocumentScanner.Side.BACK
            DocumentFileSide.INSIDE_LEFT, DocumentFileSide.INSIDE_RIGHT -> error("Step $this not supported in MVP")
        }

    private fun showExitConfirmationDialog() {
        // Touching outside is disabled, so only the two buttons close the dialog.
        val dialog = Dialog(this, R.style.ThemeOverlay_TR_Dialog).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(de.lanrovo.coreandroid.R.layout.dialog_base_template)
            setCanceledOnTouchOutside(false)
            icon(de.lanrovo.kyc.fourthline.R.drawable.ic_dialog_warning)
            headline(getString(de.lanrovo.kyc.fourthline.R.string.onboarding_kyc_fourthline_user_cancel_header))
            description(getString(de.lanrovo.kyc.fourthline.R.string.onboarding_kyc_fourthline_user_cancel_subheader))
            // Confirming leaves the whole scan by finishing the activity.
            positiveButton(getString(de.lanrovo.kyc.fourthline.R.string.onboarding_kyc_fourthline_user_cancel_confirm_cta)) {
                it.dismiss()
                finish()
            }
            positiveButtonColor(DialogButtonTextColor.Red)
            // Continuing only dismisses the dialog; the scan keeps its current step.
            negativeButton(getString(de.lanrovo.kyc.fourthline.R.string.onboarding_kyc_fourthline_user_cancel_continue_cta)) {
                it.dismiss()
            }
        }.also { it.show() }

        val displayMetrics = DisplayMetrics()
        val windowManager = dialog.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

        // API 30 and later read the current window bounds; older versions fall back to the
        // deprecated display metrics.
        val width = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = windowManager.currentWindowMetrics
            windowMetrics.bounds.width()
        } else {
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            displayMetrics.widthPixels
        }
        // set scrollable description
        val tvDescription: TextView = dialog.findViewById(R.id.textDescription)
        // Lets a long description scroll inside its text view instead of stretching the dialog.
        tvDescription.movementMethod = ScrollingMovementMethod()

        // Runs after show() so the window exists; on a 1080 px wide screen the dialog becomes
        // (1080 * 0.9).toInt() = 972 px wide, with wrapped height.
        dialog.window?.setLayout((width * 0.9).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
    }

    /**
     * The disposable joins the shared composite, so onStop removes every subscription made here.
     */
    private fun <T> Observable<T>.observe(onNext: (data: T) -> Unit): Disposable =
        observeOn(AndroidSchedulers.mainThread())
            .subscribe(onNext) { Timber.e(it) }
            .addTo(disposables)

    /**
     * Builds on observe, so consumable streams get the same main-thread delivery, logging and
     * disposal.
     */
    private fun <T> Observable<Consumable<T>>.consume(onNext: (data: T) -> Unit): Disposable =
        observe { it.consume(onNext) }

    companion object {
        fun start(activity: Activity, documentType: SupportedDocument.DocumentType) {
            val intent = Intent(activity, FourthlineDocumentScannerActivity::class.java)
            // The cast needs DocumentType to be Parcelable; the value is read back with
            // getParcelableExtra under the same key.
            intent.putExtra("extra.serializable.document_type", documentType as Parcelable)

            activity.startActivity(intent)
            // Started second, so the permission screen opens above the scanner, and the scanner
            // shows once it is closed.
            activity.startActivity(FourthlinePermissionActivity.intent(activity))
        }

        /**
         * Shared by the factory, getOverlayView and getConfig; an intent without the extra throws
         * IllegalArgumentException.
         */
        private fun Intent.getSelectedDocumentType() =
            getParcelableExtra<SupportedDocument.DocumentType>("extra.serializable.document_type")
                ?: throw IllegalArgumentException("Document type is missing")
    }
}
