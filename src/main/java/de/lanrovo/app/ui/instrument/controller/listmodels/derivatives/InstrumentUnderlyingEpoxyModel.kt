/*
 * Binds one underlying-instrument list row to its view model. While the row is attached to the
 * window, it subscribes to the view model's output streams and writes each emission into the
 * holder's views. Taps on the row and on the performance tag go to the view model's input.
 * Subscriptions live in the holder's CompositeDisposable, which is cleared on attach and on
 * detach, so a row keeps streams open only while attached. Unbind removes listeners and empties
 * the views so the holder can be reused.
 */
package de.lanrovo.app.ui.instrument.controller.listmodels.derivatives

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder

import de.lanrovo.app.R
import de.lanrovo.app.core.kotlinextensions.updateIndicatorBlink
import de.lanrovo.app.ui.instrument.InstrumentActivity
import de.lanrovo.app.ui.views.chart.TRChartView
import de.lanrovo.app.ui.views.textview.PerformanceTagView
import de.lanrovo.presentation.viewmodels.instrument.InstrumentUnderlyingEntryViewModelContract

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy

import timber.log.Timber

abstract class InstrumentUnderlyingEpoxyModel :
    EpoxyModelWithHolder<InstrumentUnderlyingEpoxyModel.UnderlyingInstrumentViewHolder>() {

    /**
     * Must be assigned before the row is attached; reading this lateinit property earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: InstrumentUnderlyingEntryViewModelContract

    class UnderlyingInstrumentViewHolder : EpoxyHolder() {
        lateinit var chartView: TRChartView
        lateinit var companyView: TextView
        lateinit var context: Context
        lateinit var currentPriceView: TextView
        lateinit var indicatorUpdateView: View
        lateinit var performanceTagView: PerformanceTagView
        lateinit var rootView: ConstraintLayout
        /**
         * Created once per holder and reused across attaches; clear() disposes the current
         * subscriptions but leaves the container usable, unlike dispose().
         */
        val disposables = CompositeDisposable()

        override fun bindView(itemView: View) {
            context = itemView.context
            rootView = itemView.findViewById(R.id.wrapperMain)
            indicatorUpdateView = itemView.findViewById(R.id.indicatorUpdate)
            companyView = itemView.findViewById(R.id.company)
            currentPriceView = itemView.findViewById(R.id.currentPrice)
            chartView = itemView.findViewById(R.id.chart)
            performanceTagView = itemView.findViewById(R.id.performanceTag)
        }
    }

    /**
     * Opens the detail screen from the row's context, passing the id as a string extra under this
     * key.
     */
    private fun showInstrument(context: Context, instrumentId: String) {
        context.startActivity(
            Intent(context, InstrumentActivity::class.java).apply {
                putExtra("extra.string.instrument_id", instrumentId)
            },
            null
        )
    }

    override fun onViewAttachedToWindow(holder: UnderlyingInstrumentViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.apply {
            // Dropping old subscriptions first keeps a repeated attach without a detach from
            // subscribing twice and updating each view twice.
            disposables.clear()
            // View setters must run on the main thread, hence observeOn. An error is only logged;
            // the errored stream then ends, and that view stays unchanged until the next attach.
            disposables += viewModel.output.currentPrice().observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { Timber.e(it) },
                    onNext = { currentPriceView.text = it }
                )

            disposables += viewModel.output.stockName().observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { Timber.e(it) },
                    onNext = { companyView.text = it }
                )

            disposables += viewModel.output.chartData()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { Timber.e(it) },
                    onNext = chartView::resetChartData
                )

            disposables += viewModel.output.performanceTagValueText()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { Timber.e(it) },
                    onNext = performanceTagView::setPerformanceTag
                )

            disposables += viewModel.output.indicatorState()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { Timber.e(it) },
                    onNext = { indicator -> indicatorUpdateView.updateIndicatorBlink(indicator) }
                )

            // This stream has no observeOn, so showInstrument runs on whichever thread emits the
            // id.
            disposables += viewModel.output.showEntryDetails()
                .subscribeBy(
                    onError = { Timber.e(it) },
                    onNext = { instrumentId -> showInstrument(context, instrumentId) }
                )

            performanceTagView.setOnClickListener {
                viewModel.input.togglePerformanceType()
            }

            // A tap does not navigate directly; the view model decides, and any navigation arrives
            // through showEntryDetails.
            rootView.setOnClickListener {
                viewModel.input.entryClicked()
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: UnderlyingInstrumentViewHolder) {
        // Stops all updates while off-screen; onViewAttachedToWindow subscribes again when the row
        // reappears.
        holder.disposables.clear()
        super.onViewDetachedFromWindow(holder)
    }

    override fun unbind(holder: UnderlyingInstrumentViewHolder) {
        // Removing listeners and clearing content keeps a recycled holder from showing the
        // previous row's data or calling the previous view model.
        holder.apply {
            rootView.setOnClickListener(null)
            performanceTagView.setOnClickListener(null)

            performanceTagView.setText(null)
            currentPriceView.text = null
            companyView.text = null
            chartView.clearChart()
        }
        super.unbind(holder)
    }
}
