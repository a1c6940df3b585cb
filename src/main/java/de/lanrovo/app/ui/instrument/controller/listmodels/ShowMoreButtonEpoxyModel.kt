/*
 * Epoxy list row acting as a tappable "show more" button. Bind puts the resolved title into the
 * root's label and sends root clicks to the listener, and unbind removes that listener again.
 */
package de.lanrovo.app.ui.instrument.controller.listmodels

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyAttribute.Option.DoNotHash
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import de.lanrovo.app.R
import de.lanrovo.coreandroid.ui.BaseEpoxyHolder
import de.lanrovo.coreandroid.ui.Text

@EpoxyModelClass
abstract class ShowMoreButtonEpoxyModel : EpoxyModelWithHolder<ShowMoreButtonEpoxyModel.ViewHolder>() {

    @EpoxyAttribute
    lateinit var title: Text

    /**
     * Left out of the model hash, so a new lambda alone does not mark the row as changed. It
     * defaults to doing nothing.
     */
    @EpoxyAttribute(DoNotHash)
    var onShowMoreClickedListener: () -> Unit = {}

    override fun bind(holder: ViewHolder) {
        super.bind(holder)

        val root = holder.root
        val resources = holder.resources
        root.findViewById<TextView>(R.id.textLabel).text = title.resolve(resources)
        root.setOnClickListener { onShowMoreClickedListener() }
    }

    override fun unbind(holder: ViewHolder) {
        super.unbind(holder)
        // Clearing the listener stops a recycled view from still calling this model's lambda.
        holder.root.setOnClickListener(null)
    }

    class ViewHolder : BaseEpoxyHolder() {
        val root: View by bind(R.id.root)
    }
}
