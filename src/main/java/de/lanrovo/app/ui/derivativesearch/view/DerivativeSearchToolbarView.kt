/*
 * Drives a toolbar made of three given text views: title, amount and currency. A non-null amount
 * shows the amount and currency views and shrinks the title to the XS size. A null amount hides
 * both views and sets the title back to the L size. Setting the title text does not change its
 * size or the amount views.
 */
package de.lanrovo.app.ui.derivativesearch.view

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import de.lanrovo.app.R

class DerivativeSearchToolbarView(
    private val titleTextView: TextView,
    private val amountTextView: TextView,
    private val currencyTextView: TextView
) {

    /**
     * Resources come from the title view and are used only to look up the two title sizes.
     */
    private val resources: Resources = titleTextView.resources

    fun setTitle(value: String) {
        titleTextView.text = value
    }

    fun setAmount(amount: String?) {
        if (amount != null) {
            showAmount(amount)
        } else {
            hideAmount()
        }
    }

    private fun hideAmount() {
        currencyTextView.visibility = View.GONE
        amountTextView.visibility = View.GONE
        amountTextView.text = null
        // `getDimension` returns pixels, so the size is applied with `COMPLEX_UNIT_PX` rather than
        // sp.
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_L))
    }

    private fun showAmount(amount: String) {
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_XS))
        amountTextView.text = amount
        amountTextView.visibility = View.VISIBLE
        currencyTextView.visibility = View.VISIBLE
    }
}
