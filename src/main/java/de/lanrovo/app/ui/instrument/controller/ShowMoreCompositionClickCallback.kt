/*
 * Function object taking no arguments whose invocation performs no action.
 */
package de.lanrovo.app.ui.instrument.controller

private object ShowMoreCompositionClickCallback : () -> Unit {

    override fun invoke() {
        // No-op.
    }
}
