/*
 * Ignores the Unit payload and asks the activity to show its PIN-login info dialog.
 */
package de.lanrovo.app.ui.lockscreen

internal class PinLoginInfoHandler(private val outer: PinLoginInfoConsumer) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        outer.activity.showPinLoginInfoDialog()
    }
}
