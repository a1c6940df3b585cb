/*
 * Wraps each crypto details value in a present Optional, so it fits where an Optional of crypto
 * details is expected.
 */
package de.lanrovo.presentation.viewmodels.instrument

import de.lanrovo.domain.model.instrument.CryptoDetails
import io.reactivex.rxjava3.functions.Function
import java.util.Optional

/**
 * Wraps crypto details in an Optional.
 */
private object CryptoDetailsOptionalMapper : Function<CryptoDetails, Optional<CryptoDetails>> {
    override fun apply(details: CryptoDetails): Optional<CryptoDetails> = Optional.of(details)
}
