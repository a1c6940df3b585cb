/*
 * Runs the screen where the user picks a savings plan interval. The layout's list is bound to the
 * controller, and taps on a row go to the view model's input. The interval list and the
 * next-button activity come back from the view model's outputs and update the controller and the
 * button. Next opens start date selection, and close finishes the activity with a cancelled
 * result. These subscriptions are made in registerSubscriptions and kept in the base class's
 * disposables.
 */
package de.lanrovo.savingsplans.ui.fragments.interval

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.appbar.MaterialToolbar
import de.lanrovo.coreandroid.base.BaseFragment
import de.lanrovo.coreandroid.extensions.setSupportToolbar
import de.lanrovo.coreandroid.extensions.showFragment
import de.lanrovo.coreandroid.ui.widget.TRFabButton
import de.lanrovo.coreandroid.ui.widget.TRRecyclerView
import de.lanrovo.coreandroid.ui.widget.toFabButtonState
import de.lanrovo.savingsplans.R
import de.lanrovo.savingsplans.presentation.interval.IntervalSelectionViewModel
import de.lanrovo.savingsplans.presentation.interval.IntervalSelectionViewModelContract
import de.lanrovo.savingsplans.ui.fragments.startdate.StartDateSelectionFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject
import timber.log.Timber

class IntervalSelectionFragment : BaseFragment(R.layout.fragment_savings_plan_selection) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The view model is created lazily through the injected factory, so injection must happen
     * before this property is first read.
     */
    private val viewModel: IntervalSelectionViewModelContract by viewModels<IntervalSelectionViewModel> { viewModelFactory }

    override val trackingScreenName = IntervalSelectionFragment::class.java.simpleName

    /**
     * The controller belongs to the fragment rather than its view, so each onViewCreated
     * re-attaches the same instance to a fresh recycler view.
     */
    private val controller = IntervalSelectionController()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setSupportToolbar(view.findViewById<MaterialToolbar>(R.id.toolbar)) {
            it.setDisplayShowTitleEnabled(true)
            it.title = getString(R.string.savings_plans_interval_title)
        }

        view.findViewById<TRRecyclerView>(R.id.interval_list).setController(controller)
        // A tap only informs the view model. The row's selected state changes when the view model
        // emits a new interval list.
        controller.intervalOnClickListener = { interval ->
            viewModel.input.intervalSelected(interval)
        }

        view.findViewById<TextView>(R.id.description).apply {
            setText(R.string.savings_plans_interval_description)
        }

        // The listener receives the button's current state. A Disabled tap does nothing, and only
        // a Normal tap places the start date screen into the frameFragment container.
        view.findViewById<TRFabButton>(R.id.next_button).clickListener = {
            when (it) {
                is TRFabButton.FabButtonState.Normal -> parentFragmentManager.showFragment(
                    R.id.frameFragment,
                    StartDateSelectionFragment.newInstance()
                )
                TRFabButton.FabButtonState.Disabled -> Unit
            }
        }

        view.findViewById<TextView>(R.id.close_btn).setOnClickListener {
            closeActivity()
        }
    }

    /**
     * The result and its boolean extra are set before finish so the caller receives them together
     * with RESULT_CANCELED.
     */
    private fun closeActivity() {
        val intent = Intent().apply {
            putExtra("EXTRA.BOOLEAN.CREATION_FLOW_CANCEL", true)
        }
        requireActivity().setResult(Activity.RESULT_CANCELED, intent)
        requireActivity().finish()
    }

    override fun registerSubscriptions() {
        super.registerSubscriptions()

        // Values are moved to the main thread before they reach the controller. An error is only
        // logged, and that ends this subscription.
        disposables += viewModel.output.intervals
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = Timber::e) {
                controller.intervals = it
            }

        // The boolean stream is mapped to a button state after observeOn, so the mapping also runs
        // on the main thread.
        disposables += viewModel.output.nextButtonActive
            .observeOn(AndroidSchedulers.mainThread())
            .toFabButtonState()
            .subscribeBy(onError = Timber::e) {
                // The button is looked up through requireView on every emission, so values must
                // arrive while the view exists.
                requireView().findViewById<TRFabButton>(R.id.next_button).state = it
            }
    }

    companion object {
        /**
         * Takes no arguments, so the screen depends on no bundle state.
         */
        fun newInstance() = IntervalSelectionFragment()
    }
}
