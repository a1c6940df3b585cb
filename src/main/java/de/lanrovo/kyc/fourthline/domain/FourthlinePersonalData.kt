/*
 * Groups the personal data gathered for a Fourthline check into four nested value types: the
 * person, their address, their email and mobile number, and the device IP address.
 */
package de.lanrovo.kyc.fourthline.domain

import de.lanrovo.common.feature.models.Region

data class FourthlinePersonalData(
    val person: Person,
    val address: Address,
    val emailAndPhone: EmailAndPhone,
    val deviceMetaData: DeviceMetaData
) {
    /**
     * Birth date and place of birth are plain strings, and no format is checked here.
     */
    data class Person(
        val firstName: String,
        val lastName: String,
        val nationality: Region,
        val placeOfBirth: String,
        val birthDate: String
    )

    data class Address(
        val street: String,
        val streetNumber: String,
        val postalCode: String,
        val city: String,
        val country: Region
    )

    data class EmailAndPhone(
        val email: String,
        val mobile: String
    )

    data class DeviceMetaData(
        val ipAddress: String
    )
}
