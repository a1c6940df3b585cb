/*
 * Epoxy list model that fills a stock information card with tag chips in a flexbox, ISIN, WKN and
 * name values, an optional profit-type row, and a company description that collapses to three
 * lines. Epoxy creates the holder, whose bindView looks up the views. Then bind writes every
 * attribute into them, and unbind clears click listeners when the view leaves the list. Tapping
 * the description does not change showFullText here: the wanted state goes to onMoreClickListener,
 * and the caller must build the model again with the new value.
 */
package de.lanrovo.app.ui.instrument.controller.listmodels

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.core.view.forEach
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.textview.MaterialTextView
import de.lanrovo.app.R
import de.lanrovo.app.core.kotlinextensions.orPlaceholder
import de.lanrovo.presentation.viewmodels.search.preview.entities.SearchModel

abstract class StockInformationEpoxyModel :
  EpoxyModelWithHolder<StockInformationEpoxyModel.StockInformationViewHolder>() {

  @EpoxyAttribute
  var tags: List<SearchModel.Tag> = emptyList()

  @EpoxyAttribute
  var isin: String? = null

  @EpoxyAttribute
  var wkn: String? = null

  @EpoxyAttribute
  var longName: String? = null

  @EpoxyAttribute
  var companyDescription: String? = null

  @EpoxyAttribute
  var showFullText: Boolean = false

  @EpoxyAttribute
  var onTagClickCallback: ((SearchModel.Tag) -> Unit)? = null

  @EpoxyAttribute
  var onMoreClickListener: OnMoreClickListener? = null
  
  @EpoxyAttribute
  var profitType: String? = null

  override fun bind(holder: StockInformationViewHolder) {
    holder.listTags.apply {
      // Holders are reused, so chips from an earlier bind are removed first; without this, tags
      // would pile up across binds.
      removeAllViews()

      visibility = if (tags.isEmpty()) View.GONE else View.VISIBLE

      tags.forEach { tag ->
        addView(
          createSearchTagEntry(holder.listTags.context, tag)
        )
      }
    }

    holder.textIsinValue.text = isin.orPlaceholder()
    holder.textWknValue.text = wkn.orPlaceholder()

    holder.textNameValue.text = longName.orPlaceholder()
    
    // An empty string is treated like null, so the row is hidden instead of showing a blank value.
    if (profitType.isNullOrEmpty()) {
      holder.rowProfitType.visibility = View.GONE
    } else {
      holder.rowProfitType.visibility = View.VISIBLE
      holder.textProfitType.text = profitType
    }

    // The button shows only for a collapsed, non-empty description; with showFullText true or no
    // text it is hidden.
    holder.buttonMore.visibility =
      if (showFullText || companyDescription.isNullOrEmpty()) View.GONE else View.VISIBLE

    holder.textContent.text =
      if (companyDescription.isNullOrEmpty()) holder.textContent.context.getString(
        R.string.no_data_company_description
      ) else companyDescription
    // Three lines when collapsed; Int.MAX_VALUE lifts the limit once expanded.
    holder.textContent.maxLines = if (showFullText) Int.MAX_VALUE else 3

    if (!companyDescription.isNullOrEmpty()) {
      holder.wrapperDescription.setOnClickListener {
        // Sends the opposite of the current state, so a collapsed card asks for true; showFullText
        // itself is left unchanged.
        onMoreClickListener?.onMoreClicked(!showFullText)
      }
      holder.wrapperDescription.isClickable = true
    } else {
      // A reused holder may still carry the listener set by another model, so it is cleared
      // whenever there is nothing to expand.
      holder.wrapperDescription.setOnClickListener(null)
      holder.wrapperDescription.isClickable = false
    }
  }

  override fun unbind(holder: StockInformationViewHolder) {
    holder.wrapperDescription.setOnClickListener(null)
    holder.wrapperDescription.isClickable = false
    
    // Only the chip listeners are cleared here; the chips stay in the layout until the next bind
    // removes them.
    holder.listTags.forEach {
      it.setOnClickListener(null)
    }
  }

  private fun createSearchTagEntry(context: Context, searchTag: SearchModel.Tag): TextView {
    // Wrapping the context applies the clickable hashtag style to the new chip.
    return MaterialTextView(
      ContextThemeWrapper(
        context,
        R.style.Widget_TR_TextView_HashTag_Clickable
      ),
      null,
      0
    ).apply {
      text = searchTag.name

      layoutParams = FlexboxLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT,
      ).apply {
        // Right and bottom margins of spacing_S space chips apart along a row and between wrapped
        // rows.
        resources.getDimensionPixelSize(R.dimen.spacing_S).let { spacing ->
          setMargins(0, 0, spacing, spacing)
        }
      }

      setOnClickListener {
        // The callback is read when the chip is tapped; if it is null, the tap does nothing.
        onTagClickCallback?.invoke(searchTag)
      }
    }
  }

  interface OnMoreClickListener {
    fun onMoreClicked(showFullText: Boolean)
  }

  inner class StockInformationViewHolder : EpoxyHolder() {
    lateinit var listTags: FlexboxLayout
    lateinit var textIsinValue: TextView
    lateinit var textWknValue: TextView
    lateinit var textNameValue: TextView
    lateinit var textProfitType: TextView
    lateinit var rowProfitType: TableRow
    lateinit var wrapperDescription: LinearLayout
    lateinit var textContent: TextView
    lateinit var buttonMore: TextView

    /**
     * Each field is looked up once per holder; textProfitType maps to the id textProfitTypeValue.
     */
    override fun bindView(itemView: View) {
      listTags = itemView.findViewById(R.id.listHashtags)
      textIsinValue = itemView.findViewById(R.id.textIsinValue)
      textWknValue = itemView.findViewById(R.id.textWknValue)
      textNameValue = itemView.findViewById(R.id.textNameValue)
      textProfitType = itemView.findViewById(R.id.textProfitTypeValue)
      rowProfitType = itemView.findViewById(R.id.rowProfitType)
      wrapperDescription = itemView.findViewById(R.id.wrapperDescription)
      textContent = itemView.findViewById(R.id.textContent)
      buttonMore = itemView.findViewById(R.id.buttonMore)
    }
  }

}
