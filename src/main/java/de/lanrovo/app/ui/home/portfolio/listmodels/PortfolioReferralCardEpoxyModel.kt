/*
 * A referral card row whose title and subtitle are format strings filled with amount text. Taps on
 * the card and on the close icon go to separate listeners. The holder finds its views by id
 * through BaseEpoxyHolder's bind delegate. unbind removes both listeners so a recycled card does
 * not call the old callbacks.
 */
package de.lanrovo.app.ui.home.portfolio.listmodels

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import de.lanrovo.app.R
import de.lanrovo.coreandroid.ui.BaseEpoxyHolder

abstract class PortfolioReferralCardEpoxyModel: EpoxyModelWithHolder<PortfolioReferralCardEpoxyModel.ViewHolder>() {

    /**
     * All five attributes are lateinit. Each must be set before bind, or reading it throws.
     */
    @EpoxyAttribute
    lateinit var cardOnClickListener: View.OnClickListener

    @EpoxyAttribute
    lateinit var closeOnClickListener: View.OnClickListener

    @EpoxyAttribute
    lateinit var inviterAmount: String

    @EpoxyAttribute
    lateinit var inviteeAmount: String

    @EpoxyAttribute
    lateinit var totalAmount: String

    override fun bind(holder: ViewHolder) {
        super.bind(holder)

        holder.closeIcon.setOnClickListener(closeOnClickListener)
        holder.cardView.setOnClickListener(cardOnClickListener)
        // totalAmount goes into the title string's placeholder. The subtitle takes inviterAmount
        // first and inviteeAmount second, so the argument order has to match the placeholders in
        // portfolio_referral_subtitle_format.
        holder.title.text = holder.resources.getString(R.string.portfolio_referral_title, totalAmount)
        holder.description.text = holder.resources.getString(
            R.string.portfolio_referral_subtitle_format,
            inviterAmount,
            inviteeAmount
        )
    }

    override fun unbind(holder: ViewHolder) {
        super.unbind(holder)

        holder.cardView.setOnClickListener(null)
        holder.closeIcon.setOnClickListener(null)
    }

    class ViewHolder: BaseEpoxyHolder() {
        val cardView: CardView by bind(R.id.cardView)
        val closeIcon: ImageView by bind(R.id.closeIcon)
        val title: TextView by bind(R.id.title)
        /**
         * The description view's id is desc, not description.
         */
        val description: TextView by bind(R.id.desc)
    }
}
