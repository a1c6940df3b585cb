/*
 * Epoxy model for one help-article row. bind copies the title and answer into the holder's two
 * text views and makes the whole row report a click to the listener. unbind clears both texts and
 * the click listener so that a recycled view keeps nothing from the previous article.
 */
package de.lanrovo.customersupport.articles

import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import de.lanrovo.coreandroid.ui.BaseEpoxyHolder
import de.lanrovo.customersupport.R

abstract class CustomerSupportArticleItemModel :
    EpoxyModelWithHolder<CustomerSupportArticleItemModel.CustomerSupportArticleItemViewHolder>() {
    @EpoxyAttribute
    lateinit var title: String

    @EpoxyAttribute
    lateinit var answer: String

    @EpoxyAttribute
    lateinit var itemClickListener: OnItemClickedListener

    @EpoxyAttribute
    lateinit var url: String

    override fun bind(holder: CustomerSupportArticleItemViewHolder) {
        holder.articleTitle.text = title
        holder.articleAnswer.text = answer
        // The lambda reads this model's url when the click happens, so the listener gets the url
        // set on this model and not one from an earlier bind.
        holder.rootView.setOnClickListener { itemClickListener.onItemClicked(url) }
    }

    override fun unbind(holder: CustomerSupportArticleItemViewHolder) {
        holder.articleTitle.text = null
        holder.articleAnswer.text = null
        holder.rootView.setOnClickListener(null)
        super.unbind(holder)
    }

    class CustomerSupportArticleItemViewHolder : BaseEpoxyHolder() {
        val articleTitle: TextView by bind(R.id.article_title)
        val articleAnswer: TextView by bind(R.id.article_answer)
    }

    interface OnItemClickedListener {
        fun onItemClicked(url: String)
    }
}
