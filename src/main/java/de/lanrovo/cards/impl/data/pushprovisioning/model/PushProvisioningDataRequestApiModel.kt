/*
 * Carries device id, device type, provisioningAppVersion and walletAccountId, all as plain
 * strings.
 */
package de.lanrovo.cards.impl.data.pushprovisioning.model

import androidx.annotation.Keep

@Keep
internal data class PushProvisioningDataRequestApiModel(
    val deviceId: String,
    val deviceType: String,
    val provisioningAppVersion: String,
    val walletAccountId: String
)
