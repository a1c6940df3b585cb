/*
 * Gathers four independent inputs and merges them into one IntroData. Supported documents, stored
 * personal data, the user's jurisdiction and the start response are loaded in parallel through
 * Single.zip. The personal data is then reshaped into the FourthlinePersonalData layout. Along the
 * way, the nationality is picked against the jurisdiction and the IP address from the start
 * response is attached.
 */
package de.lanrovo.kyc.fourthline.presentation.intro

import de.lanrovo.common.feature.domain.registration.JurisdictionGetterUseCase
import de.lanrovo.common.feature.models.Jurisdiction
import de.lanrovo.common.feature.models.Region
import de.lanrovo.domain.model.user.PersonalData
import de.lanrovo.domain.repository.user.RegistrationRepository
import de.lanrovo.kyc.fourthline.domain.FourthlinePersonalData
import de.lanrovo.kyc.fourthline.domain.FourthlineStartRepository
import de.lanrovo.kyc.fourthline.domain.SupportedDocumentsRepository

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function4

internal class IntroDataUseCase(
    private val jurisdictionGetterUseCase: JurisdictionGetterUseCase,
    private val startRepository: FourthlineStartRepository,
    private val registrationRepository: RegistrationRepository,
    private val supportedDocumentsRepository: SupportedDocumentsRepository
) {

    /**
     * Each call builds a new zipped Single, so all four sources are requested again whenever it is
     * subscribed.
     */
    operator fun invoke(): Single<IntroData> {
        // Emits only after all four sources have succeeded; if any one fails, the whole result
        // fails with that error and no IntroData is produced.
        return Single.zip(
            supportedDocumentsRepository.supportedDocuments(),
            registrationRepository.getPersonalData(),
            jurisdictionGetterUseCase.jurisdiction(),
            startRepository.start(),
            Function4 { supportedDocuments, personalData, jurisdiction, start ->
                IntroData(
                    supportedDocuments = supportedDocuments,
                    personalData = toFourthlinePersonalData(
                        personalData = personalData,
                        jurisdiction = jurisdiction,
                        ipAddress = start.ipAddress
                    ),
                    provider = start.provider
                )
            }
        )
    }

    /**
     * Copies the user's fields one to one into the person, address, contact and device-metadata
     * sections, and the nationality is the only value that gets chosen.
     */
    private fun toFourthlinePersonalData(
        personalData: PersonalData,
        jurisdiction: Jurisdiction,
        ipAddress: String
    ): FourthlinePersonalData {
        // with(personalData) lets the fields below read firstName, postalAddress and the rest
        // directly from the stored PersonalData.
        return with(personalData) {
            FourthlinePersonalData(
                person = FourthlinePersonalData.Person(
                    firstName = firstName,
                    lastName = lastName,
                    nationality = pickNationality(citizenships, jurisdiction),
                    placeOfBirth = birthplace,
                    birthDate = birthdate
                ),
                address = FourthlinePersonalData.Address(
                    street = postalAddress.street,
                    streetNumber = postalAddress.houseNo,
                    postalCode = postalAddress.zip,
                    city = postalAddress.city,
                    country = postalAddress.countryCode!!,
                ),
                emailAndPhone = FourthlinePersonalData.EmailAndPhone(
                    email = email,
                    mobile = phoneNumber
                ),
                deviceMetaData = FourthlinePersonalData.DeviceMetaData(
                    ipAddress = ipAddress
                )
            )
        }
    }

    /**
     * Prefers the citizenship that matches the jurisdiction's region. For example, citizenships
     * [A, B] with jurisdiction region B gives B, but with jurisdiction region C it gives A.
     */
    private fun pickNationality(
        citizenships: List<Region>,
        jurisdiction: Jurisdiction
    ): Region {
        val jurisdictionRegion = jurisdiction.region
        return if (jurisdictionRegion !in citizenships) {
            // first() throws NoSuchElementException when citizenships is empty, which fails the
            // zipped Single.
            citizenships.first()
        } else {
            jurisdictionRegion
        }
    }
}
