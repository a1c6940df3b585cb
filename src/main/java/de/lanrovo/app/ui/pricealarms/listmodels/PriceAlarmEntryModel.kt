/*
 * Epoxy row for one price alarm, showing the price, a formatted creation date and a delete button
 * that reports the alarm's id. The controller fills the attributes through the generated
 * PriceAlarmEntryModel_ setters. The holder looks up its three views once in bindView. Then bind
 * fills them for the current alarm, and unbind clears them so a recycled view never keeps the
 * previous alarm's text or click handler.
 */
package de.lanrovo.app.ui.pricealarms.listmodels

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import de.lanrovo.app.R
import de.lanrovo.coreandroid.date.SimpleDateFormatter

@EpoxyModelClass(
  layout = R.layout.item_price_alarm_price)
abstract class PriceAlarmEntryModel :
  EpoxyModelWithHolder<PriceAlarmEntryModel.PriceAlarmEntryViewHolder>() {

  /**
   * Must be set before the delete button is clicked, since the click lambda reads it then and an
   * unset lateinit throws.
   */
  @EpoxyAttribute lateinit var priceAlarmId: String

  /**
   * Passed unchanged to formatDayDateMonth; stays 0 if the controller never sets it.
   */
  @EpoxyAttribute var createDate: Long = 0L

  @EpoxyAttribute var onDeleteListener: DeleteListener? = null

  @EpoxyAttribute var price: String? = null

  override fun bind(holder: PriceAlarmEntryViewHolder) {
    val context = holder.textCreatedAt.context
    // A formatter is created on every bind from the view's own context.
    val simpleDateFormatter = SimpleDateFormatter(context)

    holder.textPriceValue.text = price
    holder.textCreatedAt.text = simpleDateFormatter.formatDayDateMonth(createDate)
    // The listener is read when the click happens, so a null listener makes the button do nothing.
    holder.buttonDeletePriceAlarm.setOnClickListener { onDeleteListener?.onButtonClick(priceAlarmId) }
  }

  override fun unbind(holder: PriceAlarmEntryViewHolder) {
    holder.textPriceValue.text = null
    holder.textCreatedAt.text = null
    // Dropping the click handler stops a recycled view from deleting the alarm it showed before.
    holder.buttonDeletePriceAlarm.setOnClickListener(null)
    super.unbind(holder)
  }

  inner class PriceAlarmEntryViewHolder : EpoxyHolder() {
    lateinit var textPriceValue: TextView
    lateinit var textCreatedAt: TextView
    lateinit var buttonDeletePriceAlarm: ImageView

    override fun bindView(itemView: View) {
      textPriceValue = itemView.findViewById(R.id.textPriceValue)
      textCreatedAt = itemView.findViewById(R.id.textCreatedAt)
      buttonDeletePriceAlarm = itemView.findViewById(R.id.buttonDeletePriceAlarm)
    }
  }

  interface DeleteListener {
    fun onButtonClick(priceAlarmId: String)
  }
}
