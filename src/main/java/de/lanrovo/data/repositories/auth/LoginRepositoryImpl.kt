/*
 * Implements the login repository by handing each call to an injected auth data source. Only the
 * login result is converted into domain auth tokens.
 */
package de.lanrovo.data.repositories.auth

import de.lanrovo.data.datasources.auth.AuthDataSource
import de.lanrovo.data.mapper.mapToAuthTokens
import de.lanrovo.domain.model.auth.AuthTokens
import de.lanrovo.domain.repository.auth.LoginRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LoginRepositoryImpl @Inject constructor(
    private val authDataSource: AuthDataSource
) : LoginRepository {

    /**
     * Each successful result is mapped to AuthTokens, while an error from the data source passes
     * through the Single unchanged.
     */
    override fun login(pin: String, phoneNumber: String): Single<AuthTokens> =
        authDataSource.login(pin, phoneNumber).map { it.mapToAuthTokens() }


    override fun logout(): Completable = authDataSource.logout()

}
