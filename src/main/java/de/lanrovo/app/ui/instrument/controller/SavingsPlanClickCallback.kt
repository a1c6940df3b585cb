/*
 * Takes a savings plan id string and does nothing with it.
 */
package de.lanrovo.app.ui.instrument.controller

private object SavingsPlanClickCallback : (String) -> Unit {

    override fun invoke(id: String) {
        // No-op.
    }
}
