/*
 * Adapts the registration data sources to the domain RegistrationRepository contract, so callers
 * receive domain models wrapped in RxJava Single or Completable. Almost every method passes its
 * arguments to registrationRemoteDataSource. Where a payload comes back, the method converts it
 * inside map with a mapper extension function. In the birthplace and citizenship methods, country
 * arguments typed as Region are reduced to their rawValue before the call, while sendAddress
 * passes the Region unchanged. The registration country list is the one path that reads from
 * registrationCountriesDataSource instead. The class keeps no state of its own beyond its injected
 * sources.
 */
package de.lanrovo.data.repositories.user

import de.lanrovo.common.feature.domain.auth.AccountStateModel
import de.lanrovo.common.feature.models.Region
import de.lanrovo.common.feature.models.api.RegistrationCountry
import de.lanrovo.common.feature.settings.domain.Address
import de.lanrovo.common.feature.settings.domain.TaxResidency
import de.lanrovo.data.datasources.user.CountriesDataSource
import de.lanrovo.data.datasources.user.RegistrationCountriesDataSource
import de.lanrovo.data.datasources.user.RegistrationDataSource
import de.lanrovo.data.mapper.mapToRegistrationCountry
import de.lanrovo.data.mapper.mapToAddress
import de.lanrovo.data.mapper.mapToAccountState
import de.lanrovo.data.mapper.mapToAutocompleteAddressList
import de.lanrovo.data.mapper.mapToBirthplace
import de.lanrovo.data.mapper.mapToCitizenshipList
import de.lanrovo.data.mapper.mapToDocumentType
import de.lanrovo.data.mapper.mapToPersonalData
import de.lanrovo.data.mapper.mapToTaxResidencyList
import de.lanrovo.data.mapper.mapToTermsList
import de.lanrovo.data.mapper.mapDocumentUploadUrl
import de.lanrovo.domain.model.user.AddressVerificationDocumentType
import de.lanrovo.domain.model.user.AutocompleteAddress
import de.lanrovo.domain.model.user.Birthplace
import de.lanrovo.domain.model.user.Citizenship
import de.lanrovo.domain.model.user.DocumentUploadUrl
import de.lanrovo.domain.model.user.PersonalData
import de.lanrovo.domain.model.user.Terms
import de.lanrovo.domain.repository.user.RegistrationRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.io.File
import java.time.LocalDate
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

/**
 * Singleton scope makes the injector share one instance. The two Named qualifiers choose which
 * CountriesDataSource binding fills each of the two constructor parameters that share that type.
 */
