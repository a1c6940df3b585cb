package de.lanrovo.domain.repository.user;

import de.lanrovo.domain.model.user.PostalAddress;

import io.reactivex.rxjava3.core.Observable;

/**
 * Address change takes each field as a separate string, with the country as a code like DE, and
 * emits a PostalAddress in return.
 */
public interface AddressChangeRepository {

    /**
     * Submit a new user address
     *
     * @param street                Street
     * @param houseNumber           HouseNumber or equivalent information about house/appartments
     * @param postalCode            Postal code on the address
     * @param city                  City name
     * @param countryCode           Country code of the address, i.e. DE
     * @return Observable with {@link PostalAddress}
     */
    Observable<PostalAddress> setNewAddress(
            String street,
            String houseNumber,
            String postalCode,
            String city,
            String countryCode
    );
}
