/*
 * Shows an order expiry as an all-caps label, and assigning expiry replaces the text at once with
 * a string chosen by the kind of expiry. The view is built on a ContextThemeWrapper with the
 * DateLabel style, so that style applies whatever context the caller passes.
 */
package de.lanrovo.app.ui.views.textview

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import com.google.android.material.textview.MaterialTextView
import de.lanrovo.app.R
import de.lanrovo.app.core.kotlinextensions.orPlaceholder
import de.lanrovo.coreandroid.extensions.formatMonthYear
import de.lanrovo.coreandroid.extensions.toDate
import de.lanrovo.coreandroid.extensions.toFullDate
import de.lanrovo.presentation.models.Expiry
import java.util.Date

class DateLabelView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : MaterialTextView(ContextThemeWrapper(context, R.style.Widget_TR_TextView_DateLabel), attrs, defStyle) {
    /**
     * Assigning expiry is the only way the text changes here, and null shows the default
     * placeholder.
     */
    var expiry: Expiry? = null
        set(value) {
            field = value
            text = getExpireTypeText(value)
        }

    init {
        isAllCaps = true
    }

    private fun getExpireTypeText(expiryType: Expiry?): String {
        return when {
            expiryType == Expiry.GoodForDay -> context.getString(R.string.trade_expiry_gfd)
            expiryType == Expiry.GoodTilCanceled -> context.getString(R.string.trade_expiry_gtc)
            expiryType == Expiry.GoodForOneYear -> context.getString(R.string.trade_expiry_gfy)
            // The month comes from the current date at the time of assignment. A label set in
            // March shows March, and it is not refreshed when the month rolls over.
            expiryType == Expiry.EndOfMonth -> context.getString(
                R.string.trade_expiry_eom, Date().formatMonthYear()
            )
            // A missing date or a failed conversion leaves null, which orPlaceholder then handles.
            expiryType is Expiry.GoodTilDate -> expiryType.date
                ?.toDate()
                ?.toFullDate()
                .orPlaceholder()
            else -> context.getString(R.string.default_placeholder)
        }
    }
}
