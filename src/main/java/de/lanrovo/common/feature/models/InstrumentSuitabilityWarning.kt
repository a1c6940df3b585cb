package de.lanrovo.common.feature.models

/**
 * Represents a type of warning i.e. why the given instrument is suitable or not suitable.
 */
sealed class InstrumentSuitabilityWarning(val type: String) {

    object UserExperience: InstrumentSuitabilityWarning("userExperience")

    object TargetMarket: InstrumentSuitabilityWarning("targetMarket")

    /**
     * Its type is the literal "unknown"; each case is a singleton object.
     */
    object Unknown: InstrumentSuitabilityWarning("unknown")
}
