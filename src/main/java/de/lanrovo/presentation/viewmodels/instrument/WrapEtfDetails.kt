/*
 * Wraps ETF details in a Java Optional; because the parameter is non-null, the result is never
 * empty.
 */
package de.lanrovo.presentation.viewmodels.instrument

import de.lanrovo.domain.model.instrument.EtfDetails

import io.reactivex.rxjava3.functions.Function

internal object WrapEtfDetails : Function<EtfDetails, java.util.Optional<EtfDetails>> {
    override fun apply(details: EtfDetails) = java.util.Optional.of(details)
}
