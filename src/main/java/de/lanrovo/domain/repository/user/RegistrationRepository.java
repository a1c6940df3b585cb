package de.lanrovo.domain.repository.user;

import de.lanrovo.common.feature.domain.auth.AccountStateModel;
import de.lanrovo.common.feature.models.Region;
import de.lanrovo.common.feature.models.api.RegistrationCountry;
import de.lanrovo.common.feature.settings.domain.Address;
import de.lanrovo.common.feature.settings.domain.TaxResidency;
import de.lanrovo.domain.model.user.AddressVerificationDocumentType;
import de.lanrovo.domain.model.user.AutocompleteAddress;
import de.lanrovo.domain.model.user.Birthplace;
import de.lanrovo.domain.model.user.Citizenship;
import de.lanrovo.domain.model.user.DocumentUploadUrl;
import de.lanrovo.domain.model.user.PersonalData;
import de.lanrovo.domain.model.user.Terms;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.time.LocalDate;

import java.io.File;
import java.util.List;

/**
 * Registration steps, each sending one piece of customer data. Most senders are Completables that
 * report only success or error. addTaxResidency instead returns a list of TaxResidency, and
 * deleteTaxResidency is keyed by a residency id string. Birthday is sent as a String, while
 * document expiry is a LocalDate. sendCitizenship adds one citizenship per call and
 * deleteCitizenship removes one, so a customer can hold several. sendTerms takes the ids of the
 * confirmed terms items. Document upload takes two calls: sendCustomerDocument returns a
 * DocumentUploadUrl for a document type and expiry, then uploadCustomerDocument sends the File to
 * an upload URL with its content type. The search calls return AutocompleteAddress lists for a
 * query string. getAddressById and getBirthplaceById each look up a single entry by an id string.
 * submitPersonalData submits the personal data entered. sendCompleteRegistration ends registration
 * and returns an AccountStateModel while the user is not yet logged in.
 */
public interface RegistrationRepository {

    /**
     * Setup a new client email
     *
     * @param email  new desired email
     * @return Completable
     */
    Completable sendEmail(String email);

    /* Customer details personal data state  */

    /**
     * Set Birthday
     *
     * @param birthday  Customer birthday
     * @return Completable
     */
    Completable sendBirthday(String birthday);

    /**
     * Set Name details
     *
     * @param firstName  Customer name
     * @param lastName   Customer last name
     * @return Completable
     */
    Completable sendName(String firstName, String lastName);

    /**
     * Set the Birthplace of the customer
     *
     * @param city  customer birth city
     * @param countryId customer birth countryId
     * @return Completable
     */
    Completable sendBirthplace(String city, Region countryId);

    /**
     * Set the address of the customer
     *
     * @param street customer address street
     * @param houseNumber customer house number
     * @param postalCode customer postal code
     * @param city customer city
     * @param countryId customer country
     * @return Completable
     */
    Completable sendAddress(
            String street,
            String houseNumber,
            String postalCode,
            String city,
            Region countryId
    );

    /**
     * Set customer citizenship(s)
     *
     * @param regionId region id of citizenship to add
     * @return Completable
     */
    Completable sendCitizenship(Region regionId);

    /**
     * Remove customer citizenship
     *
     * @param regionId region id of citizenship to remove
     * @return Completable
     */
    Completable deleteCitizenship(Region regionId);

    /**
     * Set Fatca data and confirmation
     *
     * @param isUsPerson  user confirmed being an US taxpayer
     * @return Completable
     */
    Completable sendFatca(boolean isUsPerson);

    /* Customer details experience state  */

    /**
     * Set Experience data and confirmation
     *
     * @param instrument  type of instrument
     * @param transactions  transactions
     * @param volume    volume
     * @param duration  duration
     * @return Completable
     */
    Completable sendExperience(String instrument, String transactions, String volume, String duration);

    /* Customer details tax residency state  */

    /**
     * Add a tax residency
     *
     * @return Single with {@link  List<TaxResidency>}
     */
    Single<List<TaxResidency>> addTaxResidency(String countryId, String taxId);

    /**
     * Remove tax residency
     *
     * @param taxResidencyId
     * @return Completable
     */
    Completable deleteTaxResidency(String taxResidencyId);

    /* Customer details terms state  */

    /**
     * Set Terms item confirmation
     *
     * @param itemIds  list of strings with the item terms identifiers
     * @return Completable
     */
    Completable sendTerms(List<String> itemIds);

    /* Customer details submit personal data  */

    /**
     * Submit the registration flow personal data input and verification
     *
     * @return Completable
     */
    Completable submitPersonalData();

    /* Customer details account activation/creation  */

    /**
     * Ends registration process and activates the account
     * User has not yet been logged in at this point.
     *
     * @return Single with {@link AccountStateModel}
     */
    Single<AccountStateModel> sendCompleteRegistration();

    /**
     * Get the personal data of the customer
     *
     * @return Single with {@link PersonalData}
     */
    Single<PersonalData> getPersonalData();

    /**
     * Set reference account
     *
     * @param iban  string with the international bank account number
     * @return Completable
     */
    Completable sendReferenceAccount(
            String iban
    );

    /* Document item requests */

    /**
     * Retrieve list of {@link AddressVerificationDocumentType}
     *
     * @return Single with List of {@link AddressVerificationDocumentType}
     */
    Single<List<AddressVerificationDocumentType>> getDocumentTypes();

    /**
     * Send customer document upload data
     *
     * @return Single with {@link DocumentUploadUrl}
     */
    Single<DocumentUploadUrl> sendCustomerDocument(String type, LocalDate expiration);

    /**
     * Upload customer binary state
     *
     * @return Completable
     */
    Completable uploadCustomerDocument(String uploadUrl, String contentType, File file);

    /* Search sources  */

    /**
     * Retrieve list of birthplace {@link AutocompleteAddress}es
     *
     * @return Single with List of {@link AutocompleteAddress}
     */
    Single<List<AutocompleteAddress>> searchBirthplace(String query);

    /**
     * Retrieve list of {@link AutocompleteAddress}s
     *
     * @return Single with List of {@link AutocompleteAddress}
     */
    Single<List<AutocompleteAddress>> searchAddress(String query);

    /**
     * Retrieve {@link Address} by id
     *
     * @return Single with {@link Address}
     */
    Single<Address> getAddressById(String id);

    /**
     * Retrieve {@link Birthplace} by id
     *
     * @return Single with {@link Birthplace}
     */
    Single<Birthplace> getBirthplaceById(String id);

    /* Filled Personal data components */

    /**
     * Retrieve list of {@link TaxResidency}s
     *
     * @return Single with List of {@link TaxResidency}s
     */
    Single<List<TaxResidency>> getTaxResidencies();

    /**
     * Retrieve list of {@link Citizenship}s
     *
     * @return Single with List of {@link Citizenship}s
     */
    Single<List<Citizenship>> getCitizenships();

    /**
     * Retrieve list of {@link Terms}s
     *
     * @return Single with List of {@link Terms}
     */
    Single<List<Terms>> getTerms();

    /* Available components list per type */

    /**
     * Retrieve list of {@link RegistrationCountry}s
     *
     * @return Single with List of {@link RegistrationCountry}
     */
    Single<List<RegistrationCountry>> getRegistrationAvailableCountryList();
}
