/*
 * Holds a tax exemption response: the minimum and maximum amounts are required, while current,
 * applied, the validity strings, sync state and error code are nullable.
 */
package de.lanrovo.remote.models.response.settings

import java.math.BigDecimal

data class SettingsTaxExemptionApiModel(
    val current: BigDecimal?,
    val minimum: BigDecimal,
    val maximum: BigDecimal,
    val applied: BigDecimal?,
    val validFrom: String?,
    val validUntil: String?,
    val syncStatus: SyncState?,
    val errorCode: ErrorState?
)
