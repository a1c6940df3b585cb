/*
 * Binds one portfolio instrument row in an Epoxy list to an instrument view model. When the row's
 * view attaches, the model asks the view model input to set up its subscriptions. It then
 * subscribes the holder to each output stream and writes the values into the holder's views. Row
 * taps go back to the view model input, and performance tag taps go to the listener passed in as
 * an attribute. All subscriptions live in the holder's CompositeDisposable, which is cleared on
 * attach, detach and unbind, so a recycled holder stops receiving updates from an earlier model.
 * Unbind also resets texts, visibility flags, click listeners and the chart, so a reused view
 * starts blank.
 */
package de.lanrovo.app.ui.home.portfolio.listmodels

import android.content.res.Resources
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gojuno.koptional.None
import com.gojuno.koptional.Some

import de.lanrovo.app.R
import de.lanrovo.app.core.kotlinextensions.orPlaceholder
import de.lanrovo.app.core.kotlinextensions.updateIndicatorBlink
import de.lanrovo.app.ui.views.chart.TRChartView
import de.lanrovo.app.ui.views.textview.PerformanceTagView
import de.lanrovo.coreandroid.ui.BaseEpoxyHolder
import de.lanrovo.domain.model.instrument.DerivativeInfo
import de.lanrovo.domain.model.instrument.DerivativeInfo.OptionType
import de.lanrovo.presentation.viewmodels.portfolio.entry.InstrumentEntryViewModelContract

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy

import timber.log.Timber

/**
 * Kept abstract so that Epoxy's generated subclass can supply the setters for the attribute fields
 * below.
 */
abstract class PortfolioInstrumentEpoxyModel : EpoxyModelWithHolder<PortfolioInstrumentEpoxyModel.PortfolioInstrumentsViewHolder>() {

    /**
     * Must be set before the view attaches, because onViewAttachedToWindow reads it at once and an
     * unset lateinit throws there.
     */
    @EpoxyAttribute
    lateinit var viewModel: InstrumentEntryViewModelContract

    /**
     * When null, emissions of showEntryDetails are still consumed but nothing happens.
     */
    @EpoxyAttribute
    var onEntryClickListener: EntryClickListener? = null

    /**
     * When null, taps on the performance tag do nothing.
     */
    @EpoxyAttribute
    var onPerformanceTagChangeListener: PerformanceTagView.PerformanceTagChangeListener? = null


