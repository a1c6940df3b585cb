/*
 * Fills one breakdown row from a GraphicBreakdownUiModel. bind picks the icon and its tint from
 * the model's type, then writes the name, the percentage text and the bar. The row's views come
 * from ViewHolder by id. uiModel must be set before bind, since reading it unset throws.
 */
package de.lanrovo.app.ui.instrument.controller.listmodels

import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes

import com.airbnb.epoxy.EpoxyModelWithHolder

import de.lanrovo.app.R
import de.lanrovo.app.ui.instrument.views.PercentageBar
import de.lanrovo.coreandroid.extensions.clearImageTint
import de.lanrovo.coreandroid.extensions.loadFromUrl
import de.lanrovo.coreandroid.extensions.setImageTintAttr
import de.lanrovo.coreandroid.ui.BaseEpoxyHolder
import de.lanrovo.coreandroid.ui.Text
import de.lanrovo.presentation.viewmodels.instrument.entities.InstrumentModel.GraphicBreakdownUiModel
import de.lanrovo.presentation.viewmodels.instrument.entities.InstrumentModel.GraphicBreakdownUiModel.BreakdownType.COUNTRY
import de.lanrovo.presentation.viewmodels.instrument.entities.InstrumentModel.GraphicBreakdownUiModel.BreakdownType.SECTOR

abstract class BreakdownGraphEpoxyModel : EpoxyModelWithHolder<BreakdownGraphEpoxyModel.ViewHolder>() {

    lateinit var uiModel: GraphicBreakdownUiModel
    lateinit var title: Text

    override fun bind(holder: ViewHolder) {
        super.bind(holder)

        holder.iconView.apply {
            setIcon(uiModel.icon, uiModel.type)
            setTint(uiModel.type)
        }
        holder.nameView.text = uiModel.name
        holder.percentageTextView.text = uiModel.percentageText
        holder.percentageView.apply {
            percentage = uiModel.percentage
            // getDimension returns spacing_XXS in pixels as a Float, read from the holder's
            // resources on every bind.
            percentageMinWidth = holder.resources.getDimension(R.dimen.spacing_XXS)
        }
    }

    private fun ImageView.setIcon(url: String?, type: GraphicBreakdownUiModel.BreakdownType) {
        // Because this when is used as an expression, it must cover every BreakdownType. A new
        // type will not compile until it gets a fallback here and a tint rule in setTint.
        @DrawableRes val fallbackDrawable = when (type) {
            COUNTRY -> {
                R.drawable.ic_fallback_country
            }
            SECTOR -> {
                R.drawable.ic_fallback_sector
            }
        }
        // A null url skips loading and shows the type's fallback at once. With a url, the lambda
        // handed to loadFromUrl sets that same fallback drawable.
        if (url != null) {
            loadFromUrl(url) { setImageResource(fallbackDrawable) }
        } else {
            setImageResource(fallbackDrawable)
        }
    }

    private fun ImageView.setTint(type: GraphicBreakdownUiModel.BreakdownType) {
        @AttrRes val attr: Int? = when (type) {
            COUNTRY -> null
            SECTOR -> R.attr.colorOnPrimary
        }
        // Clearing the tint on country rows is needed because a recycled holder may still carry
        // the sector tint from an earlier bind.
        if (attr != null) {
            setImageTintAttr(attr)
        } else {
            clearImageTint()
        }
    }

    class ViewHolder : BaseEpoxyHolder() {

        val iconView: ImageView by bind(R.id.iconView)
        val nameView: TextView by bind(R.id.nameView)
        val percentageView: PercentageBar by bind(R.id.percentageView)
        val percentageTextView: TextView by bind(R.id.percentageTextView)
    }
}
