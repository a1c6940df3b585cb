/*
 * Subscribes to PIN reset events by giving each Consumable a new handler that holds this
 * subscriber and, through it, the activity used to start the reset screen.
 */
package de.lanrovo.app.ui.lockscreen

import de.lanrovo.common.tooling.rx.Consumable
import de.lanrovo.presentation.viewmodels.lockscreen.LockScreenViewModelContract

internal class PinResetParametersSubscriber(
    internal val activity: LockScreenActivity
) : (Consumable<LockScreenViewModelContract.PinResetReturnParameters>) -> Unit {

    override fun invoke(consumable: Consumable<LockScreenViewModelContract.PinResetReturnParameters>) {
        consumable.consume(PinResetParametersHandler(this))
    }
}
