package de.lanrovo.presentation.viewmodels.instrument.entities

import de.lanrovo.domain.model.instrument.DerivativeInfo

sealed class DerivativeTag {
    /**
     * This nested Text differs from the coreandroid.ui.Text type used elsewhere.
     */
    data class Text(val value: String) : DerivativeTag()
    /**
     * Holds the domain option type itself rather than display text.
     */
    data class Option(val value: DerivativeInfo.OptionType) : DerivativeTag()
}
