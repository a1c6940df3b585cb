/*
 * Turns a submit of the tax residency step into a Done navigation event, checked against the
 * residencies read through GetTaxResidencies. The other event types are declared here too; the
 * list screen reports them through its own callback.
 */
package de.lanrovo.onboarding.v2.impl.taxresidency.navigation

import de.lanrovo.common.tooling.rx.Consumable
import de.lanrovo.coreandroid.base.BaseViewModel
import de.lanrovo.domain.interactor.registration.taxresedencies.GetTaxResidencies
import de.lanrovo.onboarding.v2.impl.taxresidency.presentation.tin.entertin.EnterTinArgs
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject

sealed class TaxResidencyEvent {
    /** The tax residencies are complete. */
    data object Submitted : TaxResidencyEvent()

    data class EnterTin(val args: EnterTinArgs) : TaxResidencyEvent()

    /** The step is done and the onboarding goes on. */
    data object Done : TaxResidencyEvent()
}

interface TaxResidencyViewModel {
    val input: Input
    val output: Output

    interface Input {
        fun onTaxResidencySubmitted()
    }

    interface Output {
        /**
         * Typed to Done only, so Submitted and EnterTin never travel through this stream.
         */
        val navigationEvent: Observable<Consumable<TaxResidencyEvent.Done>>
    }
}

/**
 * The tax residency step is done once the registration has at least one tax residency.
 */
class TaxResidencyViewModelImpl @Inject constructor(
    private val getTaxResidencies: GetTaxResidencies,
) : BaseViewModel(), TaxResidencyViewModel, TaxResidencyViewModel.Input, TaxResidencyViewModel.Output {

    override val input: TaxResidencyViewModel.Input = this
    override val output: TaxResidencyViewModel.Output = this

    /**
     * A PublishSubject keeps no value, so a Done emitted while nothing subscribes is lost.
     */
    private val events = PublishSubject.create<Consumable<TaxResidencyEvent.Done>>()

    override val navigationEvent: Observable<Consumable<TaxResidencyEvent.Done>> = events

    override fun onTaxResidencySubmitted() {
        // An empty list emits nothing.
        getTaxResidencies().observe { residencies ->
            if (residencies.isNotEmpty()) events.onNext(Consumable(TaxResidencyEvent.Done))
        }
    }
}
