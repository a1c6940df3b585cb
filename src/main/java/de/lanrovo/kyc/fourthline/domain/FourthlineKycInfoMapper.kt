/*
 * Converts the app's personal-data models into the KYC library's Person, Address and Contacts.
 * Dashes in names become spaces. Regions become ISO 3166 alpha-3 codes through java.util.Locale,
 * and the birth date goes through the toDate extension. Gender is set to UNKNOWN here and may
 * later be replaced by the repository with the MRZ gender. The address mapping splits the combined
 * street-number text into a numeric house number and an optional addendum.
 */
package de.lanrovo.kyc.fourthline.domain

import com.welrora.core.Gender
import com.welrora.kyc.Address
import com.welrora.kyc.Contacts
import com.welrora.kyc.Person

import de.lanrovo.common.feature.models.Region
import de.lanrovo.coreandroid.extensions.toDate

import java.util.Locale

internal class FourthlineKycInfoMapper {

    fun mapToPerson(person: FourthlinePersonalData.Person) = person.toFourthline()

    fun mapToAddress(address: FourthlinePersonalData.Address) = address.toFourthline()

    fun mapToContacts(emailAndPhone: FourthlinePersonalData.EmailAndPhone) = emailAndPhone.toFourthline()

    private fun FourthlinePersonalData.Person.toFourthline(): Person = Person(
        firstName = firstName.replaceDashWithSpace(),
        lastName = lastName.replaceDashWithSpace(),
        nationalityCode = nationality.toIso3(),
        birthDate = birthDate.toDate(),
        birthPlace = placeOfBirth,
        gender = Gender.UNKNOWN // just for the determination if the gender couldn't be determined from the MRZ info
    )

    private fun String.replaceDashWithSpace(): String {
        // Replaces every dash, so "Anna-Lena" becomes "Anna Lena".
        return replace("-", " ")
    }

    /**
     * Builds a Locale with an empty language and rawValue as the country. isO3Country turns "DE"
     * into "DEU" and throws MissingResourceException when the country has no three-letter code.
     */
    private fun Region.toIso3(): String = Locale("", rawValue).isO3Country

    private fun FourthlinePersonalData.Address.toFourthline(): Address {
        // Leading digits are the house number, the rest is the addendum
        var streetStrippedFromNumbers = streetNumber
        for (i in streetNumber.indices) {
            if (!streetNumber[i].isDigit()) {
                // Cuts at the first non-digit. For example, "12a" stops at index 2, giving house
                // number "12" and leaving "a" for the addendum.
                streetStrippedFromNumbers = streetNumber.substring(0, i)
                break
            }
        }

        // ifBlank turns an empty or whitespace-only remainder into null, but it does not trim a
        // real addendum, so "12 b" keeps " b".
        val streetAddendum = streetNumber.removePrefix(streetStrippedFromNumbers).ifBlank { null }

        // Integer.parseInt throws NumberFormatException when no leading digits exist, for example
        // for "" or "a12", and also when the digits overflow Int.
        return Address(
            street = street,
            houseNumber = Integer.parseInt(streetStrippedFromNumbers),
            houseNumberAddendum = streetAddendum,
            cityCode = postalCode,
            cityName = city,
            country = country.toIso3()
        )
    }

    private fun FourthlinePersonalData.EmailAndPhone.toFourthline() = Contacts(
        email = email,
        mobile = mobile
    )
}
