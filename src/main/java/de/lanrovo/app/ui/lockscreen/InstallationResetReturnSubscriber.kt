/*
 * Subscribes to installation-reset return events by giving each Consumable a new handler that
 * holds this subscriber, so the handler can reach the lock screen activity.
 */
package de.lanrovo.app.ui.lockscreen

import de.lanrovo.common.tooling.rx.Consumable
import de.lanrovo.presentation.viewmodels.lockscreen.LockScreenViewModelContract

internal class InstallationResetReturnSubscriber(
    internal val activity: LockScreenActivity
) : (Consumable<LockScreenViewModelContract.InstallationResetReturnParameters>) -> Unit {

    override fun invoke(consumable: Consumable<LockScreenViewModelContract.InstallationResetReturnParameters>) {
        consumable.consume(InstallationResetReturnHandler(this))
    }
}
