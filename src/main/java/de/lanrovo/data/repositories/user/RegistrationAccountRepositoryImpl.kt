/*
 * Reads or changes the registration account through a remote data source. Both methods turn the
 * response into the domain RegistrationAccount with the same mapper, so callers get one shape.
 */
package de.lanrovo.data.repositories.user

import de.lanrovo.data.datasources.user.RegistrationAccountDataSource
import de.lanrovo.data.mapper.mapToRegistrationAccount
import de.lanrovo.domain.model.auth.RegistrationAccount
import de.lanrovo.domain.repository.auth.RegistrationAccountRepository

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RegistrationAccountRepositoryImpl @Inject constructor(
    private val registrationAccountRemoteDataSource: RegistrationAccountDataSource,
) :
    RegistrationAccountRepository {

    override fun getRegistrationAccount(): Single<RegistrationAccount> {
        return registrationAccountRemoteDataSource.getRegistrationAccount().map { it.mapToRegistrationAccount() }
    }

    /**
     * The secret flag is passed through as is, and the account the data source returns after the
     * change is mapped just like in the read.
     */
    override fun changeRegistrationAccount(secret: Boolean): Single<RegistrationAccount> {
        return registrationAccountRemoteDataSource.changeRegistrationAccount(secret)
            .map { it.mapToRegistrationAccount() }
    }

}
