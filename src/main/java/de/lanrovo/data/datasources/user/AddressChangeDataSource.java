/*
 * Submits a new postal address, split into two street lines, postal code and city, under a
 * verification token, and emits the PostalAddress values that come back.
 */
package de.lanrovo.data.datasources.user;

import de.lanrovo.data.models.HttpResponse;

import io.reactivex.rxjava3.core.Observable;

public interface AddressChangeDataSource {

    Observable<HttpResponse.PostalAddress> setNewAddress(
            String streetLine1,
            String streetLine2,
            String postalCode,
            String city,
            String verificationToken
    );
}
