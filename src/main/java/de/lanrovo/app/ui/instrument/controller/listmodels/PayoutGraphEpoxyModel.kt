/*
 * Epoxy list row for a payout graph with a title, a display-mode toggle and five fixed info views.
 * On bind it resolves the title, then configures the toggle. Next it fills each info view from
 * graphEntities by index and hides views with no entry. Last, it gives every view the same minimum
 * date and value width, the widest one measured, so the columns line up. The model never switches
 * the mode itself; a tap hands the currently shown mode to displayModeCallback.
 */
package de.lanrovo.app.ui.instrument.controller.listmodels

import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import de.lanrovo.app.R
import de.lanrovo.app.ui.instrument.views.PayoutGraphInfoView
import de.lanrovo.coreandroid.ui.BaseEpoxyHolder
import de.lanrovo.coreandroid.ui.Text
import de.lanrovo.presentation.viewmodels.instrument.entities.InstrumentModel

@EpoxyModelClass
abstract class PayoutGraphEpoxyModel : EpoxyModelWithHolder<PayoutGraphEpoxyModel.ViewHolder>() {

    @EpoxyAttribute
    lateinit var title: Text

    @EpoxyAttribute
    lateinit var shownDisplayMode: InstrumentModel.PayoutDisplayMode

    @EpoxyAttribute
    lateinit var possibleDisplayModes: List<InstrumentModel.PayoutDisplayMode>

    @EpoxyAttribute
    lateinit var graphEntities: List<InstrumentModel.PayoutGraphEntryUiModel>

    @EpoxyAttribute
    lateinit var displayModeCallback: (currentDisplayMode: InstrumentModel.PayoutDisplayMode) -> Unit

    // Cached widths, computed on first alignment
    private var dateLongestWidth: Int = 0

    /**
     * Same cache as dateLongestWidth, for the value column, where zero means not measured yet.
     */
    private var valueLongestWidth: Int = 0

    override fun bind(holder: ViewHolder) {
        super.bind(holder)

        holder.title.text = title.resolve(holder.resources)
        setupDisplayModeToggle(holder)
        setupDividendsInfoViews(holder)
        // Alignment runs last, after setDate and setValue, so the widths are measured on the texts
        // of this bind.
        alignBarPositions(holder)
    }

    private fun alignBarPositions(holder: ViewHolder) {
        holder.dividendInfoViews
            .takeIf { it.count() > 1 }
            ?.let { infoViews ->
                val dateLongestWidth = getDateLongestWidth(infoViews)
                val valueLongestWidth = getValueLongestWidth(infoViews)
                infoViews.forEach { dividendsInfoView ->
                    dividendsInfoView.setDateMinWidth(dateLongestWidth)
                    dividendsInfoView.setValueMinWidth(valueLongestWidth)
                }
            }
    }

    private fun setupDisplayModeToggle(holder: ViewHolder) = with (holder.displayModeToggle) {
        // With one possible mode or none the toggle is disabled, since there is nothing to switch
        // to.
        isEnabled = possibleDisplayModes.size > 1
        setText(shownDisplayMode.toButtonLabel())
        // The callback receives the mode shown at bind time, not the next one, so picking the next
        // mode is up to the callback.
        setOnClickListener { displayModeCallback(shownDisplayMode) }
    }

    private fun setupDividendsInfoViews(holder: ViewHolder) {
        holder.dividendInfoViews.forEachIndexed { index, dividendsInfoView ->
            val graphEntity = graphEntities.getOrNull(index)
            // Entries map to views by position. With three entries, views four and five are GONE.
            // Entries past the fifth have no view and are not shown.
            dividendsInfoView.visibility = if (graphEntity != null) View.VISIBLE else View.GONE
            graphEntity?.let {
                dividendsInfoView.setDate(it.payoutEntryUiModel.date)
                dividendsInfoView.setValue(
                    when (shownDisplayMode) {
                        InstrumentModel.PayoutDisplayMode.SHARE -> it.payoutEntryUiModel.perShareText
                        InstrumentModel.PayoutDisplayMode.YIELD -> it.payoutEntryUiModel.perYieldText
                    }
                )
                // The percentage follows the same mode as the value text, but comes from the graph
                // entry rather than from its payout entry.
                dividendsInfoView.setPercentage(
                    if (shownDisplayMode.isYield())
                        it.perYieldPercentage
                    else
                        it.perSharePercentage
                )
            }
        }
    }

    /**
     * Zero marks the width as not cached. Otherwise the widest date is stored and reused on later
     * binds of this model. For example, widths 40, 52 and 48 give 52. The !! holds because the
     * list passed in has more than one view.
     */
    private fun getDateLongestWidth(dividendsInfoViews: List<PayoutGraphInfoView>) =
        dateLongestWidth.takeIf { it != 0 } ?: dividendsInfoViews
            .maxByOrNull { it.getDateWidth() }!!.getDateWidth()
            .also { longestWidth -> dateLongestWidth = longestWidth }

    /**
     * Same zero-means-unset caching as getDateLongestWidth, for value widths.
     */
    private fun getValueLongestWidth(dividendsInfoViews: List<PayoutGraphInfoView>) =
        valueLongestWidth.takeIf { it != 0 } ?: dividendsInfoViews
            .maxByOrNull { it.getValueWidth() }!!.getValueWidth()
            .also { longestWidth -> valueLongestWidth = longestWidth }

    @StringRes
    private fun InstrumentModel.PayoutDisplayMode.toButtonLabel(): Int = when (this) {
        InstrumentModel.PayoutDisplayMode.YIELD -> R.string.instruments_stocks_dividends_toggle_yield
        InstrumentModel.PayoutDisplayMode.SHARE -> R.string.instruments_stocks_dividends_toggle_per_share
    }

    private fun InstrumentModel.PayoutDisplayMode.isYield() = this == InstrumentModel.PayoutDisplayMode.YIELD

    class ViewHolder : BaseEpoxyHolder() {
        val title: TextView by bind(R.id.titleTextView)
        val displayModeToggle: TextView by bind(R.id.toggleTextView)
        private val dividendsInfo1: PayoutGraphInfoView by bind(R.id.dividendsInfo1)
        private val dividendsInfo2: PayoutGraphInfoView by bind(R.id.dividendsInfo2)
        private val dividendsInfo3: PayoutGraphInfoView by bind(R.id.dividendsInfo3)
        private val dividendsInfo4: PayoutGraphInfoView by bind(R.id.dividendsInfo4)
        private val dividendsInfo5: PayoutGraphInfoView by bind(R.id.dividendsInfo5)

        /**
         * Built lazily once, in layout order, which decides the entry each view shows.
         */
        val dividendInfoViews by lazy {
            listOf(
                dividendsInfo1,
                dividendsInfo2,
                dividendsInfo3,
                dividendsInfo4,
                dividendsInfo5,
            )
        }
    }
}
