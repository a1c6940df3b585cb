/*
 * Carries a list of simulation results, each a time range with a total return.
 */
package de.lanrovo.instrument.data.api.model

import androidx.annotation.Keep

@Keep
data class TotalPortfolioSimulationResponseApiModel(val simulationResult: List<TotalSimulationResultApiModel>)
