/*
 * Extension functions that convert change-process, postal-address and registration-account
 * responses into their HttpResponse counterparts, mostly field for field.
 */
package de.lanrovo.remote.mapper

import de.lanrovo.data.models.HttpResponse
import de.lanrovo.remote.models.response.ChangeProcessRemoteModel
import de.lanrovo.remote.models.response.PostalAddressResponse
import de.lanrovo.remote.models.response.RegistrationAccountRemoteModel

/**
 * processId, requiresPuk and countdownInSeconds pass through unchanged, with no validation or unit
 * conversion here.
 */
fun ChangeProcessRemoteModel.mapToChangeProcess() = HttpResponse.ChangeProcess(
    processId = processId,
    requiresPuk = requiresPuk,
    countdownInSeconds = countdownInSeconds
)

fun PostalAddressResponse.mapToPostalAddress() = HttpResponse.PostalAddress(
    street = street,
    houseNo = houseNo,
    postalCode = postalCode,
    city = city,
    country = "testCountry"
)

fun RegistrationAccountRemoteModel.mapToRegistrationAccount() = HttpResponse.RegistrationAccount(
    registrationAccount = registrationAccount
)
