/*
 * Renders an instrument header (name, price, performance tag and label, update indicator,
 * derivative tags and a market-closed moon icon) as an Epoxy list item. On bind it wires the
 * performance tag click and, when a view model is set, subscribes to each of the view model's
 * output streams. Each stream is observed on the main thread and writes into one holder view. The
 * holder's CompositeDisposable is the shared state; bind and unbind both clear it, so a recycled
 * holder never receives values from an earlier binding. Derivative tags go from their stream
 * through setTags, which maps them to strings, and then to the holder, which builds one styled
 * text view per string.
 */
package de.lanrovo.app.ui.instrument.controller.listmodels

import android.content.Context
import android.content.res.Resources
import android.view.ContextThemeWrapper
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextSwitcher
import android.widget.TextView
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.textview.MaterialTextView
import de.lanrovo.app.R
import de.lanrovo.app.core.kotlinextensions.dpToPx
import de.lanrovo.app.core.kotlinextensions.increaseTouchableArea
import de.lanrovo.app.core.kotlinextensions.updateIndicatorBlink
import de.lanrovo.app.ui.views.textview.PerformanceTagLabelView
import de.lanrovo.app.ui.views.textview.PerformanceTagView
import de.lanrovo.domain.interactor.order.IsMarketOpenUseCase
import de.lanrovo.domain.model.instrument.DerivativeInfo
import de.lanrovo.domain.model.instrument.TradingTime
import de.lanrovo.presentation.viewmodels.instrument.InstrumentHeaderViewModelContract
import de.lanrovo.presentation.viewmodels.instrument.entities.InstrumentModel.DerivativeTag
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import timber.log.Timber

