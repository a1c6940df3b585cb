/*
 * Runs the document scan on top of the scanner base activity and hands back what it read. The
 * scanner's callbacks (step updates, step successes, warnings, failures and the final success) are
 * passed to the shared view model. While the activity is started, the view model's step, warning
 * and error streams drive the overlay. When the view model emits its proceed event, the number and
 * expiry from that event and the raw MRZ kept from the last success go into the result intent, and
 * the activity finishes. The nested contract builds the launch intent and reads this result back.
 */
package de.lanrovo.kyc.fourthline.v2.impl.presentation.documentscanner

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import com.welrora.core.mrz.MrzInfo
import com.welrora.vision.document.DocumentScannerActivity
import com.welrora.vision.document.DocumentScannerConfig
import com.welrora.vision.document.DocumentScannerError
import com.welrora.vision.document.DocumentScannerResult
import com.welrora.vision.document.DocumentScannerStep
import com.welrora.vision.document.DocumentScannerStepError
import com.welrora.vision.document.DocumentScannerStepResult
import com.welrora.vision.document.DocumentScannerStepWarning
import com.welrora.vision.document.MrzValidationPolicy
import de.lanrovo.kyc.fourthline.databinding.FourthlineDocumentBaseOverlayBinding
import de.lanrovo.kyc.fourthline.domain.FourthlineDataCollectionRepository
import de.lanrovo.kyc.fourthline.presentation.documentscanner.DocumentScannerViewModel
import de.lanrovo.kyc.fourthline.presentation.documentscanner.DocumentScannerViewModelContract
import de.lanrovo.kyc.fourthline.presentation.documentscanner.DocumentScannerViewModelFactory
import de.lanrovo.kyc.fourthline.presentation.documentscanner.DocumentTypeMapper
import de.lanrovo.kyc.fourthline.presentation.selfie.FourthlineSchedulerProvider
import de.lanrovo.formatter.date.input.DateInput
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import timber.log.Timber

/**
 * The document scan of the node flow: the scanner SDK with the first flow's overlay and view model
 * (steps, warnings, errors; the document's pictures kept in the data collection), for the document
 * and settings the selection chose. It hands the MRZ information back as its result instead of going
 * on to the first flow's validation screen; closing it hands back nothing.
 */
internal class FourthlineDocumentScannerActivity : DocumentScannerActivity() {
    /**
     * Backing field of the overlay binding, set only in getOverlayView. The binding getter throws
     * through !! while it is null, so onCreate, which reads it right after super.onCreate, relies
     * on the overlay having been requested by then.
     */
    private var _binding: FourthlineDocumentBaseOverlayBinding? = null
    private val binding: FourthlineDocumentBaseOverlayBinding
        get() = _binding!!

    /**
     * Read from the launching intent on first use. A launch without EXTRA_SETTINGS, meaning one
     * not built through Scan.createIntent, fails with IllegalArgumentException as soon as the view
     * model, the overlay or the config first asks for it.
     */
    private val settings: DocumentScannerPreLoadedConfig by lazy {
        intent.getParcelableExtra<DocumentScannerPreLoadedConfig>(EXTRA_SETTINGS)
            ?: throw IllegalArgumentException("Scanner settings are missing")
    }

    /**
     * Scoped to this activity by the viewModels delegate, so it outlives configuration changes.
     * The factory, and with it settings.documentType, is only used when the view model is first
     * created.
     */
    private val viewModel: DocumentScannerViewModelContract by viewModels<DocumentScannerViewModel> {
        DocumentScannerViewModelFactory(FourthlineSchedulerProvider(), FourthlineDataCollectionRepository, settings.documentType)
    }

