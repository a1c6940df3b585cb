package de.lanrovo.common.feature.instrument.domain.model

/**
 * The instrument types as the backend names them (stock, fund, derivative, synthetic, crypto,
 * bond, private markets).
 */
typealias InstrumentType = de.lanrovo.remote.models.response.CommonResponse.InstrumentType
