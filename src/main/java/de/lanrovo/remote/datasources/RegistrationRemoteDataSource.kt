/*
 * Maps the registration data-source interface onto three remote APIs. Each method wraps its
 * arguments in a request object, calls an API and, where a response comes back, turns it into an
 * HttpResponse or RemoteSettingsModel type through mapper extension functions. Personal details go
 * through personalApi. Experience, terms, completion, document types and document metadata go
 * through registrationApi, and file bytes go through documentUploadApi. Document upload takes two
 * calls: sendCustomerDocument yields a DocumentUploadUrl, and uploadCustomerDocument takes a url
 * string and the file. The class keeps no state beyond the injected APIs, and each method returns
 * the API's Completable or Single with at most one map step added.
 */
package de.lanrovo.remote.datasources

import de.lanrovo.common.feature.models.Region
import de.lanrovo.common.feature.settings.api.mapToTaxResidency
import de.lanrovo.common.feature.settings.api.models.remote.RemoteSettingsModel
import de.lanrovo.data.datasources.user.RegistrationDataSource
import de.lanrovo.data.models.HttpResponse
import de.lanrovo.remote.apis.DocumentUploadApi
import de.lanrovo.remote.apis.RegistrationApi
import de.lanrovo.remote.mapper.mapDocumentUploadUrl
import de.lanrovo.remote.mapper.mapToAccountState
import de.lanrovo.remote.mapper.mapToAddress
import de.lanrovo.remote.mapper.mapToAutocompleteAddress
import de.lanrovo.remote.mapper.mapToBirthplaceSearch
import de.lanrovo.remote.mapper.mapToCitizenship
import de.lanrovo.remote.mapper.mapToDocumentType
import de.lanrovo.remote.mapper.mapToPersonalData
import de.lanrovo.remote.mapper.mapToTerms
import de.lanrovo.remote.models.request.AcceptedTermsRequest
import de.lanrovo.remote.models.request.CustomerDocumentRequest
import de.lanrovo.remote.models.request.ExperienceRequest
import de.lanrovo.remote.models.request.ReferenceAccountRequest
import de.lanrovo.remote.models.request.SendAddressRequest
import de.lanrovo.remote.models.request.SendBirthdayRequest
import de.lanrovo.remote.models.request.SendBirthplaceRequest
import de.lanrovo.remote.models.request.SendCitizenshipsRequest
import de.lanrovo.remote.models.request.SendEmailRequest
import de.lanrovo.remote.models.request.SendFatcaRequest
import de.lanrovo.remote.models.request.SendNameRequest
import de.lanrovo.remote.models.request.TaxResidencyRequest

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

import java.io.File
import java.time.LocalDate

import javax.inject.Inject

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Built by injection; personalApi is a nested API type of RegistrationApi, so the two are separate
 * injected instances with different endpoint sets.
 */
