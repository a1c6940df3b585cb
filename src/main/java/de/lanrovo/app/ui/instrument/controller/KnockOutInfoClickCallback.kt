/*
 * Takes the wkn string and does nothing with it when invoked.
 */
package de.lanrovo.app.ui.instrument.controller

private object KnockOutInfoClickCallback : (String) -> Unit {

    override fun invoke(wkn: String) {
        // No-op.
    }
}
