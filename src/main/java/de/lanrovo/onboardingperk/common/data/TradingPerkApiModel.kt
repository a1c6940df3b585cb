/*
 * Holds the trading perk condition status, which is nullable so that a missing status can be
 * represented.
 */
package de.lanrovo.onboardingperk.common.data

import androidx.annotation.Keep

@Keep
data class TradingPerkApiModel(val tradingPerkConditionStatus: TradingPerkConditionsApiModel?)
