/*
 * Accepts a string argument and discards it, so invoking does nothing.
 */
package de.lanrovo.app.ui.instrument.controller

private object SapLinkClickCallback : (String) -> Unit {
    override fun invoke(arg: String) {
        // No-op.
    }
}