    override fun onViewAttachedToWindow(holder: PortfolioInstrumentsViewHolder) {
        super.onViewAttachedToWindow(holder)

        viewModel.input.setupSubscriptions()

        with(holder) {

            // Clearing first drops any subscriptions left from an earlier attach, so each output
            // stream feeds these views through exactly one subscription.
            disposables.clear()

            // Some shows both derivative tags filled from the info, and None hides both.
            disposables += viewModel.output.derivativeTags
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = Timber::e,
                    onNext = {
                        when (it) {
                            is Some -> with(it.value) {
                                // toText returns null for a null or unlisted option type, so in
                                // that case the tag stays visible but has no text.
                                optionTypeTag.text = toText(optionType, optionTypeTag.resources)
                                optionTypeTag.isVisible = true
                                underlyingNameTag.text = underlyingName
                                underlyingNameTag.isVisible = true
                            }
                            None -> {
                                optionTypeTag.isVisible = false
                                underlyingNameTag.isVisible = false
                            }
                        }
                    }
                )
            disposables += viewModel.output.currentPrice
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = Timber::e,
                    onNext = currentPriceView::setText
                )
            disposables += viewModel.output.title
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = Timber::e,
                    onNext = companyView::setText,
                )

            disposables += viewModel.output.subtitle
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = Timber::e,
                    onNext = {
                        when (it) {
                            is Some -> {
                                subtitle.text = it.value
                                subtitle.isVisible = true
                            }
                            // Clearing the text as well as hiding the view means a later Some
                            // starts from its own value, not a stale one.
                            None -> {
                                subtitle.visibility = View.GONE
                                subtitle.text = null
                            }
                        }
                    }
                )

            disposables += viewModel.output.amount
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = Timber::e,
                    onNext = textAmountView::setText,
                )

            disposables += viewModel.output.amountIsVisible
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = Timber::e,
                    onNext = {textAmountView.isVisible = it},
                )

            disposables += viewModel.output.chartData
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = Timber::e,
                    onNext = chartView::resetChartData
                )

            // The cast requires the holder's root view to be a ConstraintLayout, otherwise the
            // first emission throws ClassCastException. Each clone reads the layout's current
            // constraints, so the second pass keeps the company change made by the first. For
            // example, false yields performance_tag, and both text ends then attach to the tag's
            // start.
            disposables += viewModel.output.isChartVisible
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = Timber::e,
                    onNext = {
                        chartView.isVisible = it

                        // Title and subtitle end at the chart when shown, else at the performance tag
                        val viewId = if (it) R.id.chart else R.id.performance_tag
                        val rootLayout = rootView as ConstraintLayout
                        val set = ConstraintSet()

                        set.clone(rootLayout)
                        set.connect(R.id.company, ConstraintSet.END, viewId, ConstraintSet.START)
                        set.applyTo(rootLayout)

                        set.clone(rootLayout)
                        set.connect(R.id.subtitle, ConstraintSet.END, viewId, ConstraintSet.START)
                        set.applyTo(rootLayout)
                    }
                )

            disposables += viewModel.output.performanceTagText
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = Timber::e,
                    onNext = performanceTagView::setPerformanceTag
                )

            disposables += viewModel.output.indicatorState
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = Timber::e,
                    onNext = { indicatorUpdateView.updateIndicatorBlink(it) }
                )

            // There is no observeOn here, so the listener runs on whatever thread showEntryDetails
            // emits on.
            disposables += viewModel.output.showEntryDetails
                .subscribeBy(
                    onError = Timber::e,
                    onNext = { instrumentId: String -> onEntryClickListener?.onEntryClick(instrumentId) }
                )

            disposables += viewModel.output.showSavingsPlanIcon
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = Timber::e,
                    onNext = { savingsPlanIcon.isVisible = it }
                )

            // Listeners are set again on every attach and replace any earlier ones. unbind removes
            // them.
            performanceTagView.setOnClickListener { onPerformanceTagChangeListener?.onPerformanceTagChange() }

            // Row taps go only to the view model. onEntryClickListener fires solely through the
            // showEntryDetails stream above.
            rootView.setOnClickListener {
                viewModel.input.entryClicked()
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: PortfolioInstrumentsViewHolder) {
        // Cleared before super so that no emission can write into views once the row leaves the
        // window.
        holder.disposables.clear()
        super.onViewDetachedFromWindow(holder)
    }

    /**
     * Resets the holder so that Epoxy can reuse it for another model without showing this model's
     * values.
     */
    override fun unbind(holder: PortfolioInstrumentsViewHolder) {
        with(holder) {

            disposables.clear()

            rootView.setOnClickListener(null)
            performanceTagView.setOnClickListener(null)
            performanceTagView.setText(null)

            // Unlike the other texts, the amount is reset to whatever orPlaceholder yields for
            // null rather than to empty.
            textAmountView.text = null.orPlaceholder()

            currentPriceView.text = null

            companyView.text = null

            subtitle.text = null
            // Subtitle visibility is reset here, while the derivative tags only lose their text
            // and are shown or hidden again by the next derivativeTags emission.
            subtitle.isVisible = false

            optionTypeTag.text = null
            underlyingNameTag.text = null
            savingsPlanIcon.isVisible = false

            chartView.clearChart()
        }
        super.unbind(holder)
    }

    /**
     * Maps LONG, SHORT, PUT and CALL to their localized strings and returns null for null or any
     * other value.
     */
    private fun toText(type: DerivativeInfo.OptionType?, resources: Resources): String? {
        return when (type) {
            OptionType.LONG -> resources.getString(R.string.instrument_derivative_info_long)
            OptionType.SHORT -> resources.getString(R.string.instrument_derivative_info_short)
            OptionType.PUT -> resources.getString(R.string.instrument_derivative_info_put)
            OptionType.CALL -> resources.getString(R.string.instrument_derivative_info_call)
            else -> null
        }
    }

    /**
     * Receives the instrument id that the view model emits on showEntryDetails after a row tap.
     */
    interface EntryClickListener {
        fun onEntryClick(instrumentId: String)
    }

    /**
     * Views are looked up by id through BaseEpoxyHolder's bind delegate. The ids chart and
     * performance_tag are also the constraint targets used when the chart's visibility changes.
     */
    class PortfolioInstrumentsViewHolder : BaseEpoxyHolder() {
        val indicatorUpdateView by bind<View>(R.id.indicatorUpdateView)
        val companyView by bind<TextView>(R.id.company)
        val subtitle by bind<TextView>(R.id.subtitle)
        val textAmountView by bind<TextView>(R.id.textAmountView)
        val currentPriceView by bind<TextView>(R.id.current_price)
        val savingsPlanIcon by bind<View>(R.id.saving_plan_blob)
        val chartView by bind<TRChartView>(R.id.chart)
        val performanceTagView by bind<PerformanceTagView>(R.id.performance_tag)
        val optionTypeTag by bind<TextView>(R.id.portfolio_item_deriv_option_type_tag)
        val underlyingNameTag by bind<TextView>(R.id.portfolio_item_deriv_underlying_name_tag)

        /**
         * One per holder and reused across binds. clear() disposes the current subscriptions but
         * keeps the container usable, unlike dispose(), which would make it reject later
         * additions.
         */
        val disposables = CompositeDisposable()
    }
}
