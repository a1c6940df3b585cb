/*
 * Accepts a string argument and ignores it, doing nothing when invoked.
 */
package de.lanrovo.app.ui.instrument.controller

private object SimilarStockClickCallback : (String) -> Unit {
    override fun invoke(arg: String) {
        // No-op.
    }
}
