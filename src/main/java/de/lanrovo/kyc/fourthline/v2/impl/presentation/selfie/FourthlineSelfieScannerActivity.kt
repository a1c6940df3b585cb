/*
 * Hosts the scanner SDK's selfie activity with an overlay from the first flow and forwards every
 * SDK callback to that flow's view model. The view model's outputs are observed on the main thread
 * and drive the overlay. Its proceed event sets RESULT_OK and finishes the activity. binding is
 * filled while the overlay is inflated and is read again in onCreate and for the face area;
 * subscriptions are disposed in onDestroy.
 */
package de.lanrovo.kyc.fourthline.v2.impl.presentation.selfie

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.welrora.vision.selfie.SelfieScannerActivity
import com.welrora.vision.selfie.SelfieScannerConfig
import com.welrora.vision.selfie.SelfieScannerError
import com.welrora.vision.selfie.SelfieScannerResult
import com.welrora.vision.selfie.SelfieScannerStep
import com.welrora.vision.selfie.SelfieScannerWarning
import de.lanrovo.kyc.fourthline.databinding.FourthlineSelfieBaseOverlayBinding
import de.lanrovo.kyc.fourthline.domain.FourthlineDataCollectionRepository
import de.lanrovo.kyc.fourthline.presentation.selfie.FourthlineSchedulerProvider
import de.lanrovo.kyc.fourthline.presentation.selfie.FourthlineSelfieMapper
import de.lanrovo.kyc.fourthline.presentation.selfie.FourthlineSelfieViewModel
import de.lanrovo.kyc.fourthline.presentation.selfie.FourthlineSelfieViewModelContract
import de.lanrovo.kyc.fourthline.presentation.selfie.FourthlineSelfieViewModelFactory
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import timber.log.Timber

/**
 * The selfie scan of the second flow: the first flow's overlay and view model (which keeps the selfie for the upload),
 * ending with RESULT_OK once the selfie is taken; closed or retried, it ends without one.
 */
class FourthlineSelfieScannerActivity : SelfieScannerActivity() {

    private var binding: FourthlineSelfieBaseOverlayBinding? = null
    private val disposables = CompositeDisposable()

    private val viewModel: FourthlineSelfieViewModelContract by viewModels<FourthlineSelfieViewModel>(factoryProducer = {
        FourthlineSelfieViewModelFactory(FourthlineSchedulerProvider(), FourthlineSelfieMapper(), FourthlineDataCollectionRepository)
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getOverlayView sets binding; checkNotNull throws here if the base class's onCreate has
        // not inflated the overlay yet.
        val overlay = checkNotNull(binding).root
        // Closing and retrying both finish without setResult, so the caller gets RESULT_CANCELED
        // and no selfie.
        overlay.onCloseListener = { finish() }
        overlay.onRetryListener = { finish() }
        val output = viewModel.output
        output.selfieStep.subscribeOnMain { overlay.setStep(it) }
        output.warning.subscribeOnMain { overlay.setWarning(it) }
        output.error.subscribeOnMain { overlay.setError(it) }
        output.success.subscribeOnMain { overlay.setSuccess(it) }
        // This is the only place that sets RESULT_OK, so the caller sees success only after the
        // view model signals that the selfie is done.
        output.proceedToNext.subscribeOnMain { event ->
            event.consume {
                setResult(RESULT_OK)
                finish()
            }
        }
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    private fun <T : Any> io.reactivex.rxjava3.core.Observable<T>.subscribeOnMain(onNext: (T) -> Unit) {
        // Errors are logged instead of reaching RxJava's global error handler, and each
        // subscription is added to disposables so that onDestroy ends it.
        observeOn(AndroidSchedulers.mainThread()).subscribe(onNext, Timber::e).addTo(disposables)
    }

    override fun getOverlayView(): View =
        FourthlineSelfieBaseOverlayBinding.inflate(layoutInflater, findViewById(android.R.id.content), false)
            .also { binding = it }.root

    override fun getConfig(): SelfieScannerConfig = SelfieScannerConfig()

    override fun getFaceDetectionArea(): Rect = checkNotNull(binding).root.selfieMaskRect

    override fun onStepUpdate(step: SelfieScannerStep) = viewModel.input.onStepUpdate(step)

    override fun onWarnings(warnings: List<SelfieScannerWarning>) = viewModel.input.onWarnings(warnings)

    override fun onFail(error: SelfieScannerError) = viewModel.input.onError(error)

    override fun onSuccess(result: SelfieScannerResult) = viewModel.input.onSuccess(result)
}
