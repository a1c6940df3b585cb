package de.lanrovo.profile.statements.data

import de.lanrovo.profile.statements.navigation.StatementsDatePickerType
import de.lanrovo.remote.managers.HttpEndpointManager
import io.reactivex.rxjava3.core.Single
import java.time.LocalDate
import java.time.YearMonth
import javax.inject.Inject

class StatementsRepository @Inject constructor(
    private val api: StatementsApi,
    private val httpEndpointManager: HttpEndpointManager,
) {

    fun getAccountCreationDate(): Single<LocalDate> = api.getCustomer().map { it.accountCreationDate }

    /**
     * The account statement of [month] as a PDF, read with the session's authorisation.
     */
    fun accountStatementUrl(month: YearMonth): String =
        "${httpEndpointManager.endpointUrl}/api/v2/auth/account/statements/account/$month"

    /**
     * The securities or crypto statement ([type]) of [date]: the positions held at the day's end, as a PDF read with
     * the session's authorisation.
     */
    fun portfolioStatementUrl(type: StatementsDatePickerType, date: LocalDate): String {
        val kind = if (type == StatementsDatePickerType.SingleDatePicker.CryptoStatement) "crypto" else "securities"
        return "${httpEndpointManager.endpointUrl}/api/v2/auth/account/statements/$kind/$date"
    }

    companion object {

        /**
         * The months with an account statement, latest first: from the month the account was
         * opened up to the one before [today] (the current month is not over).
         */
        fun statementMonths(accountCreationDate: LocalDate, today: LocalDate): List<YearMonth> {
            val first = YearMonth.from(accountCreationDate)
            return generateSequence(YearMonth.from(today).minusMonths(1)) { it.minusMonths(1) }
                .takeWhile { !it.isBefore(first) }
                .toList()
        }
    }
}
