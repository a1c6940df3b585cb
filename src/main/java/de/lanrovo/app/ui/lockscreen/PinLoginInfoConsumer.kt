/*
 * Consumes a Unit event from a Consumable by handing it a PinLoginInfoHandler that points back to
 * this holder of the activity.
 */
package de.lanrovo.app.ui.lockscreen

import de.lanrovo.common.tooling.rx.Consumable

internal class PinLoginInfoConsumer(val activity: LockScreenActivity) : (Consumable<Unit>) -> Unit {
    override fun invoke(consumable: Consumable<Unit>) {
        consumable.consume(PinLoginInfoHandler(this))
    }
}
