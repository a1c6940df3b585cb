/*
 * Binds one derivative product row: the count string, the product type text, and a tap listener on
 * the whole row. unbind removes the listener again when the view is recycled.
 */
package de.lanrovo.app.ui.instrument.controller.listmodels

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import de.lanrovo.app.R
import de.lanrovo.coreandroid.ui.BaseEpoxyHolder
import de.lanrovo.coreandroid.ui.Text

abstract class InstrumentDerivativeOptionEpoxyModel : EpoxyModelWithHolder<InstrumentDerivativeOptionEpoxyModel.ViewHolder>() {

    @EpoxyAttribute
    lateinit var productType: Text

    @EpoxyAttribute
    lateinit var count: String

    @EpoxyAttribute
    lateinit var onClickListener: View.OnClickListener


    class ViewHolder : BaseEpoxyHolder() {
        val productType: TextView by bind(R.id.product_type)
        val count: TextView by bind(R.id.count)
    }

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.count.setText(count)
        // productType is a Text, so it is turned into a string here using the holder's current
        // resources.
        holder.productType.setText(productType.resolve(holder.resources))
        holder.rootView.setOnClickListener(onClickListener)
    }

    override fun unbind(holder: ViewHolder) {
        holder.rootView.setOnClickListener(null)
    }

}
