/*
 * Binds a message and an optional text color resource onto a TextView held by a reusable holder.
 * The holder keeps the view's first colors so that a later bind with no color can restore them.
 */
package de.lanrovo.app.ui.views.epoxy

import android.content.res.ColorStateList
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import de.lanrovo.app.R
import de.lanrovo.coreandroid.ui.BaseEpoxyHolder
import de.lanrovo.ui.getColorCompat

abstract class SpannableMessageCellEpoxyModel :
    EpoxyModelWithHolder<SpannableMessageCellEpoxyModel.ViewHolder>() {

    lateinit var message: CharSequence

    /**
     * A color resource id. 0 means no custom color, so the holder's original colors are used.
     */
    var colorId: Int = 0

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.message.text = message
        // The colors are cached only on the first bind. A recycled holder whose color was changed
        // by an earlier bind can then still return to the layout's own colors.
        val defaultColors = holder.defaultTextColors ?: holder.message.textColors.also { holder.defaultTextColors = it }
        if (colorId != 0) {
            holder.message.setTextColor(holder.message.context.getColorCompat(colorId))
        } else {
            holder.message.setTextColor(defaultColors)
        }
    }

    class ViewHolder : BaseEpoxyHolder() {
        val message by bind<TextView>(R.id.message_textview)
        var defaultTextColors: ColorStateList? = null
    }
}
