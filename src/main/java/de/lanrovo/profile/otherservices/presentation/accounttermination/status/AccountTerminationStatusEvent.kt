/*
 * Outcomes of loadStatus: no closure started, one in progress with its steps and readiness, or
 * LegacyCloseAccount, which is emitted on any load error.
 */
package de.lanrovo.profile.otherservices.presentation.accounttermination.status

import de.lanrovo.profile.otherservices.presentation.accounttermination.todo.AccountTerminationStep

sealed class AccountTerminationStatusEvent {

    data object StartAccountTermination : AccountTerminationStatusEvent()

    data class AccountTerminationInprogress(
        val steps: List<AccountTerminationStep>,
        val readyForClosure: Boolean,
    ) : AccountTerminationStatusEvent()

    data object LegacyCloseAccount : AccountTerminationStatusEvent()
}
