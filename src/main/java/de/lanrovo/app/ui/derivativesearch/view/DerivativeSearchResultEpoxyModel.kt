/*
 * Epoxy model that binds one derivative search result to a row: the name, two formatted values, an
 * expiry text and a click listener on the row container. Callers must set searchResultEntry before
 * the model is bound, because bind reads the lateinit field and throws if it is unset. Values and
 * expiry are formatted freshly on every bind, using the resources and context of the holder's
 * views.
 */
package de.lanrovo.app.ui.derivativesearch.view

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import de.lanrovo.app.R
import de.lanrovo.coreandroid.date.SimpleDateFormatter
import de.lanrovo.coreandroid.ui.BaseEpoxyHolder
import de.lanrovo.domain.model.instrument.DerivativeInfo
import de.lanrovo.presentation.utils.CurrencyTextFormatter
import de.lanrovo.presentation.viewmodels.derivativesearch.model.DerivativeSearchResultEntry
import de.lanrovo.presentation.viewmodels.derivativesearch.model.RowValue

abstract class DerivativeSearchResultEpoxyModel :
    EpoxyModelWithHolder<DerivativeSearchResultEpoxyModel.DerivativeSearchResultViewHolder>() {

    lateinit var searchResultEntry: DerivativeSearchResultEntry
    var clickListener: View.OnClickListener? = null

    override fun bind(holder: DerivativeSearchResultViewHolder) {
        // A null listener replaces any listener left on a recycled row from an earlier bind.
        holder.root.setOnClickListener(clickListener)
        holder.name.text = searchResultEntry.name
        holder.firstValue.text = formatRowValue(searchResultEntry.firstValue, holder.root.resources)
        holder.secondValue.text = formatRowValue(searchResultEntry.secondValue, holder.root.resources)
        holder.expiry.text = getExpiry(holder.expiry.context, holder.expiry.resources, searchResultEntry.expiry)
    }

    /**
     * With a currency, the result is the value, a space and formatShort's output for that
     * currency; without one, the raw value is returned unchanged.
     */
    private fun formatRowValue(value: RowValue, resources: Resources): String {
        return value.currency?.let {
            val currencyFormatter = CurrencyTextFormatter(resources)
            val formattedCurrency = currencyFormatter.formatShort(it)
            "${value.value} $formattedCurrency"
        } ?: run {
            value.value
        }
    }

    /**
     * Exhaustive over EndDate: a concrete date is formatted as a short date, and OpenEnd shows a
     * fixed string resource.
     */
    private fun getExpiry(context: Context, resources: Resources, date: DerivativeInfo.EndDate): String {
        return when (date) {
            is DerivativeInfo.EndDate.Date -> {
                val simpleDateFormatter = SimpleDateFormatter(context)
                simpleDateFormatter.formatShortDate(date.yearMonthDay.date)
            }
            DerivativeInfo.EndDate.OpenEnd -> {
                resources.getString(R.string.instrument_derivative_info_open_end)
            }
        }
    }

    /**
     * The views are resolved from ids that differ from the field names: firstValue uses the _isn
     * id, secondValue the _price id and expiry the _price_date id.
     */
    class DerivativeSearchResultViewHolder : BaseEpoxyHolder() {
        val root: View by bind(R.id.instrument_search_result_container)
        val name: TextView by bind(R.id.instrument_search_result_name)
        val firstValue: TextView by bind(R.id.instrument_search_result_isn)
        val secondValue: TextView by bind(R.id.instrument_search_result_price)
        val expiry: TextView by bind(R.id.instrument_search_result_price_date)
    }
}
