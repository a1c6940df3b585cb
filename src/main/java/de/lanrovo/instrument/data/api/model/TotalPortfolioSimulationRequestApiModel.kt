/*
 * Pairs an instrument id with the investment pattern to simulate.
 */
package de.lanrovo.instrument.data.api.model

import androidx.annotation.Keep

@Keep
data class TotalPortfolioSimulationRequestApiModel(val instrumentId: String, val investmentPattern: TotalInvestmentPatternApiModel)
