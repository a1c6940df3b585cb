/*
 * Checks three pure mapping rules of the profile feature without Android: how account closure
 * conditions become an ordered list of to-do steps, which status of the latest change request
 * becomes an in-review status, and which calendar months get an account statement. Each test calls
 * a companion function directly with hand-built inputs and compares the result with literal
 * expected values, so no repository instance, network or clock is involved.
 */
package de.lanrovo.profile

import de.lanrovo.profile.domain.InReviewStatus
import de.lanrovo.profile.otherservices.data.OtherServicesRepository
import de.lanrovo.profile.otherservices.data.remote.response.AccountClosureConditionsResponse
import de.lanrovo.profile.otherservices.presentation.accounttermination.todo.AccountTerminationStep.Active
import de.lanrovo.profile.otherservices.presentation.accounttermination.todo.AccountTerminationStep.Completed
import de.lanrovo.profile.otherservices.presentation.accounttermination.todo.AccountTerminationStep.Default
import de.lanrovo.profile.otherservices.presentation.accounttermination.todo.TodoItem.SELL_PORTFOLIO
import de.lanrovo.profile.otherservices.presentation.accounttermination.todo.TodoItem.WITHDRAW_CASH
import de.lanrovo.profile.personaldata.data.model.ChangeRequestLatestApiModel
import de.lanrovo.profile.personaldata.data.model.ChangeRequestReason
import de.lanrovo.profile.personaldata.data.repository.PersonalDataRepository.Companion.toInReviewStatus
import de.lanrovo.profile.personaldata.domain.model.ChangeRequestAction
import de.lanrovo.profile.personaldata.domain.model.ChangeRequestStatus
import de.lanrovo.profile.personaldata.domain.model.ChangeRequestType
import de.lanrovo.profile.statements.data.StatementsRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.LocalDate
import java.time.YearMonth

class ProfileRulesTest {

    @Test
    fun `account closure - the first unmet condition is the active step, closure only when all are met`() {
        // With neither condition met, selling the portfolio is the active step and withdrawing
        // cash is still default; the two positional flags line up with the two steps in that
        // order, as the next case shows.
        val selling = OtherServicesRepository.progress(AccountClosureConditionsResponse(false, false))
        assertEquals(listOf(Active(SELL_PORTFOLIO), Default(WITHDRAW_CASH)), selling.steps)
        assertFalse(selling.readyForClosure)

        // Once the first flag is true, its step turns Completed and the active marker moves on to
        // the withdrawal, yet closure still waits for it.
        val withdrawing = OtherServicesRepository.progress(AccountClosureConditionsResponse(true, false))
        assertEquals(listOf(Completed(SELL_PORTFOLIO), Active(WITHDRAW_CASH)), withdrawing.steps)
        assertFalse(withdrawing.readyForClosure)

        // Only with both flags true is the account ready for closure; the steps of this case are
        // left unchecked.
        assertTrue(OtherServicesRepository.progress(AccountClosureConditionsResponse(true, true)).readyForClosure)
    }

    @Test
    fun `change request - only requests under way or rejected are followed, a rejection without details reads as other`() {
        // Fixes the id, the NAME type and the CHANGE action and leaves the last two arguments
        // null, so only the status varies; the rejected case shows that those nulls yield a
        // threshold not reached and the reason OTHER.
        fun request(status: ChangeRequestStatus) =
            ChangeRequestLatestApiModel("p1", ChangeRequestType.NAME, ChangeRequestAction.CHANGE, status, null, null)

        assertEquals(InReviewStatus.UnderReview, request(ChangeRequestStatus.UNDER_REVIEW).toInReviewStatus())
        assertEquals(
            InReviewStatus.Rejected(ChangeRequestType.NAME, rejectionThresholdReached = false, reason = ChangeRequestReason.OTHER),
            request(ChangeRequestStatus.REJECTED).toInReviewStatus(),
        )
        // Created and approved requests both map to null, so neither gets an in-review status.
        assertNull(request(ChangeRequestStatus.CREATED).toInReviewStatus())
        assertNull(request(ChangeRequestStatus.APPROVED).toInReviewStatus())
    }

    @Test
    fun `account statements - from the opening month to the last month that is over, latest first`() {
        // An account opened on 20 November 2023 with a today of 3 February 2024 gives November,
        // December and January; February is still running and is left out, and the list runs
        // newest first.
        assertEquals(
            listOf(YearMonth.of(2024, 1), YearMonth.of(2023, 12), YearMonth.of(2023, 11)),
            StatementsRepository.statementMonths(LocalDate.of(2023, 11, 20), LocalDate.of(2024, 2, 3)),
        )
        // Opening on the first of the current month leaves no finished month yet, so the list is
        // empty.
        assertEquals(emptyList<YearMonth>(), StatementsRepository.statementMonths(LocalDate.of(2024, 2, 1), LocalDate.of(2024, 2, 3)))
    }
}
