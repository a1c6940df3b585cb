/*
 * Request body pairing an instrument type with a count of trades.
 */
package de.lanrovo.remote.models.request

import androidx.annotation.Keep

import de.lanrovo.remote.models.response.CommonResponse

@Keep
data class UpdateExperienceRequest(val instrumentType: CommonResponse.InstrumentType, val trades: Int)
