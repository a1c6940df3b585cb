/*
 * A compound view that inflates the timeline balance cell layout into itself and forwards two
 * properties to its children: setting currencyValue writes the amount text, and setting
 * headlineText writes the headline text.
 */
package de.lanrovo.app.ui.home.profile.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import de.lanrovo.app.R
import kotlinx.android.synthetic.main.item_profile_timeline_balance_cell.view.textAmount
import kotlinx.android.synthetic.main.item_profile_timeline_balance_cell.view.textHeadline

internal class TimelineBalanceCells @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Property initializers bypass custom setters, so until the first assignment the text views
     * keep whatever text the layout gives them.
     */
    var currencyValue: String? = null
        set(value) {
            field = value
            textAmount.text = value
        }

    var headlineText: String = ""
        set(value) {
            field = value
            textHeadline.text = value
        }

    init {
        inflate(context, R.layout.item_profile_timeline_balance_cell, this)
    }
}
