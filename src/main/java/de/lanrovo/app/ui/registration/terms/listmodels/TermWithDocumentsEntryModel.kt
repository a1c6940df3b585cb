/*
 * Epoxy list item for a term with a title, a description, a checkbox and a list of document links.
 * On each bind the link container is cleared and rebuilt with one text view per document. Each
 * link reports a click through DocumentClickListener. Tapping the clickable content toggles the
 * checkbox, whose change reaches EntryCheckedListener with the term id. Both listeners come from
 * the controller as Epoxy attributes.
 */
package de.lanrovo.app.ui.registration.terms.listmodels

import android.content.Context
import android.graphics.Paint
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.google.android.material.textview.MaterialTextView

import de.lanrovo.app.R
import de.lanrovo.app.core.kotlinextensions.setSelectableBackground
import de.lanrovo.app.core.kotlinextensions.setStartCompoundDrawable
import de.lanrovo.presentation.viewmodels.terms.entities.TermsModel.Term
import de.lanrovo.presentation.viewmodels.terms.entities.TermsModel.TermDocument

@EpoxyModelClass(layout = R.layout.view_term_with_documents)
abstract class TermWithDocumentsEntryModel : EpoxyModelWithHolder<TermWithDocumentsEntryModel.TermWithDocumentsEntryViewHolder>() {

    @EpoxyAttribute
    lateinit var term: Term

    @EpoxyAttribute
    var onEntryCheckedListener: EntryCheckedListener? = null

    @EpoxyAttribute
    var onDocumentClickListener: DocumentClickListener? = null

    override fun bind(holder: TermWithDocumentsEntryViewHolder) {
        holder.textHeadline.text = term.title
        holder.textDescription.text = term.description

        // Holders are recycled between terms, so existing link views must be removed first;
        // otherwise links from a previously shown term would pile up beneath the new ones.
        holder.wrapperLinks.removeAllViews()
        // Links are added in the order of term.documents; with no documents the container stays
        // empty.
        term.documents.forEach { document ->
            holder.wrapperLinks.addView(
                createDocumentEntry(
                    context = holder.rootView.context,
                    documentId = term.id,
                    document = document
                )
            )
        }

        // Toggling goes through the checkbox, so the checked-change listener below is the one
        // place that reports the new state.
        holder.wrapperClickableContent.setOnClickListener {
            holder.checkboxInfo.toggle()
        }

        // The listener is replaced on every bind so a recycled holder reports the id of the term
        // it currently shows. The checkbox's checked state is not restored from the term.
        holder.checkboxInfo.setOnCheckedChangeListener { _, isChecked ->
            onEntryCheckedListener?.onEntryChecked(term.id, isChecked)
        }
    }

    override fun unbind(holder: TermWithDocumentsEntryViewHolder) {
        // Only the root view's click listener is cleared here; the other listeners are replaced on
        // the next bind.
        holder.rootView.setOnClickListener(null)
    }

    /**
     * Builds one link row in code. The view gets a context themed with the paragraph style, no
     * attribute set, and 0 as the default style attribute. It shows a leading document icon, is
     * underlined, and has spacing_XL padding at the sides and spacing_M at top and bottom.
     */
    private fun createDocumentEntry(context: Context, documentId: String, document: TermDocument): View = MaterialTextView(
        ContextThemeWrapper(context, R.style.Widget_TR_TextView_Paragraph),
        null,
        0
    ).apply {
        setSelectableBackground()
        text = document.title
        gravity = Gravity.CENTER_VERTICAL
        setStartCompoundDrawable(R.drawable.ic_document)
        compoundDrawablePadding = context.resources.getDimensionPixelSize(R.dimen.spacing_M)
        // Combining with or keeps the paint flags the style already set and adds underlining.
        paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
        with(resources.getDimensionPixelSize(R.dimen.spacing_XL)) {
            setPadding(this, resources.getDimensionPixelSize(R.dimen.spacing_M), this, resources.getDimensionPixelSize(R.dimen.spacing_M))
        }
        setOnClickListener {
            // The listener is read when the click happens, from the model that created this view.
            onDocumentClickListener?.onDocumentClick(documentId, document.url)
        }
    }

    interface EntryCheckedListener {
        fun onEntryChecked(termId: String, isChecked: Boolean)
    }

    interface DocumentClickListener {
        /**
         * documentId here carries whatever id the caller passes; createDocumentEntry passes the
         * term id.
         */
        fun onDocumentClick(documentId: String, url: String)
    }

    /**
     * Cache [View]s to reduce findViewById calls.
     */
    inner class TermWithDocumentsEntryViewHolder : EpoxyHolder() {
        lateinit var checkboxInfo: CheckBox
        lateinit var rootView: View
        lateinit var textDescription: TextView
        lateinit var textHeadline: TextView
        lateinit var wrapperClickableContent: View
        lateinit var wrapperLinks: LinearLayout

        /**
         * Runs once per holder before any bind, caching the views that bind reuses across recycled
         * terms.
         */
        override fun bindView(itemView: View) {
            rootView = itemView

            with(itemView) {
                textHeadline = findViewById(R.id.textHeadline)
                wrapperLinks = findViewById(R.id.wrapperLinks)
                textDescription = findViewById(R.id.textDescription)
                checkboxInfo = findViewById(R.id.checkboxInfo)
                wrapperClickableContent = findViewById<ConstraintLayout>(R.id.wrapperClickableContent)
            }
        }
    }

}