abstract class InstrumentHeaderModel :
    EpoxyModelWithHolder<InstrumentHeaderModel.InstrumentHeaderViewHolder>() {

    /**
     * Receives trading hours only when the closed state is OutsideInstrumentHours, and null for
     * every other closed state.
     */
    interface MarketClosedClickListener {
        fun marketClosed(tradingTime: TradingTime?)
    }

    /**
     * Read only inside bind, so it must be set before binding; if it is null then, no streams are
     * subscribed and the views stay as unbind left them.
     */
    var viewModel: InstrumentHeaderViewModelContract? = null
    var onChangePerformanceListener: PerformanceTagView.PerformanceTagChangeListener? = null
    var marketClosedClickListener: MarketClosedClickListener? = null

    override fun bind(holder: InstrumentHeaderViewHolder) {
        // Drops subscriptions from any earlier bind of this holder, so a rebind without an unbind
        // cannot leave two streams writing to the same views.
        holder.disposables.clear()

        holder.performanceTag.setOnClickListener {
            // The listener is read when the tag is clicked, not captured at bind, so reassigning
            // the property later still takes effect.
            onChangePerformanceListener?.onPerformanceTagChange()
        }
        viewModel?.let { model ->
            registerSubscriptions(holder, model)
        }
    }

    override fun unbind(holder: InstrumentHeaderViewHolder) {
        // Stopping the streams before resetting the views keeps a late emission from refilling a
        // view that is being cleared for reuse.
        holder.disposables.clear()

        // Hides the blink indicator until the next indicator emission after a new bind.
        holder.indicatorUpdate.alpha = 0f
        holder.iconMoon.visibility = View.GONE
        holder.iconMoon.setOnClickListener(null)
        holder.performanceTag.setOnClickListener(null)

        holder.performanceTag.setText(null)

        holder.instrumentPrice.setText(null)

        super.unbind(holder)
    }

    /**
     * Each stream logs its error through Timber, and an error ends only that stream's subscription
     * while the others keep updating.
     */
    private fun registerSubscriptions(
        holder: InstrumentHeaderViewHolder,
        contract: InstrumentHeaderViewModelContract
    ) {
        holder.disposables += contract.output.derivativeTags()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = { setTags(holder, it) }
            )
        holder.disposables += contract.output.instrumentName()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = {
                    holder.textResultName.text = it
                }
            )
        holder.disposables += contract.output.indicatorUpdate()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = {
                    it.consume { indicator ->
                        holder.indicatorUpdate.updateIndicatorBlink(indicator)
                    }
                }
            )
        holder.disposables += contract.output.displayPrice()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = {
                    holder.instrumentPrice.setText(it)
                }
            )
        holder.disposables += contract.output.performanceTagValue()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = holder.performanceTag::setPerformanceTag
            )
        holder.disposables += contract.output.performanceTagLabel()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = {
                    holder.textInstrumentPerformanceTimeTag.text =
                        it.resolve(holder.textInstrumentPerformanceTimeTag.resources)
                }
            )
        holder.disposables += contract.output.marketOpenState()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = { instrumentTradingState ->
                    val isMarketOpen =
                        instrumentTradingState is IsMarketOpenUseCase.InstrumentTradingState.Open

                    holder.iconMoon.isVisible = isMarketOpen.not()

                    if (isMarketOpen.not()) {
                        // Widens the tap target by 10 dp around the small icon; this runs again on
                        // every closed-state emission.
                        holder.iconMoon.increaseTouchableArea(10.dpToPx())

                        holder.iconMoon.setOnClickListener {
                            // A closed state that is not OutsideInstrumentHours yields null here,
                            // and that null is passed on to the listener.
                            val tradingTime =
                                (instrumentTradingState as?
                                    IsMarketOpenUseCase.InstrumentTradingState.OutsideInstrumentHours)
                                    ?.tradingTime

                            marketClosedClickListener
                                ?.marketClosed(tradingTime)
                        }
                    } else {
                        // Without this, an icon that was hidden after the market opened would keep
                        // a click handler carrying the old closed state.
                        holder.iconMoon.setOnClickListener(null)
                    }
                }
            )
    }

    /**
     * Keeps the input order and skips tags with no text. For example, [Text("X"), Option(LONG)]
     * becomes ["X", the long label].
     */
    private fun setTags(holder: InstrumentHeaderViewHolder, tags: List<DerivativeTag>) {
        val textsToDisplay = mutableListOf<String>()

        tags.forEach { derivativeTag ->
            val text: String? = when (derivativeTag) {
                is DerivativeTag.Text -> {
                    derivativeTag.value
                }
                is DerivativeTag.Option -> {
                    val resources = holder.tagsLayout.resources
                    getOptionText(resources, derivativeTag.value)
                }
            }
            // Null results from unmapped option types are dropped rather than shown as empty tags.
            text?.let(textsToDisplay::add)
        }

        holder.setDerivativeTags(textsToDisplay)
    }

    /**
     * Only the four listed option types map to a string; any other type returns null, which
     * setTags then skips.
     */
    private fun getOptionText(resources: Resources, type: DerivativeInfo.OptionType) = when (type) {
        DerivativeInfo.OptionType.LONG -> resources.getString(R.string.instrument_derivative_info_long)
        DerivativeInfo.OptionType.SHORT -> resources.getString(R.string.instrument_derivative_info_short)
        DerivativeInfo.OptionType.PUT -> resources.getString(R.string.instrument_derivative_info_put)
        DerivativeInfo.OptionType.CALL -> resources.getString(R.string.instrument_derivative_info_call)
        else -> null
    }

    inner class InstrumentHeaderViewHolder : EpoxyHolder() {

        /**
         * Lives as long as the holder. It is cleared rather than disposed because a disposed
         * CompositeDisposable would immediately dispose every later subscription added to it.
         */
        val disposables = CompositeDisposable()
        lateinit var tagsLayout: FlexboxLayout
        lateinit var textResultName: TextView
        lateinit var instrumentPrice: TextSwitcher
        lateinit var performanceTag: PerformanceTagView
        lateinit var textInstrumentPerformanceTimeTag: PerformanceTagLabelView
        lateinit var indicatorUpdate: View
        lateinit var iconMoon: ImageView

        override fun bindView(itemView: View) {
            tagsLayout = itemView.findViewById(R.id.instrumentTags)
            textResultName = itemView.findViewById(R.id.textResultName)
            instrumentPrice = itemView.findViewById(R.id.textCountingInstrumentValue)
            performanceTag = itemView.findViewById(R.id.performanceTag)
            textInstrumentPerformanceTimeTag =
                itemView.findViewById(R.id.textInstrumentPerformanceTimeTag)
            indicatorUpdate = itemView.findViewById(R.id.indicatorUpdate)
            iconMoon = itemView.findViewById(R.id.iconMoon)

            // Each price change fades the old text out and the new text in, with 200 ms for each
            // fade.
            val inAnimation = AnimationUtils.loadAnimation(itemView.context, android.R.anim.fade_in)
            val outAnimation = AnimationUtils.loadAnimation(itemView.context, android.R.anim.fade_out)
            inAnimation.duration = 200
            outAnimation.duration = 200

            instrumentPrice.inAnimation = inAnimation
            instrumentPrice.outAnimation = outAnimation
        }

        fun setDerivativeTags(tags: List<String>) {
            // Rebuilds the layout from scratch, so repeated emissions replace the tags instead of
            // appending to them. An empty list hides the whole layout.
            tagsLayout.removeAllViews()
            tagsLayout.isVisible = tags.isEmpty().not()

            tags.forEach { text ->
                tagsLayout
                    .context
                    .let { context ->
                        createHashtagEntry(context, text)
                    }
                    .let(tagsLayout::addView)
            }
        }

        /**
         * The ContextThemeWrapper applies the hashtag style to each tag, and the end and bottom
         * margins of spacing_S keep neighbouring tags apart when the flexbox wraps them onto new
         * lines.
         */
        private fun createHashtagEntry(context: Context, text: String) =
            MaterialTextView(
                ContextThemeWrapper(context, R.style.Widget_TR_TextView_HashTag),
                null,
                0
            ).apply {
                this.text = text
                layoutParams =
                    FlexboxLayout.LayoutParams(
                        FlexboxLayout.LayoutParams.WRAP_CONTENT,
                        FlexboxLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        val marginInEnd = resources.getDimensionPixelSize(R.dimen.spacing_S)
                        setMargins(0, 0, marginInEnd, marginInEnd)
                    }
            }
    }
}
