/*
 * Receives a Consumable of ErrorDialogType and consumes it with an ErrorDialogHandler bound to
 * this consumer, which gives the handler access to the activity.
 */
package de.lanrovo.app.ui.lockscreen

import de.lanrovo.common.feature.domain.error.ErrorDialogType
import de.lanrovo.common.tooling.rx.Consumable

internal class ErrorDialogConsumer(val activity: LockScreenActivity) : (Consumable<out ErrorDialogType>) -> Unit {
    override fun invoke(consumable: Consumable<out ErrorDialogType>) {
        consumable.consume(ErrorDialogHandler(this))
    }
}
