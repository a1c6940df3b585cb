/*
 * Hosts the start-date step of the savings plan flow. onViewCreated wires the toolbar, the list
 * controller and the buttons, and row taps are forwarded to the view model's input.
 * registerSubscriptions mirrors the view model's startDates and nextButtonActive streams onto the
 * list and the next button. Leaving the step goes either forward to the amount fragment or out
 * through finishing the whole activity.
 */
package de.lanrovo.savingsplans.ui.fragments.startdate

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider

import de.lanrovo.coreandroid.base.BaseFragment
import de.lanrovo.coreandroid.extensions.setSupportToolbar
import de.lanrovo.coreandroid.extensions.showFragment
import de.lanrovo.coreandroid.ui.widget.TRFabButton
import de.lanrovo.coreandroid.ui.widget.toFabButtonState
import de.lanrovo.savingsplans.R
import de.lanrovo.savingsplans.presentation.startdate.StartDateSelectionViewModel
import de.lanrovo.savingsplans.presentation.startdate.StartDateSelectionViewModelContract
import de.lanrovo.savingsplans.ui.fragments.amount.AmountInputFragment

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_savings_plan_selection.*

import timber.log.Timber

class StartDateSelectionFragment : BaseFragment(R.layout.fragment_savings_plan_selection) {

    companion object {
        fun newInstance(): StartDateSelectionFragment = StartDateSelectionFragment()
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * The view model is typed as the contract but created as StartDateSelectionViewModel through
     * the injected factory, so viewModelFactory must be set before the first access.
     */
    private val viewModel: StartDateSelectionViewModelContract by viewModels<StartDateSelectionViewModel> { viewModelFactory }
    override val trackingScreenName = this::class.java.simpleName
    private val controller: StartDateSelectionController = StartDateSelectionController()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setSupportToolbar(toolbar) {
            it.setDisplayShowTitleEnabled(true)
            it.title = getString(R.string.savings_plans_starting_date_title)
        }
        interval_list.setController(controller)
        description.setText(R.string.savings_plans_starting_date_description)
        controller.startDateOnClickListener = { selectedInterval ->
            viewModel.input.startDateSelected(selectedInterval)
        }

        // Clicks in any state other than Normal are ignored. In Normal, the amount fragment is
        // shown in R.id.frameFragment through parentFragmentManager.
        next_button.clickListener = {
            if (it is TRFabButton.FabButtonState.Normal) {
                parentFragmentManager.showFragment(
                    R.id.frameFragment,
                    AmountInputFragment.newInstance()
                )
            }
        }
        close_btn.setOnClickListener {
            requireActivity().finish()
        }
    }

    /**
     * Both subscriptions are added to disposables and switch to the main thread before touching
     * views. An error is only logged, and it ends that stream.
     */
    override fun registerSubscriptions() {
        super.registerSubscriptions()
        disposables += viewModel.output.startDates
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = {
                Timber.e(it)
            }, onNext = {
                controller.startDates = it
            })
        // The active flag becomes a FAB state, and that state decides whether the click listener
        // set in onViewCreated navigates.
        disposables += viewModel.output.nextButtonActive
            .observeOn(AndroidSchedulers.mainThread())
            .toFabButtonState()
            .subscribeBy(onError = {
                Timber.e(it)
            }, onNext = {
                next_button.state = it
            })

    }

}
