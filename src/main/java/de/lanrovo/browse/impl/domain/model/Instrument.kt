package de.lanrovo.browse.impl.domain.model

import de.lanrovo.domain.model.instrument.InstrumentType

/**
 * An instrument a browse entry points to; isUnderlying marks an underlying of derivatives.
 */
public data class Instrument(
    public val isin: String,
    public val name: String,
    public val instrumentType: InstrumentType,
    public val isUnderlying: Boolean,
)
