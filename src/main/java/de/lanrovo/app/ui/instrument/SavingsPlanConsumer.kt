/*
 * Starts SavingsPlanActivity for a result when a savings-plan event is consumed. The instrument id
 * travels as an intent extra, and the request code comes from the event, so the fragment's result
 * handling has to match that code.
 */
package de.lanrovo.app.ui.instrument

import android.content.Intent
import de.lanrovo.common.tooling.rx.Consumable
import de.lanrovo.presentation.viewmodels.instrument.InstrumentViewModelContract
import de.lanrovo.savingsplans.ui.SavingsPlanActivity

internal class SavingsPlanConsumer(
    private val fragment: InstrumentFragment
) : Function1<Consumable<InstrumentViewModelContract.SavingsPlanActivityArguments>, Unit> {
    override fun invoke(it: Consumable<InstrumentViewModelContract.SavingsPlanActivityArguments>) {
        it.consume { arguments ->
            val requestCode = arguments.requestCode
            // Calling the fragment's startActivityForResult routes the result back to this
            // fragment, not only to the host activity.
            fragment.startActivityForResult(
                Intent(
                    fragment.requireActivity(),
                    SavingsPlanActivity::class.java
                ).apply {
                    // The key is a literal string, so any reader of this extra must use the
                    // identical key.
                    putExtra(
                        "EXTRA.INSTRUMENT.ID",
                        arguments.instrumentId
                    )
                }, requestCode
            )
        }
    }
}
