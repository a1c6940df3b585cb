/*
 * Forwards an email change and a verification resend straight to the data source. Its Completables
 * are returned with no added error handling, retries or caching.
 */
package de.lanrovo.data.repositories.user

import de.lanrovo.data.datasources.user.EmailChangeDataSource
import de.lanrovo.domain.repository.user.EmailChangeRepository
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class EmailChangeRepositoryImpl @Inject constructor(private val emailChangeRemoteDataSource: EmailChangeDataSource) :
    EmailChangeRepository {
    /**
     * The address is passed on as given, with no validation here.
     */
    override fun changeEmail(email: String): Completable =
        emailChangeRemoteDataSource.changeEmail(email)

    override fun resendVerificationEmail(): Completable =
        emailChangeRemoteDataSource.resendVerificationEmail()
}
