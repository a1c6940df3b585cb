/*
 * Repeatedly calls the complete-registration use case, five seconds after each run completes,
 * until the account is no longer in review, and emits only that first non-review account state.
 */
package de.lanrovo.presentation.viewmodels.registration.softflagged

import androidx.lifecycle.ViewModel

import de.lanrovo.common.feature.domain.auth.AccountState
import de.lanrovo.common.feature.domain.auth.AccountStateModel
import de.lanrovo.domain.interactor.registration.SendCompleteRegistration

import io.reactivex.rxjava3.core.Flowable

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class RegistrationSoftFlaggedViewModel @Inject constructor(
    private val sendCompleteRegistration: SendCompleteRegistration,
) : ViewModel(),
    RegistrationSoftFlaggedViewModelContract,
    RegistrationSoftFlaggedViewModelContract.Output {
    override fun getOutput(): RegistrationSoftFlaggedViewModelContract.Output = this

    override fun showNextScreen(): Flowable<AccountStateModel> {
        // repeatWhen resubscribes after each completion with a five-second delay; takeUntil emits
        // the first non-review state and then completes, which stops the polling, and filter keeps
        // in-review results away from subscribers.
        return sendCompleteRegistration.invoke()
            .repeatWhen { it.delay(5, TimeUnit.SECONDS) }
            .takeUntil { it.accountState !is AccountState.RegistrationInReview } // stop waiting when no longer in review
            .filter { it.accountState !is AccountState.RegistrationInReview } // remove "in review" state from output
    }
}
