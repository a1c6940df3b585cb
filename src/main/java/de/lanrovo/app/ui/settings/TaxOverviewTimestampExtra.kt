/*
 * An intent callback that adds the tax overview's last-updated timestamp to the intent as a Long
 * extra.
 */
package de.lanrovo.app.ui.settings

import android.content.Intent

private class TaxOverviewTimestampExtra(private val lastUpdatedTimeStamp: Long) :
    (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.putExtra("de.lanrovo.settings.tax_overview.lastUpdatedTimestamp", lastUpdatedTimeStamp)
    }
}
