/*
 * A footer row that shows a headline and a cash value kept up to date from the view model. bind
 * first drops any earlier subscription held by the holder. It then subscribes to getCash on the
 * main thread and writes each value into textFooterValue. Errors are only logged. unbind cancels
 * the subscription, removes the click listener and blanks the value, so a recycled holder never
 * shows an old amount or gets late updates.
 */
package de.lanrovo.app.ui.home.portfolio.listmodels

import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import de.lanrovo.app.R
import de.lanrovo.presentation.viewmodels.portfolio.InstrumentListFooterViewModelContract
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import timber.log.Timber

abstract class PortfolioInstrumentsFooterModel :
        EpoxyModelWithHolder<PortfolioInstrumentsFooterModel.PortfolioInstrumentsFooterViewHolder>() {

    /**
     * Must be set before bind. Reading an unset lateinit throws.
     */
    @EpoxyAttribute
    lateinit var viewModel: InstrumentListFooterViewModelContract

    @EpoxyAttribute
    @StringRes
    var headline: Int = 0

    @EpoxyAttribute
    var entryClickListener: View.OnClickListener? = null

    override fun bind(holder: PortfolioInstrumentsFooterViewHolder) {
        // Clearing first means a second bind without an unbind does not leave two streams writing
        // to the same TextView.
        holder.disposables.clear()

        holder.rootView.setOnClickListener(entryClickListener)
        holder.textFooterHeadline.setText(headline)
        // observeOn moves each value to the main thread before it touches the view. After onError
        // the stream ends and the last value stays shown until the next bind.
        holder.disposables += viewModel.output.getCash()
                .observeOn(
                        AndroidSchedulers.mainThread()
                )
                .subscribeBy(
                        onNext = {
                            holder.textFooterValue.text = it
                        },
                        onError = { Timber.e(it) }
                )
    }

    override fun unbind(holder: PortfolioInstrumentsFooterViewHolder) {
        holder.disposables.clear()
        holder.rootView.setOnClickListener(null)
        holder.textFooterValue.text = null
        super.unbind(holder)
    }

    inner class PortfolioInstrumentsFooterViewHolder : EpoxyHolder() {
        lateinit var textFooterHeadline: TextView
        lateinit var textFooterValue: TextView
        lateinit var rootView: View
        /**
         * Each holder owns its own CompositeDisposable. clear cancels the held subscriptions but
         * keeps the container usable for the next bind, which dispose would not.
         */
        val disposables: CompositeDisposable = CompositeDisposable()

        override fun bindView(itemView: View) {
            rootView = itemView
            textFooterHeadline = itemView.findViewById(R.id.textFooterHeadline)
            textFooterValue = itemView.findViewById(R.id.textFooterValue)
        }
    }
}
