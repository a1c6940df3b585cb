/*
 * Lists one row for each month that StatementsRepository.statementMonths gives for the signup date
 * and today, each titled in the default locale. A tap builds an OpenPdfReader request with that
 * month's URL from the injected repository and sends it through onNavigate.
 */
package de.lanrovo.profile.statements.presentation.account.date

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import de.lanrovo.coreandroid.ui.FeatureRow
import de.lanrovo.coreandroid.ui.FeatureScreen
import de.lanrovo.coreandroid.ui.Text
import de.lanrovo.coreandroid.webview.DocumentType
import de.lanrovo.navigation.node.Node
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.profile.di.profileComponent
import de.lanrovo.profile.impl.R
import de.lanrovo.profile.statements.data.StatementsRepository
import de.lanrovo.profile.statements.presentation.account.AccountStatementsNavigationEvent
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.util.Locale
import javax.inject.Inject

/**
 * The months with an account statement; the chosen month's statement opens as a PDF.
 */
class DatePickerNode(
    context: NodeContext,
    private val userSignupDate: LocalDate,
    private val onNavigate: (AccountStatementsNavigationEvent) -> Unit,
) : Node(context) {

    @Inject
    lateinit var statementsRepository: StatementsRepository

    override fun onCreate() {
        profileComponent().inject(this)
        super.onCreate()
    }

    /**
     * The one localised title serves as the reader's title, the share text and the text given to
     * DocumentType.Pdf; authorised is always true here.
     */
    private fun open(month: YearMonth, title: String) = onNavigate(
        AccountStatementsNavigationEvent.OpenPdfReader(
            title = Text.string(title),
            url = Text.string(statementsRepository.accountStatementUrl(month)),
            share = Text.string(title),
            authorised = true,
            documentType = DocumentType.Pdf(Text.string(title)),
        )
    )

    @Composable
    override fun View(modifier: Modifier) {
        // MMMM gives the full month name in the default locale, so a month reads as its full name
        // followed by the four-digit year.
        val formatter = DateTimeFormatter.ofPattern("MMMM yyyy", Locale.getDefault())
        FeatureScreen(title = stringResource(R.string.profile_account_statements_choose_month), modifier = modifier) {
            // LocalDate.now() is read on each composition, so the end of the list follows the
            // current day.
            StatementsRepository.statementMonths(userSignupDate, LocalDate.now()).forEach { month ->
                val title = stringResource(R.string.profile_account_statement_of, month.format(formatter))
                FeatureRow(title, onClick = { open(month, title) })
            }
        }
    }
}
