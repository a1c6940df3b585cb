/*
 * Binds the overview layout's two disclaimer texts and floating action button, each looked up once
 * from the given root view. The constructor fills both texts from format strings, using a bold
 * argument for one and a clickable argument for the other, and sets up the button. Clicks are
 * forwarded to two replaceable callbacks that the owning screen assigns after construction.
 */
package de.lanrovo.securitiestransfer.ui.overview

import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView

import de.lanrovo.coreandroid.extensions.getSpannable
import de.lanrovo.coreandroid.extensions.makeBold
import de.lanrovo.coreandroid.extensions.withClick
import de.lanrovo.coreandroid.ui.widget.TRFabButton
import de.lanrovo.securitiestransfer.R

class SecuritiesTransferOverviewContent(rootView: View) {
    private val importantDisclaimerView: TextView =
        rootView.findViewById(R.id.important_disclaimer)
    private val footerDisclaimerView: TextView = rootView.findViewById(R.id.footer_disclaimer)
    private val actionButton: TRFabButton = rootView.findViewById(R.id.footer_fab)

    /**
     * Runs before the callback properties below are initialised, which works because the listeners
     * read those properties when a click happens, not when they are created.
     */
    init {
        setupImportantText()
        setupFooterText()
        setupActionButton()
    }

    /**
     * Empty by default, so a click before the owner assigns these does nothing.
     */
    var footerDisclaimerClickCallback: () -> Unit = {}
    var actionButtonClicked: () -> Unit = {}

    private fun setupImportantText() {
        importantDisclaimerView.apply {
            setText(
                context.getSpannable(
                    R.string.sec_transfer_overview_important_disclaimer_format,
                    context.getString(R.string.sec_transfer_overview_important_disclaimer_argument)
                        .makeBold()
                ),
                TextView.BufferType.SPANNABLE
            )
        }
    }

    private fun setupFooterText() {
        val context = footerDisclaimerView.context
        footerDisclaimerView.apply {
            setText(
                context.getSpannable(
                    R.string.sec_transfer_overview_footer_disclaimer_format,
                    context.getString(R.string.sec_transfer_overview_footer_disclaimer_argument).withClick()
                ),
                TextView.BufferType.SPANNABLE
            )
            // Lets clickable spans in this text respond to touches; the view-level listener below
            // calls the footer callback.
            movementMethod = LinkMovementMethod.getInstance()
            setOnClickListener {
                footerDisclaimerClickCallback()
            }
        }
    }

    private fun setupActionButton() {
        actionButton.apply {
            clickListener = {
                actionButtonClicked()
            }
            state = TRFabButton.FabButtonState.Normal
        }

    }
}
