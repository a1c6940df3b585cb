/*
 * Takes a composition item identifier string and ignores it entirely.
 */
package de.lanrovo.app.ui.instrument.controller

private object CompositionItemClickCallback : (String) -> Unit {

    override fun invoke(isin: String) {
        // No-op.
    }
}
