/*
 * Shows one news card in an Epoxy list, with an icon loaded from a URL, a headline, styled
 * content, an elapsed-time label and an optional action row. Epoxy calls the holder's bindView
 * once to cache the views, then calls bind to fill them from the model's attributes. A tap on the
 * action row passes actionType to onCardActionClickListener. Unbind removes that click listener
 * again.
 */
package de.lanrovo.app.ui.home.portfolio.listmodels

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import de.lanrovo.app.R
import de.lanrovo.app.core.kotlinextensions.applyTextAttributes
import de.lanrovo.common.feature.models.timeline.AttributeAction
import de.lanrovo.coreandroid.extensions.loadFromUrl
import de.lanrovo.coreandroid.extensions.timePassed
import de.lanrovo.presentation.models.AttributeStyle

@EpoxyModelClass(layout = R.layout.view_news_entry)
abstract class NewsSliderEntryModel : EpoxyModelWithHolder<NewsSliderEntryModel.NewsSliderEntryViewHolder>() {

    @EpoxyAttribute
    var icon: String? = null

    @EpoxyAttribute
    var headline: String = ""

    @EpoxyAttribute
    var content: String = ""

    @EpoxyAttribute
    var attributes: List<AttributeStyle> = emptyList()

    @EpoxyAttribute
    var action: String = ""

    @EpoxyAttribute
    var createdAt: Long = 0

    @EpoxyAttribute
    var onCardActionClickListener: CardActionClickListener? = null

    @EpoxyAttribute
    var actionType: AttributeAction? = null

    override fun bind(holder: NewsSliderEntryViewHolder) {
        // When icon is null, nothing is loaded and the image view is not touched here.
        icon?.let {
            holder.imageNewsIcon.loadFromUrl(it)
        }

        holder.textNewsHeadline.text = headline
        // applyTextAttributes builds the shown text from content plus the attributes styles, using
        // the view's context.
        holder.textNewsContent.text =
            applyTextAttributes(attributes, holder.textNewsContent.context, content)
        // createdAt, which defaults to 0, is turned into elapsed-time text by timePassed.
        holder.textNewsInfo.text = timePassed(createdAt, holder.textNewsInfo.context)
        holder.wrapperNewsAction.run {
            // The action text alone decides visibility: with action set to "", the row is GONE
            // even if actionType is set.
            visibility = if (action.isNotEmpty()) View.VISIBLE else View.GONE
            setOnClickListener {
                // A callback needs both actionType and onCardActionClickListener to be non-null;
                // if either is null, the tap does nothing.
                actionType?.let { actionType ->
                    onCardActionClickListener?.onCardActionClick(actionType)
                }
            }
        }

        holder.textNewsAction.text = action
    }

    override fun unbind(holder: NewsSliderEntryViewHolder) {
        // Clearing the listener means a recycled row no longer holds the lambda that refers to
        // this model.
        holder.wrapperNewsAction.setOnClickListener(null)
        super.unbind(holder)
    }

    inner class NewsSliderEntryViewHolder : EpoxyHolder() {

        lateinit var imageNewsIcon: ImageView

        lateinit var textNewsHeadline: TextView

        lateinit var textNewsContent: TextView

        lateinit var textNewsInfo: TextView

        lateinit var wrapperNewsAction: LinearLayout

        lateinit var textNewsAction: TextView

        /**
         * The views are looked up once per holder, and bind reads the lateinit fields, so bind
         * relies on this having run first.
         */
        override fun bindView(itemView: View) {
            imageNewsIcon = itemView.findViewById(R.id.imageNewsIcon)
            textNewsHeadline = itemView.findViewById(R.id.textNewsHeadline)
            textNewsContent = itemView.findViewById(R.id.textNewsContent)
            textNewsInfo = itemView.findViewById(R.id.textNewsInfo)
            wrapperNewsAction = itemView.findViewById(R.id.wrapperNewsAction)
            textNewsAction = itemView.findViewById(R.id.textNewsAction)
            val textNewsActionArrow: TextView = itemView.findViewById(R.id.textNewsActionArrow)
        }
    }

    /**
     * Gets the AttributeAction of the card whose action row was tapped.
     */
    interface CardActionClickListener {
        fun onCardActionClick(attributeAction: AttributeAction)
    }
}
