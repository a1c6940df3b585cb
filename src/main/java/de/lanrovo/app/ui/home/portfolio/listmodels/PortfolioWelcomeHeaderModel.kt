/*
 * Binds the portfolio empty-state header: the IBAN from the UI model is formatted for display, and
 * the deposit step gets a spannable description whose tap is sent to learnMoreClicked. Both
 * attributes are lateinit, so bind fails if either was not set on the model. unbind puts the IBAN
 * text back to the placeholder and removes the click listeners, so a recycled holder keeps no
 * stale text or callback.
 */
package de.lanrovo.app.ui.home.portfolio.listmodels

import android.content.Context
import android.text.method.LinkMovementMethod
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import de.lanrovo.app.R
import de.lanrovo.app.core.kotlinextensions.orPlaceholder
import de.lanrovo.common.utils.StringValueFormatter
import de.lanrovo.coreandroid.extensions.getSpannable
import de.lanrovo.coreandroid.extensions.withClick
import de.lanrovo.coreandroid.ui.BaseEpoxyHolder
import de.lanrovo.presentation.viewmodels.portfolio.PortfolioViewModelContract
import de.lanrovo.ui.components.InformationView

abstract class PortfolioWelcomeHeaderModel : EpoxyModelWithHolder<PortfolioWelcomeHeaderModel.PortfolioWelcomeHeaderViewHolder>() {

    @EpoxyAttribute
    lateinit var emptyStateHeaderUiModel: PortfolioViewModelContract.EmptyStateHeaderUiModel

    @EpoxyAttribute
    lateinit var learnMoreClicked: (url: String) -> Unit

    override fun bind(holder: PortfolioWelcomeHeaderViewHolder) {
        holder.textIban.text = StringValueFormatter.format(emptyStateHeaderUiModel.iban, StringValueFormatter.FormatType.Iban)

        holder.stepDeposit.descriptionView.apply {
            setText(holder.stepDeposit.context.getSpannable(R.string.cash_account_own_account_hint_desc_format, holder.stepDeposit.context.getString(R.string.cash_account_own_account_hint_desc_argument).withClick()), TextView.BufferType.SPANNABLE)
            // LinkMovementMethod lets clickable spans inside the spannable text react to taps;
            // without it the span text would display but ignore touches.
            movementMethod = LinkMovementMethod.getInstance()

            setOnClickListener {
                // The URL is resolved when the tap happens, using the description view's
                // resources, so the callback gets a plain string rather than the unresolved model
                // value.
                learnMoreClicked(emptyStateHeaderUiModel.url.resolve(resources))
            }
        }
    }

    override fun unbind(holder: PortfolioWelcomeHeaderViewHolder) {
        holder.textIban.text = null.orPlaceholder()
        holder.textIban.setOnClickListener(null)
        holder.stepDeposit.descriptionView.setOnClickListener(null)
    }

    class PortfolioWelcomeHeaderViewHolder : BaseEpoxyHolder() {

        val textIban by bind<TextView>(R.id.textIban)
        val stepDeposit by bind<InformationView>(R.id.stepDeposit)
    }
}
