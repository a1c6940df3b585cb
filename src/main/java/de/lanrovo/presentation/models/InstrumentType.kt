/*
 * Presentation copy of the instrument categories that converts both ways with the domain
 * InstrumentType: mapToInstrumentType goes to the domain, and getType comes back by matching
 * constant names.
 */
package de.lanrovo.presentation.models

enum class InstrumentType {
    STOCK,
    FUND,
    DERIVATIVE,
    CRYPTO;

    /**
     * This when covers every constant of this enum, so adding a constant here forces a new branch.
     */
    fun mapToInstrumentType(): de.lanrovo.domain.model.instrument.InstrumentType =
            when (this) {
                STOCK -> de.lanrovo.domain.model.instrument.InstrumentType.STOCK
                FUND -> de.lanrovo.domain.model.instrument.InstrumentType.FUND
                DERIVATIVE -> de.lanrovo.domain.model.instrument.InstrumentType.DERIVATIVE
                CRYPTO -> de.lanrovo.domain.model.instrument.InstrumentType.CRYPTO
            }

    companion object {
        /**
         * The parameter is nullable. Null, or any domain value not matched below, reaches else and
         * throws IllegalArgumentException naming that value.
         */
        fun getType(type: de.lanrovo.domain.model.instrument.InstrumentType?):
                de.lanrovo.presentation.models.InstrumentType =
                when (type) {
                    de.lanrovo.domain.model.instrument.InstrumentType.STOCK -> STOCK
                    de.lanrovo.domain.model.instrument.InstrumentType.FUND -> FUND
                    de.lanrovo.domain.model.instrument.InstrumentType.DERIVATIVE -> DERIVATIVE
                    de.lanrovo.domain.model.instrument.InstrumentType.CRYPTO -> CRYPTO
                    else -> throw IllegalArgumentException("Unsupported instrument type $type")
                }
    }
}