    /** The MRZ of the last success, whose raw text goes with the result. */
    private var mrzInfo: MrzInfo? = null
    /**
     * Holds the subscriptions made in onStart. onStop clears it rather than disposing it, so the
     * same container is reused on the next onStart.
     */
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the dark mode is already in place when the activity's views
        // are first created.
        delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_YES
        super.onCreate(savedInstanceState)
        with(binding.root) {
            // Both close and retry finish without calling setResult, so the caller sees
            // RESULT_CANCELED and Scan.parseResult returns null.
            onCloseListener = { finish() }
            onRetakeStepListener = { resetCurrentStep() }
            onConfirmStepListener = { moveToNextStep() }
            onManualSnapshotListener = { takeSnapshot() }
            onRetryListener = { finish() }
        }
    }

    override fun onStart() {
        super.onStart()
        val output = viewModel.output
        // All four streams are observed on the main thread because their handlers touch the
        // overlay views. An error is only logged, and that error ends its subscription without
        // finishing the activity.
        output.documentStep.observeOn(AndroidSchedulers.mainThread()).subscribe({ binding.root.setStep(it) }, Timber::e).addTo(disposables)
        output.warning.observeOn(AndroidSchedulers.mainThread()).subscribe({ binding.root.setWarning(it) }, Timber::e).addTo(disposables)
        output.error.observeOn(AndroidSchedulers.mainThread()).subscribe({ binding.root.setError(it) }, Timber::e).addTo(disposables)
        // The result is set and the activity finished only inside consume, with the scanned data
        // that the event carries.
        output.proceedToNext.observeOn(AndroidSchedulers.mainThread()).subscribe({ event ->
            event.consume { scanned ->
                val expiry = scanned.expiryDate?.let { DateInput(it.day, it.month, it.year) }
                // The third field is always null, and the raw MRZ comes from mrzInfo, which is
                // null if onSuccess has not run. Example: an expiry of day, month and year becomes
                // a DateInput of the same three parts; no expiry gives null.
                setResult(RESULT_OK, Intent().putExtra(EXTRA_MRZ, MrzInformation(scanned.documentNumber, expiry, null, mrzInfo?.rawMrz)))
                finish()
            }
        }, Timber::e).addTo(disposables)
    }

    override fun onStop() {
        // Nothing is observed between onStop and the next onStart, so the overlay is not updated
        // while the activity is stopped.
        disposables.clear()
        super.onStop()
    }

    override fun getOverlayView(): View {
        // Inflated with the content view as parent for its layout params but not attached (false);
        // the view is returned to the base class instead. The document type is set before the view
        // is returned.
        _binding = FourthlineDocumentBaseOverlayBinding.inflate(layoutInflater, findViewById(android.R.id.content), false)
        binding.root.documentType = settings.documentType
        return binding.root
    }

    /**
     * The document type is mapped to the scanner's own type by DocumentTypeMapper. Only the
     * guided, tilted steps follow the settings; portrait auto-capture and the NORMAL MRZ policy
     * are fixed.
     */
    override fun getConfig(): DocumentScannerConfig = DocumentScannerConfig(
        documentType = with(DocumentTypeMapper) { settings.documentType.mapToFourthline() },
        usePortraitDocumentAutoCapture = true,
        isGuidedScanEnabled = settings.isTiltedStepsEnabled,
        mrzValidationPolicy = MrzValidationPolicy.NORMAL,
    )

    /**
     * The overlay's mask rectangle is where the scanner looks for the document. It reads binding,
     * so it must not be asked for before getOverlayView has run.
     */
    override fun getDocumentDetectionArea(): Rect = binding.root.documentMaskRect

    /**
     * The step error is dropped: every step failure reaches the view model as
     * DocumentScannerError.UNKNOWN, the same input that onFail uses with its own error.
     */
    override fun onStepFail(error: DocumentScannerStepError) {
        viewModel.input.onError(DocumentScannerError.UNKNOWN)
    }

    override fun onStepSuccess(result: DocumentScannerStepResult) {
        viewModel.input.onStepSuccess(result)
    }

    override fun onStepUpdate(step: DocumentScannerStep) {
        viewModel.input.onStepUpdate(step)
    }

    override fun onSuccess(result: DocumentScannerResult) {
        // Stored before forwarding, so if the view model emits its proceed event in response, the
        // handler in onStart already reads this result's raw MRZ.
        mrzInfo = result.mrzInfo
        viewModel.input.onSuccess(result)
    }

    override fun onWarnings(warnings: List<DocumentScannerStepWarning>) {
        viewModel.input.onWarnings(warnings)
    }

    override fun onFail(error: DocumentScannerError) {
        viewModel.input.onError(error)
    }

    /** Starts the scan with the selection's settings; its result is the MRZ information, or null when closed. */
    object Scan : ActivityResultContract<DocumentScannerPreLoadedConfig, MrzInformation?>() {
        /**
         * Stores the settings under the same key that the activity's settings property reads.
         */
        override fun createIntent(context: Context, input: DocumentScannerPreLoadedConfig): Intent =
            Intent(context, FourthlineDocumentScannerActivity::class.java).putExtra(EXTRA_SETTINGS, input)

        /**
         * Any result code other than RESULT_OK, such as a close or a retry, gives null. RESULT_OK
         * without the extra also gives null.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): MrzInformation? =
            if (resultCode == Activity.RESULT_OK) intent?.getParcelableExtra(EXTRA_MRZ) else null
    }

    /**
     * Private, so only the activity and its nested contract use these keys.
     */
    private companion object {
        const val EXTRA_SETTINGS = "extra.parcelable.scanner_settings"
        const val EXTRA_MRZ = "extra.parcelable.mrz_information"
    }
}
