/*
 * Subscribes to next-screen events, and the out projection lets it accept a Consumable of any
 * NextScreenType subtype. Each Consumable is consumed by a new handler tied to this activity.
 */
package de.lanrovo.app.ui.lockscreen

import de.lanrovo.common.tooling.rx.Consumable
import de.lanrovo.presentation.viewmodels.lockscreen.LockScreenViewModelContract

internal class NextScreenSubscriber(
    internal val activity: LockScreenActivity
) : (Consumable<out LockScreenViewModelContract.NextScreenType>) -> Unit {

    override fun invoke(consumable: Consumable<out LockScreenViewModelContract.NextScreenType>) {
        consumable.consume(NextScreenHandler(this))
    }
}
