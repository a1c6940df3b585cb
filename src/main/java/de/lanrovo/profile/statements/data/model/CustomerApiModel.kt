/*
 * API model holding the account creation date as a java.time LocalDate, kept by @Keep.
 */
package de.lanrovo.profile.statements.data.model

import androidx.annotation.Keep
import java.time.LocalDate

@Keep
data class CustomerApiModel(
    val accountCreationDate: LocalDate
)
