/*
 * Defines the Epoxy row for one country entry. The controller fills countryOverview and the delete
 * listener, the holder looks up the row's views once, and bind copies the data into those views
 * and wires the delete icon. countryOverview is lateinit, so it must be set before bind runs.
 */
package de.lanrovo.app.ui.shared.countryoverview.listmodels

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import de.lanrovo.app.R
import de.lanrovo.coreandroid.extensions.loadFromUrl
import de.lanrovo.presentation.viewmodels.countryoverview.entities.CountryOverviewModel

abstract class CountryOverviewEntryModel : EpoxyModelWithHolder<CountryOverviewEntryModel.CountryOverviewEntryViewHolder>() {

    @EpoxyAttribute
    lateinit var countryOverview: CountryOverviewModel

    @EpoxyAttribute
    var deleteEntryClickListener: OnEntryClickListener? = null

    override fun bind(holder: CountryOverviewEntryViewHolder) {

        holder.countryFlagIcon.loadFromUrl(countryOverview.flagUrl)

        // The country code text is still filled in on the next line, but it stays hidden.
        holder.countryCode.visibility = View.GONE
        holder.countryCode.text = countryOverview.region.rawValue
        holder.countryName.text = countryOverview.countryName

        // The lambda reads countryOverview at tap time and hands it to the listener. With no
        // listener set, a tap does nothing.
        holder.iconDelete.setOnClickListener {
            deleteEntryClickListener?.deleteEntry(countryOverview)
        }
    }

    override fun unbind(holder: CountryOverviewEntryViewHolder) {
        holder.rootView.setOnClickListener(null)
        super.unbind(holder)
    }

    interface OnEntryClickListener {
        fun deleteEntry(countryOverview: CountryOverviewModel)
    }

    inner class CountryOverviewEntryViewHolder : EpoxyHolder() {
        lateinit var rootView: View
        lateinit var countryFlagIcon: ImageView
        lateinit var countryName: TextView
        lateinit var countryCode: TextView
        lateinit var iconDelete: ImageView

        /**
         * Each child view is looked up once per inflated row, so bind does not search the view
         * hierarchy again.
         */
        override fun bindView(itemView: View) {
            rootView = itemView
            countryFlagIcon = itemView.findViewById(R.id.iconSimpleSearchEntry)
            countryName = itemView.findViewById(R.id.textSimpleSearchEntry)
            countryCode = itemView.findViewById(R.id.textCountryCode)
            iconDelete = itemView.findViewById(R.id.iconDelete)
        }
    }
}
