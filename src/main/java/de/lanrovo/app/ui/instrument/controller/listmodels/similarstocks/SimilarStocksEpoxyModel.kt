/*
 * Renders one similar-stock row. bind sets the title, fills the tag views from tags, and sends row
 * clicks to onClickListener with the isin. The live performance value from viewModel is subscribed
 * on attach, delivered on the main thread and cleared on detach, so the holder's
 * CompositeDisposable is the state shared between these callbacks. Every lateinit field must be
 * set before bind or attach, or reading it throws.
 */
package de.lanrovo.app.ui.instrument.controller.listmodels.similarstocks

import android.widget.TextView

import androidx.core.view.isVisible

import com.airbnb.epoxy.EpoxyModelWithHolder

import de.lanrovo.app.R
import de.lanrovo.app.ui.views.textview.PerformanceTagView
import de.lanrovo.coreandroid.ui.BaseEpoxyHolder
import de.lanrovo.presentation.viewmodels.instrument.similarstock.SimilarStockPriceViewModelContract

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy

import timber.log.Timber

abstract class SimilarStocksEpoxyModel :
    EpoxyModelWithHolder<SimilarStocksEpoxyModel.ViewHolder>() {
    lateinit var isin: String
    lateinit var name: String
    var tags: List<String> = listOf()
    lateinit var viewModel: SimilarStockPriceViewModelContract
    lateinit var onClickListener: (String) -> Unit

    @Suppress("NAME_SHADOWING")
    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.title.text = name
        // Tags beyond the number of views are ignored, and a view with no tag at its index is
        // hidden. For example, with a single tag the first view shows it and the second is hidden.
        holder.tagViews.forEachIndexed { index, view ->
            tags.getOrNull(index).let { tag ->
                view.isVisible = tag != null
                view.text = tag
            }
        }

        holder.rootView.setOnClickListener {
            onClickListener.invoke(isin)
        }
    }

    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Clearing first drops any subscription left from an earlier attach, so the row never
        // updates its price from two streams at once.
        holder.disposables.clear()
        // Stream errors are only logged.
        holder.disposables += viewModel.output.performance
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                   Timber.e(it)
                },
                onNext = {
                    holder.price.setPerformanceTag(it)
                }
            )
    }

    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        // After clear the container can still take new subscriptions, so the next attach reuses
        // it.
        holder.disposables.clear()
        super.onViewDetachedFromWindow(holder)
    }

    override fun unbind(holder: ViewHolder) {
        super.unbind(holder)
        // Removing the listener keeps a recycled view from calling this model's callback with a
        // stale isin.
        holder.rootView.setOnClickListener(null)
    }

    class ViewHolder : BaseEpoxyHolder() {
        val disposables = CompositeDisposable()

        val title: TextView by bind(R.id.similarListItemTitle)
        val price: PerformanceTagView by bind(R.id.similarListItemPrice)

        private val firstTag: TextView by bind(R.id.simillarListItemFirstTag)
        private val secondTag: TextView by bind(R.id.simillarListItemSecondTag)

        /**
         * List order matches the tag indices used in bind: index 0 is firstTag and index 1 is
         * secondTag.
         */
        val tagViews: List<TextView> by lazy {
            listOf(firstTag, secondTag)
        }
    }
}
