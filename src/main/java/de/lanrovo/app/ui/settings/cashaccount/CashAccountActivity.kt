/*
 * Shows an IBAN passed in through the launch intent, formatted for display, together with a
 * deposit hint whose link opens a help-center page supplied by the view model. Callers launch the
 * screen through start, which stores the IBAN under a private extra key that getIban reads back.
 * The view model is built lazily by the injected factory, so injection has to finish before
 * viewModel is first read. The help link arrives through registerSubscriptions, and the hint is
 * rebuilt each time that output emits.
 */
package de.lanrovo.app.ui.settings.cashaccount

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.activity.viewModels
import de.lanrovo.app.R
import de.lanrovo.common.utils.StringValueFormatter
import de.lanrovo.coreandroid.base.BaseActivity
import de.lanrovo.coreandroid.extensions.getSpannable
import de.lanrovo.coreandroid.extensions.openWebsite
import de.lanrovo.coreandroid.extensions.withClick
import de.lanrovo.coreandroid.ui.Text
import de.lanrovo.presentation.viewmodels.settings.cashaccount.CashAccountViewModel
import de.lanrovo.presentation.viewmodels.settings.cashaccount.CashAccountViewModelContract
import javax.inject.Inject
import androidx.lifecycle.ViewModelProvider
import kotlinx.android.synthetic.main.activity_cash_account.*

class CashAccountActivity : BaseActivity(R.layout.activity_cash_account) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    // The delegate reads viewModelFactory only on first access. Touching viewModel before
    // injection would throw on the uninitialized lateinit.
    private val viewModel: CashAccountViewModelContract by viewModels<CashAccountViewModel> { viewModelFactory }

    override val trackingScreenName = javaClass.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar(app_bar.toolbar)
        // A missing intent or extra becomes an empty string before formatting, so the formatter is
        // never handed null.
        textData.text = StringValueFormatter.format(getIban(intent) ?: "", StringValueFormatter.FormatType.Iban)
    }

    override fun registerSubscriptions() {
        super.registerSubscriptions()
        observe(viewModel.output.helpCenterOutput(), ::setupInfoText)
    }

    // Builds the hint from a format string whose argument carries a click span. The whole
    // description view then opens the given help link.
    private fun setupInfoText(helpCenterLink: Text) {
        stepDeposit.descriptionView.apply {
            val textWithLink = this@CashAccountActivity.getSpannable(
                R.string.cash_account_own_account_hint_desc_format,
                stepDeposit.context.getString(R.string.cash_account_own_account_hint_desc_argument).withClick()
            )
            setText(textWithLink, TextView.BufferType.SPANNABLE)
            // Without a movement method, spans in the text would not react to taps.
            movementMethod = LinkMovementMethod.getInstance()
            setOnClickListener {
                // The link is resolved against the current resources at tap time, not when the
                // hint is built.
                openWebsite(helpCenterLink.resolve(resources))
            }
        }
    }

    companion object {

        private const val IBAN_EXTRA = "extra.string.cash_account_iban"

        fun getIban(intent: Intent?): String? {
            return intent?.getStringExtra(IBAN_EXTRA)
        }

        /**
         * This is the only shown place that sets IBAN_EXTRA. An intent built any other way makes
         * getIban return null, and the screen then shows the formatted empty string.
         */
        fun start(activity: Activity, iban: String) {
            val intent = Intent(activity, CashAccountActivity::class.java)
                .putExtra(IBAN_EXTRA, iban)
            activity.startActivity(intent)
        }
    }
}
