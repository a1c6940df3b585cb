/*
 * Epoxy model for the exemption section of the tax overview. The controller sets its attributes,
 * and bind copies them into the holder's views: labels formatted with exemptionYear, plain value
 * strings, the percentage bar and its description, and a subtitle whose linked part calls back the
 * click listener.
 */
package de.lanrovo.app.ui.settings.taxoverview.view

import android.content.Context
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.annotation.StringRes
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import de.lanrovo.app.R
import de.lanrovo.app.ui.instrument.views.PercentageBar
import de.lanrovo.coreandroid.extensions.getSpannable
import de.lanrovo.coreandroid.extensions.withClick
import de.lanrovo.coreandroid.ui.BaseEpoxyHolder
import de.lanrovo.coreandroid.ui.Text
import de.lanrovo.ui.extensions.textColorPrimary
import de.lanrovo.ui.extensions.textColorSecondary

@EpoxyModelClass(layout = R.layout.tax_overview_exemption_item)
abstract class TaxOverviewExemptionEpoxyModel : EpoxyModelWithHolder<TaxOverviewExemptionEpoxyModel.TaxOverviewExemptionViewHolder>() {

    /**
     * Unlike the other amounts, this is a Text, resolved against the view's resources when bound.
     */
    @EpoxyAttribute lateinit var appliedExemption: Text
    @EpoxyAttribute lateinit var usedExemption: String
    @EpoxyAttribute lateinit var remainingExemption: String
    @EpoxyAttribute var remainingPercentageBarValue: Double = 0.0
    @EpoxyAttribute lateinit var remainingPercentage: String
    /**
     * Used as the bar description unless another resource id is set.
     */
    @EpoxyAttribute @StringRes var remainingExemptionBarDescription: Int = R.string.settings_tax_information_overview_taxes_graph_description
    @EpoxyAttribute var exemptionFullyUsed: Boolean = false
    @EpoxyAttribute var onLearnMoreClickListener: TaxOverviewController.OnLearnMoreClickListener? = null
    @EpoxyAttribute lateinit var exemptionYear: String

    override fun bind(holder: TaxOverviewExemptionViewHolder) {
        holder.exemptionSubtitle.run {
            // The subtitle is rebuilt on every bind so the clickable span captures the current
            // listener, and LinkMovementMethod is what lets that span receive taps.
            setText(getExemptionSubtitle(context), TextView.BufferType.SPANNABLE)
            movementMethod = LinkMovementMethod.getInstance()
        }

        holder.appliedExemptionValue.text = appliedExemption.resolve(holder.appliedExemptionValue.resources)

        // Both labels insert exemptionYear into their format strings, so it must be set before
        // bind, because an unset lateinit attribute throws.
        holder.usedExemptionLabel.text = holder.context.getString(
            R.string.settings_tax_information_overview_taxes_used_exemption_order_format,
            exemptionYear
        )

        holder.usedExemptionValue.text = usedExemption

        holder.remainingExemptionLabel.text = holder.context.getString(
            R.string.settings_tax_information_overview_taxes_remaining_exemption_order_format,
            exemptionYear
        )

        holder.remainingExemptionValue.text = remainingExemption

        holder.remainingExemptionPercentage.run {
            text = remainingPercentage
            // Setting the color on every bind, in both cases, keeps a reused view from showing a
            // color left by an earlier bind.
            updatePercentageTextColor()
        }

        // The bar gets the numeric value, while the text view shows the preformatted
        // remainingPercentage string, and the two come from separate attributes.
        holder.remainingExemptionPercentageBar.percentage = remainingPercentageBarValue

        holder.remainingExemptionPercentageDescription.setText(remainingExemptionBarDescription)
    }

    /**
     * Uses the primary text color when the whole exemption is used, and the secondary color
     * otherwise.
     */
    private fun TextView.updatePercentageTextColor() {
        setTextColor(
            if (exemptionFullyUsed) {
                textColorPrimary()
            } else {
                textColorSecondary()
            }
        )
    }

    /**
     * Fills the subtitle format with a clickable argument. A tap forwards the learn-more URL
     * resource to the listener and does nothing if none is set.
     */
    private fun getExemptionSubtitle(context: Context): CharSequence =
        context.getSpannable(
            R.string.settings_tax_information_overview_taxes_subtitle_format,
            context.getString(R.string.settings_tax_information_overview_taxes_subtitle_argument)
                .withClick {
                    onLearnMoreClickListener?.onClicked(R.string.settings_tax_information_overview_taxes_subtitle_url)
                }
        )

    /**
     * Each view is bound by id through BaseEpoxyHolder's bind delegate.
     */
    class TaxOverviewExemptionViewHolder : BaseEpoxyHolder() {
        val appliedExemptionValue by bind<TextView>(R.id.taxOverviewTaxesAppliedExemptionValue)

        val usedExemptionLabel by bind<TextView>(R.id.taxOverviewTaxesUsedExemptionLabel)
        val usedExemptionValue by bind<TextView>(R.id.taxOverviewTaxesUsedExemptionValue)

        val remainingExemptionLabel by bind<TextView>(R.id.taxOverviewTaxesRemainingExemptionLabel)
        val remainingExemptionValue by bind<TextView>(R.id.taxOverviewTaxesRemainingExemptionValue)

        val remainingExemptionPercentage by bind<TextView>(R.id.taxOverviewTaxesRemainingExemptionPercentage)
        val exemptionSubtitle by bind<TextView>(R.id.taxOverviewTaxesExemptionSubtitle)
        val remainingExemptionPercentageBar by bind<PercentageBar>(R.id.taxOverviewTaxesRemainingExemptionPercentageBar)
        val remainingExemptionPercentageDescription by bind<TextView>(R.id.taxOverviewTaxesRemainingExemptionPercentageDescription)
    }
}
