/*
 * Lets the user enter a savings plan amount in whole euros and shows live validation feedback.
 * Text changes from the currency field go to the view model as Ints. The view model's outputs set
 * the description text and its colour, the next button's state and the interval label. The next
 * button opens ReviewFragment only in its Normal state, and the close button ends the hosting
 * activity with a cancelled result. The text subscription lasts from onViewCreated to
 * onDestroyView, while output subscriptions are added to the base class's disposables in
 * registerSubscriptions.
 */
package de.lanrovo.savingsplans.ui.fragments.amount

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import com.google.android.material.appbar.MaterialToolbar
import de.lanrovo.common.feature.savingsplan.api.SavingPlan.IntervalType
import de.lanrovo.common.tooling.rx.delayError
import de.lanrovo.coreandroid.base.BaseFragment
import de.lanrovo.coreandroid.extensions.setSupportToolbar
import de.lanrovo.coreandroid.extensions.showFragment
import de.lanrovo.coreandroid.extensions.showKeyboard
import de.lanrovo.coreandroid.ui.CurrencyEditText
import de.lanrovo.coreandroid.ui.widget.TRFabButton
import de.lanrovo.coreandroid.ui.widget.toFabButtonState
import de.lanrovo.savingsplans.R
import de.lanrovo.savingsplans.presentation.amount.AmountInputViewModel
import de.lanrovo.savingsplans.presentation.amount.AmountInputViewModelContract
import de.lanrovo.savingsplans.ui.fragments.review.ReviewFragment
import de.lanrovo.ui.extensions.textColorSecondary
import de.lanrovo.ui.getColorCompat
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import timber.log.Timber
import javax.inject.Inject

class AmountInputFragment : BaseFragment(R.layout.fragment_savings_plan_amount_input) {

    /**
     * Assigned in onViewCreated; if buttonEnabled emits before then, writing its state throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var nextButton: TRFabButton

    /**
     * Kept apart from the base disposables so it can be disposed together with the view in
     * onDestroyView.
     */
    private var amountInputDisposable: Disposable? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Created lazily with the injected factory, so injection must finish before the first access
     * to viewModel.
     */
    private val viewModel: AmountInputViewModelContract by viewModels<AmountInputViewModel> { viewModelFactory }
    /**
     * Uses the runtime class's simple name, so a subclass would report its own name.
     */
    override val trackingScreenName: String = this::class.java.simpleName

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = requireView().findViewById<MaterialToolbar>(R.id.toolbar)
        setSupportToolbar(toolbar) {
            it.setDisplayShowTitleEnabled(true)
            it.title = getString(R.string.savings_plans_amount_title)
        }

        nextButton = requireView().findViewById(R.id.next_button)
        // The listener gets the button's current state, so a click while Disabled does nothing.
        nextButton.clickListener = { fabButtonState ->
            when (fabButtonState) {
                is TRFabButton.FabButtonState.Normal -> {
                    // Swaps the review screen into the frameFragment container managed by the
                    // parent fragment manager.
                    parentFragmentManager.showFragment(
                        R.id.frameFragment,
                        ReviewFragment.newInstance()
                    )
                }
                TRFabButton.FabButtonState.Disabled -> Unit
            }
        }

        val closeInputButton = requireView().findViewById<TextView>(R.id.close_btn)
        closeInputButton.setOnClickListener {
            closeActivity()
        }

        val amountInput = requireView().findViewById<CurrencyEditText>(R.id.amount_input)
        // Zero scale with a euro sign matches the whole-number amounts that the subscription below
        // sends on as Ints.
        amountInput.scale = 0
        amountInput.currency = "\u20ac"
        amountInput.showKeyboard()

        // The prefill runs before the text-change subscription below is created; for example, an
        // existing amount of 50 shows as "50".
        viewModel.output.existingAmount?.let { amount ->
            amountInput.setText(amount.toString())
        }

