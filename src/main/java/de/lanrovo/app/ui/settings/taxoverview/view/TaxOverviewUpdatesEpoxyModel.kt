/*
 * Renders a last-updated line. bind puts lastUpdatedTime into a format string and sets an info
 * icon as the TextView's start drawable, so lastUpdatedTime must be set before bind runs.
 */
package de.lanrovo.app.ui.settings.taxoverview.view

import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import de.lanrovo.app.R
import de.lanrovo.app.core.kotlinextensions.setStartCompoundDrawable
import de.lanrovo.coreandroid.ui.BaseEpoxyHolder

abstract class TaxOverviewUpdatesEpoxyModel : EpoxyModelWithHolder<TaxOverviewUpdatesEpoxyModel.TaxOverviewUpdatesViewHolder>() {

    @EpoxyAttribute
    lateinit var lastUpdatedTime: String

    override fun bind(holder: TaxOverviewUpdatesViewHolder) {
        holder.taxOverviewUpdateDescription.apply {
            text = context.getString(R.string.settings_tax_information_overview_last_updated_format, lastUpdatedTime)
            setStartCompoundDrawable(R.drawable.ic_info)
        }
    }

    class TaxOverviewUpdatesViewHolder : BaseEpoxyHolder() {
        val taxOverviewUpdateDescription: TextView by bind(R.id.taxOverviewLastUpdatedView)
    }
}
