/*
 * Epoxy model that shows a header and a description in one HeaderDescriptionView. Both lateinit
 * fields must be set before bind runs, and the holder casts the item view, so the layout's root
 * view must be a HeaderDescriptionView.
 */
package de.lanrovo.customersupport

import android.view.View
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import de.lanrovo.coreandroid.ui.views.HeaderDescriptionView

abstract class CustomerSupportHeaderItemModel :
    EpoxyModelWithHolder<CustomerSupportHeaderItemModel.ViewHolder>() {
  lateinit var header: String

  lateinit var description: String

  override fun bind(holder: ViewHolder) {
    with(holder.headerDescriptionView) {
      headline = header
      description = this@CustomerSupportHeaderItemModel.description
    }
  }

  inner class ViewHolder : EpoxyHolder() {
    lateinit var headerDescriptionView: HeaderDescriptionView
    override fun bindView(itemView: View) {
      headerDescriptionView = itemView as HeaderDescriptionView
    }
  }
}
