/*
 * Deletes the account through the repository and clears the local login only after that deletion
 * completes, so a failed deletion leaves the user logged in.
 */
package de.lanrovo.presentation.viewmodels.address

import de.lanrovo.common.feature.domain.auth.AuthManager
import de.lanrovo.domain.repository.auth.AuthRepository
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject

class ResetAccountUseCase @Inject constructor(
    private val authManager: AuthManager,
    private val authRepository: AuthRepository
){

    fun resetAccount(): Completable = authRepository
        .deleteAccount()
        .andThen(authManager.localLogout())

}
