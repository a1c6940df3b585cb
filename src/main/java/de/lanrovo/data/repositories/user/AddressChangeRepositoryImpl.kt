package de.lanrovo.data.repositories.user

import de.lanrovo.data.datasources.user.AddressChangeDataSource
import de.lanrovo.data.mapper.mapToPostalAddress
import de.lanrovo.domain.model.user.PostalAddress
import de.lanrovo.domain.repository.user.AddressChangeRepository
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Stateless adapter over the remote data source; the response is mapped to the domain
 * PostalAddress before it leaves the data layer.
 */
@Singleton
class AddressChangeRepositoryImpl @Inject constructor(
    private val addressChangeRemoteDataSource: AddressChangeDataSource
) : AddressChangeRepository {
    /**
     * The data source is a Java interface, so the arguments go by position in its order: street,
     * house number, postal code, city, country.
     */
    override fun setNewAddress(
        street: String,
        houseNo: String,
        postalCode: String,
        city: String,
        country: String
    ): Observable<PostalAddress> = addressChangeRemoteDataSource
        .setNewAddress(
            street,
            houseNo,
            postalCode,
            city,
            country
        )
        .mapToPostalAddress()
}
