/*
 * Renders the portfolio header row of an Epoxy list by tying the holder's views to the header view
 * model's output streams: the total value, the performance tag value, the chart range label, the
 * label time and the market-open state. bind clears the holder's disposables, wires the
 * performance tag click, then registers one subscription per stream, each observed on the Android
 * main thread so views are only touched there. unbind clears the same disposables and resets text,
 * visibility and listeners, so a recycled holder stops receiving updates from the previous model.
 * The three attributes use hash = false, so changing only them does not make Epoxy treat the model
 * as changed.
 */
package de.lanrovo.app.ui.home.portfolio.listmodels

import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextSwitcher
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import de.lanrovo.app.R
import de.lanrovo.app.core.kotlinextensions.dpToPx
import de.lanrovo.app.core.kotlinextensions.increaseTouchableArea
import de.lanrovo.app.ui.views.textview.PerformanceTagLabelView
import de.lanrovo.app.ui.views.textview.PerformanceTagView
import de.lanrovo.presentation.viewmodels.portfolio.HeaderViewModelContract
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import timber.log.Timber

@EpoxyModelClass(layout = R.layout.model_portfolio_header)
abstract class PortfolioHeaderModel : EpoxyModelWithHolder<PortfolioHeaderModel.PortfolioHeaderViewHolder>() {

    @EpoxyAttribute(hash = false)
    var viewModel: HeaderViewModelContract? = null

    @EpoxyAttribute(hash = false)
    var onPerformanceClickListener: PerformanceTagView.PerformanceTagChangeListener? = null

    @EpoxyAttribute(hash = false)
    var marketClosedClickListener: View.OnClickListener? = null

    override fun bind(holder: PortfolioHeaderViewHolder) {
        // Clearing first drops subscriptions left from an earlier bind of this holder, so two
        // streams never write to the same views at once.
        holder.disposables.clear()
        holder.performanceTag.setOnClickListener {
            onPerformanceClickListener?.onPerformanceTagChange()
        }
        // With a null view model nothing is subscribed, and the views keep the values that unbind
        // reset them to.
        viewModel?.let { registerSubscriptions(holder, it) }
    }

    override fun unbind(holder: PortfolioHeaderViewHolder) {
        holder.disposables.clear()
        holder.iconMoon.visibility = View.GONE
        holder.iconMoon.setOnClickListener(null)
        holder.performanceTag.setText(null)
        holder.performanceTag.setOnClickListener(null)
        holder.textCountingPortfolioValue.setText(null)
        super.unbind(holder)
    }

    private fun registerSubscriptions(
        holder: PortfolioHeaderViewHolder,
        contract: HeaderViewModelContract
    ) {
        // Errors are only logged; after onError that subscription ends, and its view stops
        // updating until the next bind.
        contract.output.total
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { holder.textCountingPortfolioValue.setText(it) }
            )
            .also(holder.disposables::plusAssign)

        contract.output.performanceTagValue
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = holder.performanceTag::setPerformanceTag
            )
            .also(holder.disposables::plusAssign)

        contract.output.performanceTagLabel
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = holder.textPortfolioPerformanceTimeTag::setChartRange
            )
            .also(holder.disposables::plusAssign)

        contract.output.performanceTagLabelTime
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { holder.textPortfolioPerformanceTimeTag.setText(it) }
            )
            .also(holder.disposables::plusAssign)

        // The moon icon shows only while the market is closed. For example, false gives VISIBLE
        // plus the closed-market listener, and true gives GONE with the listener removed.
        contract.output.isMarketOpen()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { isOpen ->
                    holder.iconMoon.visibility = if (!isOpen) View.VISIBLE else View.GONE
                    if (!isOpen) {
                        // Widens the tap area by 10 dp, converted to pixels, and is reapplied on
                        // every closed-state emission.
                        holder.iconMoon.increaseTouchableArea(10.dpToPx())
                        holder.iconMoon.setOnClickListener(marketClosedClickListener)
                    } else {
                        holder.iconMoon.setOnClickListener(null)
                    }
                }
            )
            .also(holder.disposables::plusAssign)
    }

    inner class PortfolioHeaderViewHolder : EpoxyHolder() {
        /**
         * There is one container per holder, shared by bind, registerSubscriptions and unbind.
         * clear() disposes its contents but leaves it usable for the next bind.
         */
        val disposables = CompositeDisposable()
        lateinit var performanceTag: PerformanceTagView
        lateinit var textCountingPortfolioValue: TextSwitcher
        lateinit var textPortfolioPerformanceTimeTag: PerformanceTagLabelView
        lateinit var iconMoon: ImageView

        override fun bindView(itemView: View) {
            textPortfolioPerformanceTimeTag = itemView.findViewById(R.id.textPortfolioPerformanceTimeTag)
            performanceTag = itemView.findViewById(R.id.performanceTag)
            textCountingPortfolioValue = itemView.findViewById(R.id.textCountingPortfolioValue)
            iconMoon = itemView.findViewById(R.id.iconMoon)

            // Both fades are set to 200 ms, so each new total cross-fades in the TextSwitcher.
            val animIn = AnimationUtils.loadAnimation(itemView.context, android.R.anim.fade_in)
            animIn.duration = 200
            val animOut = AnimationUtils.loadAnimation(itemView.context, android.R.anim.fade_out)
            animOut.duration = 200
            textCountingPortfolioValue.inAnimation = animIn
            textCountingPortfolioValue.outAnimation = animOut
        }
    }
}
