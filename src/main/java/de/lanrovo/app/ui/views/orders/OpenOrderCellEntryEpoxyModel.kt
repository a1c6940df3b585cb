/*
 * Shows one open order as an Epoxy list row by subscribing to a view model's output streams and
 * writing each emitted value into the holder's views on the main thread. Subscriptions are made in
 * onViewAttachedToWindow and held in the holder's CompositeDisposable, which is cleared again on
 * detach. unbind blanks the text views and resets the bar. Row taps go to the view model's input,
 * and the view model's showTimelineDetail stream is forwarded to the optional listener.
 */
package de.lanrovo.app.ui.views.orders

import android.widget.TextView

import com.airbnb.epoxy.EpoxyModelWithHolder

import de.lanrovo.app.R
import de.lanrovo.app.ui.instrument.views.PercentageBar
import de.lanrovo.app.ui.views.IndicatorUpdate
import de.lanrovo.app.ui.views.IndicatorUpdateView
import de.lanrovo.common.feature.models.OrderType
import de.lanrovo.coreandroid.ui.BaseEpoxyHolder
import de.lanrovo.presentation.models.PriceChangeIndicator
import de.lanrovo.presentation.viewmodels.orders.open.OpenOrderCellContract

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy

import timber.log.Timber

abstract class OpenOrderCellEntryEpoxyModel : EpoxyModelWithHolder<OpenOrderCellEntryEpoxyModel.ViewHolder>() {

    /**
     * Read on every attach, so it must be assigned before the row's view attaches; reading it
     * unassigned throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: OpenOrderCellContract

    /**
     * When null, showTimelineDetail emissions are still received but dropped.
     */
    var onOpenTimelineDetailClickListener: OpenTimelineDetailClickListener? = null

    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Drops subscriptions left from an earlier attach so a repeated attach never
        // double-subscribes; clear() keeps the container reusable, unlike dispose().
        holder.disposables.clear()

        with(holder) {
            // The tap never calls the listener directly; the listener is reached only through the
            // showTimelineDetail subscription below.
            rootView.setOnClickListener {
                viewModel.input.showTimelineDetailClicked()
            }

            // Every stream is observed on the main thread because views may only be touched there.
            // An error is logged and ends only that stream's subscription; the others keep
            // running.
            disposables += viewModel.output.title()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = Timber::e,
                    onNext = { titleView.text = it.resolve(holder.resources) }
                )

            disposables += viewModel.output.orderType()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = Timber::e,
                    onNext = { orderTypeView.setText(it.getStringFor()) }
                )

            disposables += viewModel.output.sharesQuantity()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = Timber::e,
                    onNext = { quantityView.text = it }
                )

            disposables += viewModel.output.orderPrice()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = Timber::e,
                    onNext = { orderPriceView.text = it.resolve(holder.resources) }
                )

            disposables += viewModel.output.indicatorState()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = Timber::e,
                    onNext = { indicatorState ->
                        when (indicatorState) {
                            // Only Upward and Downward update the indicator; any other state
                            // leaves it showing what it had.
                            PriceChangeIndicator.Upward -> indicatorUpdateView.update(IndicatorUpdate.UP)
                            PriceChangeIndicator.Downward -> indicatorUpdateView.update(IndicatorUpdate.DOWN)
                            else -> {
                            }
                        }
                    }
                )

            disposables += viewModel.output.currentPrice()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = Timber::e,
                    onNext = { currentPriceView.text = it.resolve(holder.resources) }
                )

            disposables += viewModel.output.showTimelineDetail()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = Timber::e,
                    onNext = {
                        onOpenTimelineDetailClickListener?.onEntryClick(it)
                    }
                )

            disposables += viewModel.output.priceProgressAmount()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = Timber::e,
                    onNext = { percentageBar.percentage = it }
                )

        }
    }

    /**
     * The indicator view is not reset here, and subscriptions are not cleared here; they end on
     * detach.
     */
    override fun unbind(holder: ViewHolder) {
        with(holder) {
            titleView.text = null
            orderTypeView.text = null
            quantityView.text = null
            orderPriceView.text = null
            currentPriceView.text = null
            percentageBar.percentage = 0.0
        }
    }

    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        // Ends every subscription made on attach; the next attach subscribes afresh.
        holder.disposables.clear()
        super.onViewDetachedFromWindow(holder)
    }

    /**
     * A fun interface, so callers can pass a lambda; entry is the String emitted by
     * showTimelineDetail.
     */
    fun interface OpenTimelineDetailClickListener {
        fun onEntryClick(entry: String)
    }

    /**
     * Maps the order type to a string resource id. The when has no else branch, so adding a new
     * OrderType value makes this stop compiling until it is mapped.
     */
    private fun OrderType.getStringFor() = when (this) {
        OrderType.Sell -> R.string.ordr_mgr_sell_short_descr
        OrderType.Buy -> R.string.ordr_mgr_buy_short_descr
    }

    inner class ViewHolder : BaseEpoxyHolder() {
        /**
         * One container per holder, reused across attach and detach cycles because it is only ever
         * cleared.
         */
        val disposables = CompositeDisposable()
        val titleView by bind<TextView>(R.id.title)
        val orderTypeView by bind<TextView>(R.id.orderTypeTextView)
        val quantityView by bind<TextView>(R.id.quantityTextView)
        val orderPriceView by bind<TextView>(R.id.orderPriceTextView)
        val indicatorUpdateView by bind<IndicatorUpdateView>(R.id.priceChangeIndicatorUpdateView)
        val currentPriceView by bind<TextView>(R.id.currentPriceTextView)
        val percentageBar by bind<PercentageBar>(R.id.pendingOrderPriceProgressBar)
    }
}
