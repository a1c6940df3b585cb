/*
 * Subscribes to installation-reset parameter events by passing each Consumable a new handler that
 * holds this subscriber, and through it the activity the handler acts on.
 */
package de.lanrovo.app.ui.lockscreen

import de.lanrovo.common.tooling.rx.Consumable
import de.lanrovo.presentation.viewmodels.lockscreen.LockScreenViewModelContract

internal class InstallationResetParametersSubscriber(
    internal val activity: LockScreenActivity
) : (Consumable<LockScreenViewModelContract.InstallationResetParameters>) -> Unit {

    override fun invoke(consumable: Consumable<LockScreenViewModelContract.InstallationResetParameters>) {
        consumable.consume(InstallationResetParametersHandler(this))
    }
}
