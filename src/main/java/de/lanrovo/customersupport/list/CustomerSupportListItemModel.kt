/*
 * Epoxy model for one topic row, with its title, target screen and click listener. bind shows the
 * title and reports clicks with this model's action and title. unbind clears both, so a recycled
 * view shows no old text and sends no old clicks.
 */
package de.lanrovo.customersupport.list

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import de.lanrovo.customersupport.CustomerSupportScreen

@EpoxyModelClass
abstract class CustomerSupportListItemModel :
    EpoxyModelWithHolder<CustomerSupportListItemModel.CustomerSupportListItemViewHolder>() {

    @EpoxyAttribute
    lateinit var action: CustomerSupportScreen

    @EpoxyAttribute
    lateinit var title: String

    /**
     * The listener is left out of the model's equality, so a new listener object alone does not
     * count as a change.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var itemClickListener: OnItemClickedListener

    override fun bind(holder: CustomerSupportListItemViewHolder) {
        holder.textTitle.text = title

        holder.textTitle.setOnClickListener {
            itemClickListener.onItemClicked(action, title)
        }
    }

    override fun unbind(holder: CustomerSupportListItemViewHolder) {
        holder.textTitle.text = null

        holder.textTitle.setOnClickListener(null)

        super.unbind(holder)
    }

    class CustomerSupportListItemViewHolder : EpoxyHolder() {

        lateinit var textTitle: TextView

        override fun bindView(itemView: View) {
            // The row's root view must be a TextView, or this cast throws.
            textTitle = itemView as TextView
        }
    }

    interface OnItemClickedListener {
        fun onItemClicked(action: CustomerSupportScreen, title: String)
    }
}
