/*
 * Wraps an overview's warning message in a Java Optional, which is empty when the message is null.
 */
package de.lanrovo.presentation.viewmodels.instrument

import de.lanrovo.domain.model.instrument.InstrumentOverview

import io.reactivex.rxjava3.functions.Function

internal object WarningMessageOptional : Function<InstrumentOverview, java.util.Optional<String>> {
    override fun apply(overview: InstrumentOverview) =
        java.util.Optional.ofNullable(overview.warningMessage)
}
