/*
 * Accepts a single string argument and ignores it, doing nothing.
 */
package de.lanrovo.app.ui.instrument.controller

private object EarningsCallOpenSteamCallback : (String) -> Unit {
    override fun invoke(it: String) {
        // No-op.
    }
}
