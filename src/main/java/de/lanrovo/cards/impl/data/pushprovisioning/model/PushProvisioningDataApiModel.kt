/*
 * Pairs the display and card strings with a nested address record, so equality also compares the
 * address field by field.
 */
package de.lanrovo.cards.impl.data.pushprovisioning.model

import androidx.annotation.Keep

@Keep
internal data class PushProvisioningDataApiModel(
    val displayName: String,
    val opaquePaymentCard: String,
    val lastDigits: String,
    val userAddress: PushProvisioningAddressApiModel
)
