/*
 * Pairs an id, a zoned creation timestamp and a primary flag with nested type, IBAN and BIC
 * details, both classes marked @Keep.
 */
package de.lanrovo.profile.personaldata.data.model

import androidx.annotation.Keep
import java.time.ZonedDateTime

@Keep
data class TRAccountPaymentAddress(
    val id: String,
    val createdAt: ZonedDateTime,
    val isPrimary: Boolean,
    val details: TRAccountPaymentAddressDetails,
) {

    @Keep
    data class TRAccountPaymentAddressDetails(
        val type: String,
        val iban: String,
        val bic: String,
    )
}
