/*
 * Tax exemption order amounts within allowed bounds, with validity, sync status and error code.
 */
package de.lanrovo.common.feature.settings.domain

import java.math.BigDecimal

data class SettingsTaxExemptionOrder(
    val current: BigDecimal?,
    val minimum: BigDecimal,
    val maximum: BigDecimal,
    val applied: BigDecimal?,
    val validFrom: String?,
    val validUntil: String?,
    val syncStatus: SyncStatus?,
    val errorCode: ErrorCode?
)
