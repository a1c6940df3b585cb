/*
 * Epoxy row for one filter option, showing its icon, name and aggregation count, styled by whether
 * it is selected. bind loads the icon from its URL and tints it by selection. Icons in the
 * "country" section instead have their tint cleared. unbind restores the unselected fonts, colours
 * and tint, so a recycled view does not keep a selected look. A click packs filterId, name and
 * section into a SearchModel.Tag and sends it with the current selection as 1 or 0.
 */
package de.lanrovo.app.ui.home.search.searchfilter.listmodels

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

import de.lanrovo.app.R
import de.lanrovo.app.core.kotlinextensions.setFont
import de.lanrovo.coreandroid.extensions.clearImageTint
import de.lanrovo.coreandroid.extensions.loadFromUrl
import de.lanrovo.coreandroid.extensions.setImageTintAttr
import de.lanrovo.presentation.viewmodels.search.preview.entities.SearchModel
import de.lanrovo.ui.extensions.textColorPrimary
import de.lanrovo.ui.extensions.textColorSecondary

@EpoxyModelClass()
abstract class SearchFilterEntryModel :
    EpoxyModelWithHolder<SearchFilterEntryModel.SearchFilterEntryViewHolder>() {

    @EpoxyAttribute
    var icon: String? = null

    @EpoxyAttribute
    var section: String = ""

    @EpoxyAttribute
    var name: String = ""

    @EpoxyAttribute
    var entrySelected: Boolean = false

    @EpoxyAttribute
    var count: Int = 0

    @EpoxyAttribute
    var filterId: String = ""

    @EpoxyAttribute
    var setOnFilterEntrySelectListener: OnFilterEntrySelectListener? = null

    override fun bind(holder: SearchFilterEntryViewHolder) {
        holder.iconCategory.run {
            // When icon is null, nothing is loaded into the image view and no tint is applied
            // here.
            icon?.let {
                loadFromUrl(it)
                // "country" icons keep their untinted colours, while every other section's icon
                // follows the selection.
                if (section == "country") {
                    clearImageTint()
                } else
                    setIconColor(this, entrySelected)
            }
        }

        holder.textCategory.run {
            text = name
            // Selected rows use the medium font and the primary text colour. Unselected rows use
            // the regular font and the secondary colour.
            if (entrySelected) {
                setFont(R.font.tr_medium)
                setTextColor(textColorPrimary())
            } else {
                setFont(R.font.tr_regular)
                setTextColor(textColorSecondary())
            }
        }

        holder.textAmount.run {
            text = count.toString()
            if (entrySelected) {
                setFont(R.font.dinnextltpro_bold)
                setTextColor(textColorPrimary())
            } else {
                setFont(R.font.tr_medium)
                setTextColor(textColorSecondary())
            }
        }

        holder.rootView.run {
            // The listener gets the state from before the click, so a selected row sends 1 and an
            // unselected row sends 0. The receiver decides how to toggle.
            setOnClickListener {
                setOnFilterEntrySelectListener?.onFilterEntrySelected(
                    SearchModel.Tag(
                        filterId,
                        name,
                        section
                    ),
                    if (entrySelected) 1 else 0
                )
            }
        }
    }

    /**
     * Selected icons take the colorOnPrimary theme attribute, and unselected icons take
     * colorOnSecondary.
     */
    private fun setIconColor(view: ImageView, entrySelected: Boolean) {
        if (entrySelected) {
            view.setImageTintAttr(R.attr.colorOnPrimary)
        } else {
            view.setImageTintAttr(R.attr.colorOnSecondary)
        }
    }

    /**
     * Mirrors bind's unselected branches, so the next bind starts from the default look whatever
     * state this row had.
     */
    override fun unbind(holder: SearchFilterEntryViewHolder) {
        holder.iconCategory.run {
            if (section == "country") {
                clearImageTint()
            } else
                setIconColor(this, false)
        }

        holder.textCategory.run {
            setFont(R.font.tr_regular)
            setTextColor(textColorSecondary())
        }
        holder.textAmount.run {
            setFont(R.font.tr_medium)
            setTextColor(textColorSecondary())
        }
    }

    interface OnFilterEntrySelectListener {
        /**
         * entrySelected is 1 if the row was selected when it was clicked, and 0 otherwise.
         */
        fun onFilterEntrySelected(tag: SearchModel.Tag, entrySelected: Int)
    }

    class SearchFilterEntryViewHolder : EpoxyHolder() {
        lateinit var rootView: View
        lateinit var iconCategory: ImageView
        lateinit var textCategory: TextView
        lateinit var textAmount: TextView

        override fun bindView(itemView: View) {
            // The whole item view is kept as the click target, so a tap anywhere on the row
            // selects it.
            rootView = itemView
            iconCategory = itemView.findViewById(R.id.iconCategory)
            textCategory = itemView.findViewById(R.id.textCategory)
            textAmount = itemView.findViewById(R.id.textAmount)
        }
    }
}
