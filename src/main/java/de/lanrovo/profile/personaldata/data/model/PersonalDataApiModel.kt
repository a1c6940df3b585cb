/*
 * Immutable record of a person's name, phone, emails, citizenships, address and birth data; only
 * unverifiedEmail is nullable, and birthdate stays an unparsed String.
 */
package de.lanrovo.profile.personaldata.data.model

import androidx.annotation.Keep

@Keep
data class PersonalDataApiModel(
    val firstName: String,
    val lastName: String,
    val phoneNumber: String,
    val verifiedEmail: String,
    val unverifiedEmail: String?,
    val citizenships: List<String>,
    val address: PersonalDataAddressApiModel,
    val birthplaceCountryCode: String,
    val birthplace: String,
    val birthdate: String,
)
