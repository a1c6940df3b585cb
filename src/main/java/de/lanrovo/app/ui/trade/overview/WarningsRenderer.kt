/*
 * Rebuilds a `LinearLayout` of warning rows from a list. It clears the layout, then adds one
 * `InformationView` per `Warning` in list order, each with a warning icon, no title, extra bottom
 * spacing and a description whose links respond to taps.
 */
package de.lanrovo.app.ui.trade.overview

import android.widget.LinearLayout
import android.text.method.LinkMovementMethod
import android.content.Context
import de.lanrovo.app.R
import de.lanrovo.coreandroid.extensions.getDrawableCompat
import de.lanrovo.ui.components.InformationView

class WarningsRenderer {

    /**
     * All views are removed first so repeated calls don't pile up old rows. The index keeps the
     * rows in list order.
     */
    fun renderWarnings(layout: LinearLayout, warnings: List<Warning>) {
        layout.removeAllViews()
        warnings.forEachIndexed { index, item ->
            layout.addView(createViewFor(layout.context, item), index)
        }
    }

    private fun createViewFor(context: Context, item: Warning): InformationView {
        return InformationView(context).apply {
            setPadding(
                paddingLeft,
                paddingTop,
                paddingRight,
                context.resources.getDimensionPixelSize(R.dimen.spacing_M)
            )
            icon = context.getDrawableCompat(R.drawable.ic_warning)
            title = null
            // Without `LinkMovementMethod`, the clickable spans in the description would not react
            // to taps.
            descriptionView.movementMethod = LinkMovementMethod.getInstance()
            description = item.description
        }
    }

    data class Warning(
        val description: CharSequence
    )

}
