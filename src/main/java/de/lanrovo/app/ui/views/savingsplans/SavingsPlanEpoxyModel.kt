/*
 * Binds one savings plan row to a view model's reactive outputs: instrument name, interval tag,
 * amount and a countdown view. Subscriptions live in the holder's CompositeDisposable and exist
 * only while the view is attached. They are created on attach, or on bind when the view is already
 * attached, and cleared on detach. Unbind resets every field, so a recycled row shows no data from
 * the previous plan.
 */
package de.lanrovo.app.ui.views.savingsplans

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import de.lanrovo.app.R
import de.lanrovo.coreandroid.ui.BaseEpoxyHolder
import de.lanrovo.coreandroid.ui.Text
import de.lanrovo.presentation.viewmodels.savingsplan.entities.SavingsPlanViewModelContract
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import timber.log.Timber

@EpoxyModelClass
abstract class SavingsPlanEpoxyModel :
    EpoxyModelWithHolder<SavingsPlanEpoxyModel.ViewHolder>() {

    @EpoxyAttribute
    var onClickListener: View.OnClickListener? = null

    /**
     * Must be set before bind or attach; registering subscriptions without it throws because it is
     * lateinit.
     */
    @EpoxyAttribute
    lateinit var viewModel: SavingsPlanViewModelContract

    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        registerSubscriptions(holder)
    }

    override fun bind(holder: ViewHolder) {
        super.bind(holder)

        holder.rootView.setOnClickListener(onClickListener)
        // A view that is already attached can be rebound to a new model without
        // onViewAttachedToWindow running again, so subscriptions for the new view model are
        // registered here instead.
        if (holder.rootView.isAttachedToWindow) {
            registerSubscriptions(holder)
        }
    }

    private fun registerSubscriptions(holder: ViewHolder): Unit = with(holder) {
        // Clearing first means that when both attach and bind run for the same view, the
        // subscriptions are not stacked twice.
        disposables.clear()
        viewModel.output.instrumentName
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = {
                    instrumentName.text = it.resolve(holder.resources)
                }
            )
            .addTo(disposables)

        viewModel.output.interval
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = {
                    interval.text = it.resolve(holder.resources)
                    interval.background = null
                    interval.setBackgroundResource(R.drawable.background_tag_secondary)
                }
            )
            .addTo(disposables)

        viewModel.output.amount
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { amount.text = it }
            )
            .addTo(disposables)

        viewModel.output.countDownViewState
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { state -> setCountdownState(state, holder) }
            )
            .addTo(disposables)
    }

    private fun setCountdownState(
        state: SavingsPlanViewModelContract.CountDownViewState,
        holder: ViewHolder,
    ) {
        // A payment-due warning switches the countdown to its UpcomingPayment look, otherwise
        // Normal. Days show either as a number or as label text, depending on the DaysRemaining
        // subtype.
        val countDownViewState = if (state.paymentDueWarning) {
            SavingsPlansCountdownView.State.UpcomingPayment
        } else {
            SavingsPlansCountdownView.State.Normal
        }
        holder.countdownView.apply {
            when (val daysRemaining = state.daysRemaining) {
                is SavingsPlanViewModelContract.DaysRemaining.Number -> {
                    setDays(daysRemaining.value)
                }
                is SavingsPlanViewModelContract.DaysRemaining.Label -> {
                    setText(daysRemaining.value)
                }
            }
            setProgress(state.daysRemainingProgress)
            setState(countDownViewState)
        }
    }

    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        // Clearing before super stops view updates as soon as the row leaves the window. The
        // CompositeDisposable stays usable after clear, so the next attach can add to it.
        holder.disposables.clear()
        super.onViewDetachedFromWindow(holder)
    }

    override fun unbind(holder: ViewHolder) {
        super.unbind(holder)

        // Resets the countdown to an empty label and zero progress, and to the Normal state
        // because paymentDueWarning is false.
        setCountdownState(
            SavingsPlanViewModelContract.CountDownViewState(
                SavingsPlanViewModelContract.DaysRemaining.Label(Text.string("")),
                0f,
                false
            ),
            holder
        )
        holder.rootView.setOnClickListener(null)
        holder.instrumentName.text = null
        holder.interval.text = null
        holder.amount.text = null
    }

    class ViewHolder : BaseEpoxyHolder() {
        /**
         * One container per holder, shared by all four subscriptions of whichever model is
         * currently bound.
         */
        val disposables = CompositeDisposable()
        val countdownView by bind<SavingsPlansCountdownView>(R.id.viewCountdown)
        val instrumentName by bind<TextView>(R.id.textViewInstrumentName)
        val interval by bind<TextView>(R.id.textViewInterval)
        val amount by bind<TextView>(R.id.textViewAmount)
    }
}
