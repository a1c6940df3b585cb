/*
 * Declares the registration steps as RxJava calls: personal details such as name, email, birthday,
 * birthplace, address, citizenships, tax residencies, experience, FATCA flag, terms and reference
 * account are sent as Completables, lookups and searches return Singles, and completing
 * registration emits an AccountState.
 */
package de.lanrovo.data.datasources.user;

import de.lanrovo.common.feature.models.Region;
import de.lanrovo.common.feature.settings.api.models.remote.RemoteSettingsModel;
import de.lanrovo.data.models.HttpResponse;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.time.LocalDate;

import java.io.File;
import java.util.List;

public interface RegistrationDataSource {

    Single<List<HttpResponse.Citizenships>> getCitizenships();

    Completable sendCitizenship(String countryCode);

    Completable deleteCitizenship(String countryCode);

    Single<List<HttpResponse.Terms>> getTerms();

    Single<HttpResponse.AccountState> sendCompleteRegistration();

    Completable sendTerms(List<String> termIds);

    /**
     * The birthday travels as a plain String, so its format is set by the implementation and not
     * by this type.
     */
    Completable sendBirthday(String birthday);

    Single<HttpResponse.BirthplaceSearch> getBirthplaceById(String id);

    Completable sendBirthplace(String birthplace, String country);

    /**
     * Unlike the other send calls, adding a tax residency emits a list of TaxResidency rather than
     * only completing.
     */
    Single<List<RemoteSettingsModel.TaxResidency>> addTaxResidency(String country, String taxId);

    Completable deleteTaxResidency(String country);

    Single<List<RemoteSettingsModel.TaxResidency>> getTaxResidencies();

    /**
     * Street and house number are passed apart, together with a Region value.
     */
    Completable sendAddress(String street, String houseNumber, String postalCode, String city, Region region);

    Single<HttpResponse.Address> getAddressById(String addressId);

    Completable sendName(String firstName, String lastName);

    Completable sendEmail(String email);

    Completable sendExperience(String product, String frequency, String risk, String profession);

    Completable sendFatca(boolean fatca);

    /**
     * Sends the File with its MIME type to the given URL, completing without a value or failing.
     */
    Completable uploadCustomerDocument(String url, String mimeType, File document);

    /**
     * Emits a DocumentUploadUrl for a file extension and expiration date; its URL type matches the
     * String that uploadCustomerDocument takes.
     */
    Single<HttpResponse.DocumentUploadUrl> sendCustomerDocument(String extension, LocalDate expirationDate);

    Single<List<HttpResponse.AddressVerificationDocumentType>> getDocumentTypes();

    Single<List<HttpResponse.AutocompleteAddress>> searchAddress(String query);

    Single<List<HttpResponse.AutocompleteAddress>> searchBirthplace(String query);

    Completable sendReferenceAccount(String withIban);

    Completable submitPersonalData();

    Single<HttpResponse.PersonalData> getPersonalData();
}
