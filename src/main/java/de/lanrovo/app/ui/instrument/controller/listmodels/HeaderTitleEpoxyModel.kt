/*
 * Shows a single header title, resolving the Text against the title view's resources at bind time.
 */
package de.lanrovo.app.ui.instrument.controller.listmodels

import android.widget.TextView

import com.airbnb.epoxy.EpoxyModelWithHolder
import de.lanrovo.app.R

import de.lanrovo.coreandroid.ui.BaseEpoxyHolder
import de.lanrovo.coreandroid.ui.Text

abstract class HeaderTitleEpoxyModel : EpoxyModelWithHolder<HeaderTitleEpoxyModel.HeaderTitleViewHolder>() {

    lateinit var title: Text

    override fun bind(holder: HeaderTitleViewHolder) {
        super.bind(holder)
        // title is lateinit, so it must be set before bind or this line throws.
        holder.textView.text = title.resolve(holder.textView.resources)
    }

    inner class HeaderTitleViewHolder : BaseEpoxyHolder() {

        val textView: TextView by bind(R.id.title)
    }
}