class RegistrationRemoteDataSource @Inject constructor(
    private val registrationApi: RegistrationApi,
    private val personalApi: RegistrationApi.PersonalApi,
    private val documentUploadApi: DocumentUploadApi
) : RegistrationDataSource {

    override fun sendName(firstName: String, lastName: String): Completable {
        return personalApi.sendName(SendNameRequest(firstName, lastName))
    }

    override fun sendEmail(email: String): Completable {
        return personalApi.sendEmail(SendEmailRequest(email))
    }

    override fun sendAddress(
        street: String,
        houseNo: String,
        postalCode: String,
        city: String,
        country: Region
    ): Completable {
        // The Region is reduced to its rawValue here, so the request carries a plain value rather
        // than the model object.
        return personalApi.sendAddress(SendAddressRequest(street, houseNo, postalCode, city, country.rawValue))
    }

    override fun sendBirthday(birthday: String): Completable {
        return personalApi.sendBirthday(SendBirthdayRequest(birthday))
    }

    override fun searchBirthplace(query: String): Single<List<HttpResponse.AutocompleteAddress>> {
        // The outer map runs only on success and the inner map converts each element in turn, so
        // an empty result stays empty. An upstream error reaches the subscriber without calling
        // the mapper.
        return personalApi.searchBirthplace(query)
            .map { results -> results.map { it.mapToAutocompleteAddress() } }
    }

    override fun getBirthplaceById(placeId: String): Single<HttpResponse.BirthplaceSearch> {
        // One place id yields a single result, which is mapped rather than a list.
        return personalApi.getBirthplaceById(placeId).map { it.mapToBirthplaceSearch() }
    }

    override fun sendBirthplace(birthplace: String, birthCountry: String): Completable {
        return personalApi.sendBirthplace(SendBirthplaceRequest(birthplace, birthCountry))
    }

    override fun getCitizenships(): Single<List<HttpResponse.Citizenships>> {
        return personalApi.getCitizenships()
            .map { results -> results.map { it.mapToCitizenship() } }
    }

    override fun sendCitizenship(countryCode: String): Completable {
        return personalApi.sendCitizenship(SendCitizenshipsRequest(countryCode))
    }

    override fun deleteCitizenship(countryCode: String): Completable {
        // The country code is passed straight to the API with no request wrapper, unlike
        // sendCitizenship.
        return personalApi.deleteCitizenship(countryCode)
    }

    override fun sendFatca(fatca: Boolean): Completable {
        return personalApi.sendFatca(SendFatcaRequest(fatca))
    }

    override fun getTaxResidencies(): Single<List<RemoteSettingsModel.TaxResidency>> {
        // Uses the mapper from the settings feature, so registration and settings share the
        // TaxResidency model.
        return personalApi.getTaxResidencies()
            .map { results -> results.map { it.mapToTaxResidency() } }
    }

    override fun addTaxResidency(tin: String?, countryCode: String): Single<List<RemoteSettingsModel.TaxResidency>> {
        // The tin may be null and is passed through as is. The response is the residency list
        // returned after the add, mapped the same way as in getTaxResidencies.
        return personalApi.addTaxResidency(TaxResidencyRequest(tin, countryCode))
            .map { results -> results.map { it.mapToTaxResidency() } }
    }

    override fun deleteTaxResidency(countryCode: String): Completable {
        return personalApi.deleteTaxResidency(countryCode)
    }

    override fun sendExperience(
        stockExperience: String,
        fundExperience: String,
        derivativeExperience: String,
        cryptoExperience: String
    ): Completable {
        // Unlike most calls, experience goes to registrationApi rather than personalApi, with the
        // four levels kept in parameter order.
        return registrationApi.sendExperience(
            ExperienceRequest(stockExperience, fundExperience, derivativeExperience, cryptoExperience)
        )
    }

    override fun sendReferenceAccount(referenceAccount: String): Completable {
        return personalApi.sendReferenceAccount(ReferenceAccountRequest(referenceAccount))
    }

    override fun searchAddress(query: String): Single<List<HttpResponse.AutocompleteAddress>> {
        // Uses the same mapper as searchBirthplace, so address and birthplace searches give the
        // same AutocompleteAddress type.
        return personalApi.searchAutocompleteAddress(query)
            .map { results -> results.map { it.mapToAutocompleteAddress() } }
    }

    override fun getAddressById(placeId: String): Single<HttpResponse.Address> {
        return personalApi.getAddressById(placeId).map { it.mapToAddress() }
    }

    override fun getTerms(): Single<List<HttpResponse.Terms>> {
        return registrationApi.getTerms().map { results -> results.map { it.mapToTerms() } }
    }

    override fun sendTerms(acceptedTerms: List<String>): Completable {
        return registrationApi.sendTerms(AcceptedTermsRequest(acceptedTerms))
    }

    override fun sendCompleteRegistration(): Single<HttpResponse.AccountState> {
        // Finishing registration answers with an account state, which is mapped for the caller.
        return registrationApi.sendCompleteRegistration().map { it.mapToAccountState() }
    }

    override fun getPersonalData(): Single<HttpResponse.PersonalData> {
        return personalApi.getPersonalData().map { it.mapToPersonalData() }
    }

    override fun submitPersonalData(): Completable {
        // Sends no arguments; it only triggers submission of the data sent by the earlier calls.
        return personalApi.submitPersonalData()
    }

    override fun getDocumentTypes(): Single<List<HttpResponse.AddressVerificationDocumentType>> {
        return registrationApi.getDocumentTypes().map { results -> results.map { it.mapToDocumentType() } }
    }

    override fun sendCustomerDocument(
        type: String,
        dateOfIssue: LocalDate?
    ): Single<HttpResponse.DocumentUploadUrl> {
        // A null dateOfIssue leaves the field null. Otherwise LocalDate.toString gives the
        // ISO-8601 form yyyy-MM-dd. The mapped result carries the upload location for
        // uploadCustomerDocument.
        return registrationApi.sendCustomerDocument(CustomerDocumentRequest(type, dateOfIssue?.toString()))
            .map { it.mapDocumentUploadUrl() }
    }

    /**
     * The url is handed to documentUploadApi as the target, rather than building it from a fixed
     * endpoint.
     */
    override fun uploadCustomerDocument(url: String, mimeType: String, file: File): Completable {
        return documentUploadApi.uploadCustomerDocument(
            url,
            file.asRequestBody(mimeType.toMediaTypeOrNull())
        )
    }
}
