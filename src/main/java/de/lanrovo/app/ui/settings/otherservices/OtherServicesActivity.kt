/*
 * Runs the other-services settings screen. Clicks on the close-depot and share-registration rows
 * go to the view model's input. The activity then reacts to the view model's output streams by
 * opening a PDF chooser or by starting the shares name registration screen for a result. When that
 * screen returns RESULT_OK under request code 1, a success toast is shown.
 */
package de.lanrovo.app.ui.settings.otherservices

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import de.lanrovo.app.R
import de.lanrovo.app.core.kotlinextensions.openPdfChooser
import de.lanrovo.app.ui.settings.sharesnameregistration.SharesNameRegistrationActivity
import de.lanrovo.app.ui.views.textview.LabeledTextView
import de.lanrovo.coreandroid.base.BaseActivity
import de.lanrovo.coreandroid.extensions.showToast
import de.lanrovo.presentation.viewmodels.settings.otherservices.OtherServicesViewModel
import de.lanrovo.presentation.viewmodels.settings.otherservices.OtherServicesViewModelContract
import de.lanrovo.ui.TRAppBarProgress
import javax.inject.Inject

class OtherServicesActivity : BaseActivity(R.layout.activity_other_services) {

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Resolved lazily on first access, so viewModelFactory must already be injected by then. The
     * view model is kept in this activity's viewModelStore, so it survives configuration changes.
     */
    private val viewModel: OtherServicesViewModelContract by ViewModelLazy(
        OtherServicesViewModel::class,
        { viewModelStore },
        { viewModelFactory }
    )

    override val trackingScreenName: String = OtherServicesActivity::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupToolbar(findViewById<TRAppBarProgress>(R.id.app_bar).toolbar)

        findViewById<LabeledTextView>(R.id.textCloseDepot).setOnClickListener {
            viewModel.input.closeDepotClicked()
        }

        findViewById<LabeledTextView>(R.id.textShareRegistration).setOnClickListener {
            viewModel.input.shareRegistrationClicked()
        }
    }

    override fun setupToolbar(toolbar: Toolbar) {
        super.setupToolbar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(true)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 is the shares name registration screen
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            val message = getString(R.string.share_registration_change_success_notification)
            showToast(message)
        }
    }

    override fun registerSubscriptions() {
        super.registerSubscriptions()

        consume(viewModel.output.showCloseDepotScreen()) {
            // The emitted value is resolved against this activity's resources before it is handed
            // to openPdfChooser.
            this.openPdfChooser(it.resolve(resources))
        }
        consume(viewModel.output.showShareRegistrationScreen()) {
            // Request code 1 must match the check in onActivityResult, or the success toast never
            // appears.
            startActivityForResult(Intent(this, SharesNameRegistrationActivity::class.java), 1)
        }
    }
}