@Singleton
class RegistrationRepositoryImpl @Inject constructor(
    private val registrationRemoteDataSource: RegistrationDataSource,
    @Named("countriesRemoteDataSource") private val countriesRemoteDataSource: CountriesDataSource,
    private val registrationCountriesDataSource: RegistrationCountriesDataSource,
    @Named("countriesCacheDataSource") private val countriesCacheDataSource: CountriesDataSource
) : RegistrationRepository {

    /**
     * This expression body has no declared return type, so it takes whatever type the data source
     * method returns. The same holds for sendEmail and sendAddress.
     */
    override fun sendName(firstName: String, lastName: String) = registrationRemoteDataSource.sendName(
        firstName,
        lastName
    )

    override fun sendEmail(email: String) = registrationRemoteDataSource.sendEmail(email)

    override fun sendAddress(
        street: String,
        houseNo: String,
        postalCode: String,
        city: String,
        country: Region
    ) = registrationRemoteDataSource.sendAddress(
        street,
        houseNo,
        postalCode,
        city,
        country
    )

    override fun sendBirthday(birthday: String): Completable {
        return registrationRemoteDataSource.sendBirthday(birthday)
    }

    /**
     * Each element is mapped on its own, so an empty remote list gives an empty result. Despite
     * its name, the mapper turns one item into one AutocompleteAddress.
     */
    override fun searchBirthplace(query: String): Single<List<AutocompleteAddress>> {
        return registrationRemoteDataSource.searchBirthplace(query)
            .map { list ->
                list.map { it.mapToAutocompleteAddressList() }
            }
    }

    /**
     * If the remote call fails, map is skipped and the error reaches the subscriber unchanged, as
     * in every mapped method here.
     */
    override fun getBirthplaceById(placeId: String): Single<Birthplace> {
        return registrationRemoteDataSource.getBirthplaceById(placeId)
            .map { it.mapToBirthplace() }
    }

    /**
     * The place goes as free text, while the country goes as rawValue, so the remote call receives
     * a plain code rather than a Region.
     */
    override fun sendBirthplace(birthplace: String, birthCountry: Region): Completable {
        return registrationRemoteDataSource.sendBirthplace(birthplace, birthCountry.rawValue)
    }

    override fun getCitizenships(): Single<List<Citizenship>> {
        return registrationRemoteDataSource.getCitizenships()
            .map { it.mapToCitizenshipList() }
    }

    /**
     * Adding and removing citizenships are separate calls keyed by the same rawValue. Neither
     * emits a list, so getCitizenships must be called again to read the result.
     */
    override fun sendCitizenship(region: Region): Completable {
        return registrationRemoteDataSource.sendCitizenship(region.rawValue)
    }

    override fun deleteCitizenship(region: Region): Completable {
        return registrationRemoteDataSource.deleteCitizenship(region.rawValue)
    }

    override fun sendFatca(fatca: Boolean): Completable {
        return registrationRemoteDataSource.sendFatca(fatca)
    }

    override fun getTaxResidencies(): Single<List<TaxResidency>> {
        return registrationRemoteDataSource.getTaxResidencies()
            .map { it.mapToTaxResidencyList() }
    }

    /**
     * A null taxId is forwarded as is. Unlike deleteTaxResidency, this call emits a list, which
     * goes through the same mapper as getTaxResidencies.
     */
    override fun addTaxResidency(taxId: String?, countryCode: String): Single<List<TaxResidency>> {
        return registrationRemoteDataSource.addTaxResidency(taxId, countryCode)
            .map { it.mapToTaxResidencyList() }
    }

    override fun deleteTaxResidency(countryCode: String): Completable {
        return registrationRemoteDataSource.deleteTaxResidency(countryCode)
    }

    /**
     * The four experience values are passed in the same order as the parameters. Swapping two
     * arguments of the same String type would not be caught by the compiler.
     */
    override fun sendExperience(
        stockExperience: String,
        fundExperience: String,
        derivativeExperience: String,
        cryptoExperience: String
    ): Completable {
        return registrationRemoteDataSource.sendExperience(
            stockExperience,
            fundExperience,
            derivativeExperience,
            cryptoExperience
        )
    }

    override fun sendReferenceAccount(referenceAccount: String): Completable {
        return registrationRemoteDataSource.sendReferenceAccount(referenceAccount)
    }

    override fun searchAddress(query: String): Single<List<AutocompleteAddress>> {
        return registrationRemoteDataSource.searchAddress(query)
            .map { list ->
                list.map { it.mapToAutocompleteAddressList() }
            }
    }

    override fun getAddressById(placeId: String): Single<Address> {
        return registrationRemoteDataSource.getAddressById(placeId)
            .map { it.mapToAddress() }
    }

    override fun getTerms(): Single<List<Terms>> {
        return registrationRemoteDataSource.getTerms()
            .map { it.mapToTermsList() }
    }

    override fun sendTerms(acceptedTerms: List<String>): Completable {
        return registrationRemoteDataSource.sendTerms(acceptedTerms)
    }

    /**
     * The only outcome of finishing registration is the AccountStateModel mapped from the
     * response.
     */
    override fun sendCompleteRegistration(): Single<AccountStateModel> {
        return registrationRemoteDataSource.sendCompleteRegistration()
            .map { it.mapToAccountState() }
    }

    override fun getPersonalData(): Single<PersonalData> {
        return registrationRemoteDataSource.getPersonalData()
            .map { it.mapToPersonalData() }
    }

    override fun submitPersonalData(): Completable {
        return registrationRemoteDataSource.submitPersonalData()
    }

    /**
     * The document types are mapped one by one, as in searchBirthplace.
     */
    override fun getDocumentTypes(): Single<List<AddressVerificationDocumentType>> {
        return registrationRemoteDataSource.getDocumentTypes()
            .map { list -> list.map { it.mapToDocumentType() } }
    }

    /**
     * A null date is forwarded unchanged. The response becomes a DocumentUploadUrl for the chosen
     * document type.
     */
    override fun sendCustomerDocument(type: String, date: LocalDate?): Single<DocumentUploadUrl> {
        return registrationRemoteDataSource.sendCustomerDocument(type, date)
            .map { it.mapDocumentUploadUrl() }
    }

    /**
     * This method sends the file, tagged with the given MIME type, to a URL that the caller
     * already holds. It does not request that URL itself.
     */
    override fun uploadCustomerDocument(url: String, mimeType: String, file: File): Completable {
        return registrationRemoteDataSource.uploadCustomerDocument(url, mimeType, file)
    }

    /**
     * The mapper is called on the source's returned value itself rather than inside map, so the
     * whole conversion lives in that extension function.
     */
    override fun getRegistrationAvailableCountryList(): Single<List<RegistrationCountry>> =
        registrationCountriesDataSource.getRegistrationAvailableCountryList()
            .mapToRegistrationCountry()
}
