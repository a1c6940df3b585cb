/*
 * Receives a Text title and discards it, so invoking changes nothing.
 */
package de.lanrovo.app.ui.instrument.controller

import de.lanrovo.coreandroid.ui.Text

private object ShowMoreSectorBreakdownCallback : (Text) -> Unit {

    override fun invoke(title: Text) {
        // No-op.
    }
}
