/*
 * Describes a tax exemption amount with its allowed minimum and maximum, validity dates and sync
 * outcome; only the bounds are non-nullable.
 */
package de.lanrovo.common.feature.settings.api.models.api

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
