/*
 * A no-argument function object whose invocation performs no action.
 */
package de.lanrovo.app.ui.instrument.controller

private object CreateSavingsPlanClickCallback : () -> Unit {

    override fun invoke() {
        // No-op.
    }
}
