/*
 * Receives a link argument taken from a focus model's URL text format arguments and ignores it, so
 * nothing happens.
 */
package de.lanrovo.app.ui.instrument.controller

import de.lanrovo.presentation.viewmodels.instrument.entities.InstrumentModel

private object FocusLinkClickCallback : (InstrumentModel.FocusUiModel.UrlText.FormatArg.LinkArg) -> Unit {

    override fun invoke(link: InstrumentModel.FocusUiModel.UrlText.FormatArg.LinkArg) {
        // No-op.
    }
}
