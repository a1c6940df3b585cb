/*
 * Screen that previews a PDF file and lets the user share it. onCreate looks up the views, shows
 * or hides the toolbar shadow as the content scrolls, and sends share-button taps to the view
 * model's savePdf input. registerSubscriptions then observes four view-model outputs on the main
 * thread. The file outcome drives the preview or an error text, a boolean enables the share
 * button, a content Uri opens the share chooser, and a loading flag toggles the toolbar progress
 * bar. A share therefore flows from the button to input.savePdf, then output.savePdf, then
 * shareSheet.
 */
package de.lanrovo.securitiestransfer.pdf

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.appbar.MaterialToolbar
import de.lanrovo.common.utils.Outcome
import de.lanrovo.coreandroid.base.BaseActivity
import de.lanrovo.securitiestransfer.R
import de.lanrovo.securitiestransfer.pdf.presentation.PDFViewModel
import de.lanrovo.securitiestransfer.pdf.presentation.PDFViewModelContract
import de.lanrovo.securitiestransfer.pdf.view.PDFPreviewView
import de.lanrovo.ui.atoms.ToolbarShadowView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.io.File
import javax.inject.Inject
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import timber.log.Timber

class PDFActivity : BaseActivity(R.layout.activity_pdf) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var pdfContent: PDFPreviewView
    private lateinit var shareButton: Button

    /**
     * The view model is built lazily by the injected factory on first access, so viewModelFactory
     * must be injected before viewModel is first read.
     */
    val viewModel: PDFViewModelContract by viewModels<PDFViewModel> { viewModelFactory }

    override val trackingScreenName: String = this::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val toolbar = findViewById<MaterialToolbar>(R.id.toolbar)
        setupToolbar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        pdfContent = findViewById(R.id.pdf_content)
        shareButton = findViewById(R.id.share_button)

        val scroll = findViewById<NestedScrollView>(R.id.scroll_content)
        // The listener only reads scroll offsets, and the shadow view is looked up again on every
        // scroll change.
        scroll.setOnScrollChangeListener(ShowToolbarShadowScrollChangeListener {
            val shadow = findViewById<ToolbarShadowView>(R.id.toolbar_shadow)
            shadow.visibility = if (it) View.VISIBLE else View.GONE
        })

        shareButton.setOnClickListener {
            viewModel.input.savePdf()
        }
    }

    inner class ShowToolbarShadowScrollChangeListener(
        private val func: (Boolean) -> Unit
    ) : View.OnScrollChangeListener {
        override fun onScrollChange(
            v: View?,
            scrollX: Int,
            scrollY: Int,
            oldScrollX: Int,
            oldScrollY: Int
        ) {
            // Offsets of 30 and above show the shadow: scrolling to 29 hides it, and scrolling to
            // 30 shows it.
            val showToolbarShadow = scrollY >= 30
            func(showToolbarShadow)
        }
    }

    /**
     * Each subscription is added to the disposables and logs stream errors with Timber. After
     * onError the stream ends, so the view it drives stops updating.
     */
    override fun registerSubscriptions() {
        super.registerSubscriptions()

        viewModel.output.pdfFile
            .onMainThread()
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = {
                    when (it) {
                        is Outcome.Value -> {
                            displayPdf(it)
                        }
                        is Outcome.Error -> {
                            displayError(it)
                        }
                    }
                }
            ).addToDisposables()

        viewModel.output.saveButtonIsActive
            .onMainThread()
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = {
                    shareButton.isEnabled = it
                }
            ).addToDisposables()

        viewModel.output.savePdf
            .onMainThread()
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = {
                    shareSheet(it)
                }
            ).addToDisposables()

        viewModel.output.isLoadingPdf()
            .onMainThread()
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { isLoading ->
                    findViewById<MaterialProgressBar>(R.id.toolbar_progress).visibility =
                        if (isLoading) View.VISIBLE else View.GONE
                }
            ).addToDisposables()
    }

    /**
     * This relies on pdfContent having been assigned in onCreate before any outcome arrives.
     */
    private fun displayPdf(outcome: Outcome.Value<File>) {
        pdfContent.visibility = View.VISIBLE
        pdfContent.displayPdf(outcome.value)
    }

    private fun displayError(outcome: Outcome.Error<PDFViewModelContract.DownloadError>) {
        pdfContent.visibility = View.GONE
        // An HTTP failure fills the message with its code, so 404 becomes "404", while Unknown
        // fills it with an empty string. The when is an expression, so a new DownloadError case
        // will not compile until it is handled here.
        val errorText = when (val error = outcome.error) {
            is PDFViewModelContract.DownloadError.HttpException -> getString(R.string.error_generic_msg, "${error.errorCode}")
            PDFViewModelContract.DownloadError.Unknown -> getString(R.string.error_generic_msg, "")
        }
        findViewById<TextView>(R.id.download_failed_text).text = errorText
        findViewById<TextView>(R.id.download_failed_text).visibility = View.VISIBLE
    }

    private fun shareSheet(contentUri: Uri) {
        // ACTION_SEND with the Uri in EXTRA_STREAM and the PDF MIME type lets the receiving app
        // read the file. createChooser with a null title shows the system picker.
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_STREAM, contentUri)
            type = "application/pdf"
        }
        val shareIntent = Intent.createChooser(sendIntent, null)
        startActivity(shareIntent)
    }

    /**
     * Moves delivery of each emission to the Android main thread, since every subscriber here
     * touches views.
     */
    private fun <T> Observable<T>.onMainThread(): Observable<T> =
        this.observeOn(AndroidSchedulers.mainThread())
}
