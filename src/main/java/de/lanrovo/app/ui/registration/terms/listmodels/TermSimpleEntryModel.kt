/*
 * Epoxy list item for a term that has only a title, a description and a checkbox. The generated
 * model receives the term and an optional listener from the controller. The holder looks up its
 * views once, and bind fills them in. A tap on the wrapper toggles the checkbox, and the checkbox
 * reports the term id and its new state to the listener.
 */
package de.lanrovo.app.ui.registration.terms.listmodels

import android.view.View
import android.widget.CheckBox
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

import de.lanrovo.app.R
import de.lanrovo.presentation.viewmodels.terms.entities.TermsModel.Term

@EpoxyModelClass(layout = R.layout.view_term_simple)
abstract class TermSimpleEntryModel : EpoxyModelWithHolder<TermSimpleEntryModel.TermSimpleEntryViewHolder>() {

    @EpoxyAttribute
    lateinit var term: Term

    @EpoxyAttribute
    var onEntryCheckedListener: EntryCheckedListener? = null

    override fun bind(holder: TermSimpleEntryViewHolder) {
        holder.textHeadline.text = term.title
        holder.textDescription.text = term.description

        // The wrapper tap only toggles the checkbox, so every change, from a tap or from the box
        // itself, reaches the listener through the single checked-change callback below.
        holder.wrapperTermSimple.setOnClickListener {
            holder.checkboxInfo.toggle()
        }

        // The listener is set again on each bind, so a recycled holder reports the id of the term
        // it now shows. The checkbox's checked state is not set from the term here.
        holder.checkboxInfo.setOnCheckedChangeListener { _, isChecked ->
            onEntryCheckedListener?.onEntryChecked(term.id, isChecked)
        }
    }

    override fun unbind(holder: TermSimpleEntryViewHolder) {
        // Only the root view's click listener is cleared; the wrapper and checkbox listeners are
        // replaced on the next bind.
        holder.rootView.setOnClickListener(null)
    }

    interface EntryCheckedListener {
        fun onEntryChecked(termId: String, isChecked: Boolean)
    }

    /**
     * Cache [View]s to reduce findViewById calls.
     */
    inner class TermSimpleEntryViewHolder : EpoxyHolder() {
        lateinit var checkboxInfo: CheckBox
        lateinit var rootView: View
        lateinit var textDescription: TextView
        lateinit var textHeadline: TextView
        lateinit var wrapperTermSimple: View

        /**
         * Called before bind, so every lateinit view is set by the time bind reads it.
         */
        override fun bindView(itemView: View) {
            rootView = itemView

            with(itemView) {
                textHeadline = findViewById(R.id.textHeadline)
                textDescription = findViewById(R.id.textDescription)
                checkboxInfo = findViewById(R.id.checkboxInfo)
                wrapperTermSimple = findViewById<ConstraintLayout>(R.id.wrapperTermSimple)
            }
        }
    }

}
