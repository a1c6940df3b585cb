/*
 * Epoxy row showing a position's quantity, average price, worth, performance and diversity, each
 * fed by its own stream from the view model's output. bind first drops old subscriptions and wires
 * the performance tap to the change listener. It then subscribes every stream on the main thread
 * into the holder's CompositeDisposable. unbind disposes those subscriptions before blanking the
 * views. The holder owns the subscriptions, so their lifetime follows the bound view rather than
 * the model.
 */
package de.lanrovo.app.ui.instrument.controller.listmodels

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import de.lanrovo.app.R
import de.lanrovo.app.ui.views.textview.PerformanceTagView
import de.lanrovo.presentation.viewmodels.instrument.position.InstrumentPositionPerformanceViewModelContract
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import timber.log.Timber

abstract class InstrumentPositionPerformanceEpoxyModel :
    EpoxyModelWithHolder<InstrumentPositionPerformanceEpoxyModel.PositionPerformanceViewHolder>() {

    /**
     * When null, bind only wires the tap handler, and the five value views keep their current
     * text.
     */
    var viewModel: InstrumentPositionPerformanceViewModelContract? = null
    var onChangePerformanceListener: PerformanceTagView.PerformanceTagChangeListener? = null

    override fun bind(holder: PositionPerformanceViewHolder) {
        // Clears rather than disposes, so the composite stays usable for the subscriptions added
        // below; this also drops any subscriptions left from an earlier bind that had no unbind.
        holder.disposables.clear()

        holder.textPerformanceValue.setOnClickListener {
            onChangePerformanceListener?.onPerformanceTagChange()
        }

        viewModel?.let {
            subscribeStuff(holder, it)
        }

    }

    /**
     * Each stream is switched to the main thread because it writes into views; an error is logged
     * and ends only that stream's subscription, while the others keep updating.
     */
    private fun subscribeStuff(
        holder: PositionPerformanceViewHolder,
        viewModel: InstrumentPositionPerformanceViewModelContract
    ) {
        holder.disposables += viewModel.output
            .quantity
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = { holder.textQuantityValue.text = it }
            )

        holder.disposables += viewModel.output
            .averagePrice
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = holder.textAveragePriceValue::setText
            )

        holder.disposables += viewModel.output
            .value
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = holder.textWorthValue::setText
            )

        holder.disposables += viewModel.output
            .profit
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = holder.textPerformanceValue::setPerformanceTag
            )

        holder.disposables += viewModel.output
            .diversity
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = { holder.textDiversityValue.text = it }
            )
    }

    /**
     * Disposing first ensures no late emission writes into a view after it has been blanked;
     * blanking keeps a recycled view from showing the previous position's values.
     */
    override fun unbind(holder: PositionPerformanceViewHolder) {
        holder.disposables.clear()
        holder.textQuantityValue.text = null
        holder.textAveragePriceValue.text = null
        holder.textWorthValue.text = null
        holder.textDiversityValue.text = null
        holder.textPerformanceValue.apply {
            setText(null)
            setOnClickListener(null)
        }

        super.unbind(holder)
    }

    inner class PositionPerformanceViewHolder : EpoxyHolder() {
        val disposables = CompositeDisposable()

        lateinit var textQuantityValue: TextView
        lateinit var textAveragePriceValue: TextView
        lateinit var textWorthValue: TextView
        lateinit var textPerformanceValue: PerformanceTagView
        lateinit var textDiversityValue: TextView

        /**
         * Epoxy calls this with the item view before bind, so the lateinit views are set by the
         * time the subscriptions write to them.
         */
        override fun bindView(itemView: View) {
            with(itemView) {
                textQuantityValue = findViewById(R.id.textQuantityValue)
                textAveragePriceValue = findViewById(R.id.textAveragePriceValue)
                textWorthValue = findViewById(R.id.textWorthValue)
                textPerformanceValue = findViewById(R.id.textPerformanceValue)
                textDiversityValue = findViewById(R.id.textDiversityValue)
            }
        }
    }
}