        // Each emitted text value is converted with toInt and passed to the view model, which then
        // updates validation and button state.
        amountInputDisposable = amountInput
            .observeTextChanges()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = {
                    viewModel.input.amountEntered(it.toInt())
                }
            )
    }

    override fun onDestroyView() {
        // Disposing and clearing here stops emissions from reaching a destroyed view, and the next
        // onViewCreated creates a fresh subscription.
        amountInputDisposable?.dispose()
        amountInputDisposable = null
        super.onDestroyView()
    }

    private fun closeActivity() {
        val intent = Intent()
        // The boolean extra marks the cancellation as coming from this flow's close button for
        // whoever reads the activity result.
        intent.putExtra("EXTRA.BOOLEAN.CREATION_FLOW_CANCEL", true)
        requireActivity().setResult(Activity.RESULT_CANCELED, intent)
        requireActivity().finish()
    }

    override fun registerSubscriptions() {
        super.registerSubscriptions()

        // Each validation result rewrites both the description text and its colour on the main
        // thread.
        disposables += viewModel
            .output
            .validationResult
            .delayError(1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { amountValidation ->
                    updateDescriptionText(amountValidation)
                }
            )

        // The boolean is switched to the main thread and then mapped to a FabButtonState before it
        // is applied to the button.
        disposables += viewModel.output.buttonEnabled
            .observeOn(AndroidSchedulers.mainThread())
            .toFabButtonState()
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = {
                    nextButton.state = it
                }
            )

        // The interval TextView is looked up on each emission, so it must not run before the view
        // exists.
        disposables += viewModel
            .output
            .intervalType
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = {
                    val intervalViewStringRes = stringForIntervalType(it)
                    val intervalDescriptionTextView =
                        requireView().findViewById<TextView>(R.id.interval)
                    intervalDescriptionTextView.setText(intervalViewStringRes)
                }
            )
    }

    /**
     * An error shows its message in the error colour, and no error shows the default description
     * in the secondary colour; for example, TooLow with minAmount 10 shows the minimum-amount
     * message formatted with 10.
     */
    private fun updateDescriptionText(amountValidation: Optional<AmountInputViewModelContract.ValidationError>) {
        val errorString = getErrorText(amountValidation)
        val descriptionTextViewColor: Int = if (errorString == null) {
            val descriptionTextView = requireView().findViewById<TextView>(R.id.description)
            descriptionTextView.textColorSecondary()
        } else {
            val descriptionTextView =
                requireView().findViewById<TextView>(R.id.description)
            descriptionTextView.context.getColorCompat(R.color.text_color_error)
        }

        val descriptionString = errorString ?: getString(R.string.savings_plans_amount_description)
        val descriptionTextView =
            requireView().findViewById<TextView>(R.id.description)
        descriptionTextView.setTextColor(descriptionTextViewColor)
        descriptionTextView.text = descriptionString
    }

    /**
     * Returns null for both None and NoInput, so an empty field shows the normal description
     * instead of an error.
     */
    private fun getErrorText(amountValidation: Optional<AmountInputViewModelContract.ValidationError>): String? {
        return when (amountValidation) {
            is Some -> {
                when (val amountInputValidationError = amountValidation.value) {
                    is AmountInputViewModelContract.ValidationError.TooLow -> {
                        getString(
                            R.string.savings_plans_amount_error_min,
                            amountInputValidationError.minAmount
                        )
                    }
                    is AmountInputViewModelContract.ValidationError.TooHigh -> {
                        getString(
                            R.string.savings_plans_amount_error_max,
                            amountInputValidationError.maxAmount
                        )
                    }
                    AmountInputViewModelContract.ValidationError.NoInput -> {
                        null
                    }
                }
            }
            is None -> null
        }
    }

    @StringRes
    private fun stringForIntervalType(intervalType: IntervalType): Int {
        // The when is exhaustive over IntervalType, so a new interval type needs its own title
        // resource here.
        return when (intervalType) {
            IntervalType.EVERY_SECOND_WEEK -> {
                R.string.savings_plans_interval_second_week_title
            }
            IntervalType.WEEKLY -> {
                R.string.savings_plans_interval_weekly_title
            }
            IntervalType.TWO_PER_MONTH -> {
                R.string.savings_plans_interval_twice_month_title
            }
            IntervalType.MONTHLY -> {
                R.string.savings_plans_interval_monthly_title
            }
            IntervalType.QUARTERLY -> {
                R.string.savings_plans_interval_quarterly_title
            }
        }
    }

    companion object {
        /**
         * Takes no arguments; any existing amount comes from the view model rather than from
         * fragment arguments.
         */
        fun newInstance() = AmountInputFragment()
    }
}
