/*
 * Maps each handled AttributeAction variant to a destination. Web and PDF urls open through
 * extension functions, instrument details and the cash manager open their own activities, and
 * order details and search open HomeActivity on a chosen tab. Any variant not matched here is
 * logged as an error through Timber and otherwise ignored.
 */
package de.lanrovo.app.core.navigation

import android.app.Activity
import android.content.Intent
import de.lanrovo.app.core.kotlinextensions.openPdfChooser
import de.lanrovo.app.ui.home.HomeActivity
import de.lanrovo.app.ui.instrument.InstrumentActivity
import de.lanrovo.app.ui.payout.PayoutActivity
import de.lanrovo.common.feature.models.timeline.AttributeAction
import de.lanrovo.coreandroid.extensions.openWebsite
import timber.log.Timber

object AttributeActionNavigator {
    fun navigate(activity: Activity, actionType: AttributeAction) {
        when (actionType) {
            is AttributeAction.BrowserModal -> {
                activity.openWebsite(actionType.url)
            }
            is AttributeAction.InstrumentDetail -> {
                activity.openInstrumentActivity(actionType)
            }
            is AttributeAction.CashManager -> {
                activity.startActivity(Intent(activity, PayoutActivity::class.java), null)
            }
            is AttributeAction.OrderDetail -> {
                // The action's data is not used; only the orders tab of the home screen is
                // selected.
                activity.openHomeActivity()
            }
            is AttributeAction.Search -> {
                activity.openSearch()
            }
            is AttributeAction.AuthenticatedBrowserModal -> {
                activity.openWebsite(actionType.url)
            }
            is AttributeAction.PdfModal -> {
                activity.openPdfChooser(actionType.url)
            }
            else -> {
                Timber.e("Wrong attribute action $actionType")
            }
        }
    }

    /**
     * HomeActivity reads "extra.int.selectedTab" to decide which tab to show first.
     */
    private fun Activity.openHomeActivity() {
        startActivity(
            Intent(this, HomeActivity::class.java)
                .putExtra("extra.int.selectedTab", HomeActivity.TabPosition.ORDERS),
            null
        )
    }

    private fun Activity.openInstrumentActivity(detail: AttributeAction.InstrumentDetail) {
        startActivity(
            Intent(this, InstrumentActivity::class.java)
                .putExtra("extra.string.instrument_id", detail.id),
            null
        )
    }

    private fun Activity.openSearch() {
        // When the caller is already the home screen, the tab switches in place instead of
        // stacking a second HomeActivity.
        if (this is HomeActivity) {
            setNavigationSelectedEntry(HomeActivity.TabPosition.SEARCH)
        } else {
            startActivity(
                Intent(this, HomeActivity::class.java)
                    .putExtra("extra.int.selectedTab", HomeActivity.TabPosition.SEARCH),
                null
            )
        }
    }
}
