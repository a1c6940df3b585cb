/*
 * Lets the user type the day of a securities or crypto statement and opens that statement's PDF.
 * The typed text lives in Compose state on the node. Each composition parses it and checks it
 * against the latest allowed day, and from the result it derives both whether the button is
 * enabled and the statement's title. A valid day is sent as a PDFReaderScreen target through
 * navigateToModal.
 */
package de.lanrovo.profile.statements.presentation.portfolio.date

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import de.lanrovo.coreandroid.ui.FeatureButton
import de.lanrovo.coreandroid.ui.FeatureScreen
import de.lanrovo.coreandroid.ui.FeatureTextField
import de.lanrovo.coreandroid.ui.Text
import de.lanrovo.coreandroid.webview.DocumentType
import de.lanrovo.navigation.node.Node
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.profile.di.profileComponent
import de.lanrovo.profile.impl.R
import de.lanrovo.profile.statements.data.StatementsRepository
import de.lanrovo.profile.statements.navigation.StatementsDatePickerType
import de.lanrovo.profile.statements.navigation.StatementsFlowTarget
import java.time.LocalDate
import java.time.format.DateTimeParseException
import javax.inject.Inject

/**
 * The day of a securities or crypto statement ([type]): up to yesterday for securities, whose day is booked after it
 * ends, up to today for crypto, booked at once. The chosen day's statement opens as a PDF.
 */
class PortfolioStatementDatePickerNode(
    context: NodeContext,
    private val type: StatementsDatePickerType,
    private val navigateToModal: (StatementsFlowTarget.Modal) -> Unit,
) : Node(context) {

    @Inject
    lateinit var statementsRepository: StatementsRepository

    /**
     * Any type other than CryptoStatement steps back one day. The value is fixed when the node is
     * built, so it does not advance if the screen stays open past midnight.
     */
    private val latest = LocalDate.now().minusDays(if (type == StatementsDatePickerType.SingleDatePicker.CryptoStatement) 0 else 1)

    /**
     * Starts as the latest day in ISO yyyy-MM-dd form, the form LocalDate.parse expects, so the
     * button is enabled from the start.
     */
    private var input by mutableStateOf(latest.toString())

    override fun onCreate() {
        profileComponent().inject(this)
        super.onCreate()
    }

    private fun open(date: LocalDate, title: String) = navigateToModal(
        StatementsFlowTarget.Modal.PDFReaderScreen(
            title = Text.string(title),
            url = Text.string(statementsRepository.portfolioStatementUrl(type, date)),
            share = Text.string(title),
            authorised = true,
            documentType = DocumentType.Pdf(Text.string(title)),
        )
    )

    @Composable
    override fun View(modifier: Modifier) {
        val kind = stringResource(
            if (type == StatementsDatePickerType.SingleDatePicker.CryptoStatement) R.string.profile_statements_crypto else R.string.profile_statements_securities
        )
        // Text that does not parse gives null, and so does a day after latest, such as today on a
        // securities picker; null disables the button.
        val date = try { LocalDate.parse(input).takeUnless { it.isAfter(latest) } } catch (e: DateTimeParseException) { null }
        // While the input is invalid, the title falls back to latest, so it always names a day.
        val title = stringResource(R.string.profile_statements_statement_of, kind, date ?: latest)
        FeatureScreen(title = kind, modifier = modifier) {
            FeatureTextField(input, { input = it }, stringResource(R.string.profile_statements_day, latest))
            FeatureButton(stringResource(R.string.profile_statements_show), enabled = date != null) { date?.let { open(it, title) } }
        }
    }
}
