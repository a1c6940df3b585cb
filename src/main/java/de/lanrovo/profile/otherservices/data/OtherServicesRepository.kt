/*
 * Wraps OtherServicesApi for the account closure and share register screens and turns raw
 * responses into what the view models need. Every closure call goes to the same endpoint, and the
 * calls differ only in the status they post. Starting a closure turns the response's conditions
 * into AccountClosureProgress through progress, which the status view model also applies to a
 * closure it has loaded. Share register calls reduce each response to its registrationAccount
 * flag.
 */
package de.lanrovo.profile.otherservices.data

import de.lanrovo.profile.otherservices.data.remote.request.CloseAccountRequest
import de.lanrovo.profile.otherservices.data.remote.request.EnterShareRegisterRequest
import de.lanrovo.profile.otherservices.data.remote.response.AccountClosureConditionsResponse
import de.lanrovo.profile.otherservices.data.remote.response.AccountClosureResponse
import de.lanrovo.profile.otherservices.data.remote.response.AccountClosureStatus
import de.lanrovo.profile.otherservices.presentation.accounttermination.todo.AccountTerminationStep
import de.lanrovo.profile.otherservices.presentation.accounttermination.todo.TodoItem
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

/**
 * The to-dos of a started account closure and whether the account may be closed now.
 */
data class AccountClosureProgress(val steps: List<AccountTerminationStep>, val readyForClosure: Boolean)

class OtherServicesRepository @Inject constructor(private val api: OtherServicesApi) {

    /**
     * Takes the first entry, since the API returns closures latest first. An empty list completes
     * the Maybe without a value, which callers read as no closure started.
     */
    fun getLatestAccountClosure(): Maybe<AccountClosureResponse> =
        api.getAccountClosures().flatMapMaybe { it.firstOrNull()?.let { closure -> Maybe.just(closure) } ?: Maybe.empty() }

    /**
     * Posts status STARTED with no reason and reduces the reply to its to-dos, so the caller
     * learns at once what is left before the account can be closed.
     */
    fun startAccountClosure(): Single<AccountClosureProgress> =
        api.closeAccount(CloseAccountRequest(status = AccountClosureStatus.STARTED, reason = null)).map { progress(it.conditions) }

    /**
     * Requests the closure, for [reason]; the account is then closed.
     */
    fun requestAccountClosure(reason: String?): Single<AccountClosureResponse> =
        api.closeAccount(CloseAccountRequest(status = AccountClosureStatus.REQUESTED, reason = reason))

    fun isShareRegisterEnabled(): Single<Boolean> = api.getShareRegister().map { it.registrationAccount }

    /**
     * Returns the flag from the reply, not the one sent, so callers show what the backend stored.
     */
    fun setShareRegister(enabled: Boolean): Single<Boolean> =
        api.setShareRegister(EnterShareRegisterRequest(enabled)).map { it.registrationAccount }

    companion object {

        /**
         * One step for each condition: done when met. The first one not met is the active step;
         * the account may be closed when all are met.
         */
        fun progress(conditions: AccountClosureConditionsResponse): AccountClosureProgress {
            // The order of this list sets the order of the steps and decides which unmet condition
            // becomes active first.
            val met = listOf(
                TodoItem.SELL_PORTFOLIO to conditions.isPortfolioBalanceZero,
                TodoItem.WITHDRAW_CASH to conditions.isCashBalanceZero,
            )
            // Null when every condition is met; otherwise the item of the first unmet pair.
            val active = met.firstOrNull { !it.second }?.first
            // Example: portfolio zero true and cash zero false give Completed(SELL_PORTFOLIO),
            // Active(WITHDRAW_CASH). Both false give Active(SELL_PORTFOLIO),
            // Default(WITHDRAW_CASH). Both true give two Completed steps.
            val steps = met.map { (item, done) ->
                when {
                    done -> AccountTerminationStep.Completed(item)
                    item == active -> AccountTerminationStep.Active(item)
                    else -> AccountTerminationStep.Default(item)
                }
            }
            // Ready exactly when no step is active, which is when all conditions are met.
            return AccountClosureProgress(steps, active == null)
        }
    }
}
