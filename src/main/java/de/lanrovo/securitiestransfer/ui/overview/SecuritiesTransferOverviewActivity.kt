/*
 * Hosts the securities transfer overview screen. It lets BaseActivity inflate the layout, wraps
 * the root view in the content helper and connects that helper's two callbacks to navigation. The
 * footer link starts the transfer information screen, and the action button starts the PDF viewer
 * with the URL taken from the shared view model. viewModelFactory must be set before viewModel is
 * first read.
 */
package de.lanrovo.securitiestransfer.ui.overview

import android.content.Intent
import android.os.Bundle

import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider

import de.lanrovo.coreandroid.base.BaseActivity
import de.lanrovo.coreandroid.extensions.rootView
import de.lanrovo.securitiestransfer.R
import de.lanrovo.securitiestransfer.pdf.PDFActivity
import de.lanrovo.securitiestransfer.presentation.AccountTransferViewModel
import de.lanrovo.securitiestransfer.ui.information.TransferInformationActivity

import javax.inject.Inject

class SecuritiesTransferOverviewActivity : BaseActivity(
    R.layout.activity_securities_transfer
) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override val trackingScreenName: String = this::class.java.simpleName
    /**
     * Resolved lazily on first access, so the factory is not touched in onCreate, only when the
     * action button asks for the PDF URL.
     */
    val viewModel by viewModels<AccountTransferViewModel> { viewModelFactory }

    private lateinit var securityTransferOverviewView: SecuritiesTransferOverviewContent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Setup toolbar
        setupToolbar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayShowTitleEnabled(true)

        // Setup content
        securityTransferOverviewView = SecuritiesTransferOverviewContent(rootView).apply {
            footerDisclaimerClickCallback = {
                startActivity(Intent(this@SecuritiesTransferOverviewActivity, TransferInformationActivity::class.java))
            }
        }
        securityTransferOverviewView.actionButtonClicked = {
            openPdf(viewModel.pdfUrl)
        }
    }

    private fun openPdf(url: String) {
        val finalUrl = url
        startActivity(
            Intent(this@SecuritiesTransferOverviewActivity, PDFActivity::class.java).apply {
                putExtra("extra.string.pdf_url", finalUrl)
                // Set for every PDF opened from here; both extra keys are literal strings, so they
                // have to match the names PDFActivity reads.
                putExtra("extra.boolean.require_auth", true)
            }
        )
    }
}
