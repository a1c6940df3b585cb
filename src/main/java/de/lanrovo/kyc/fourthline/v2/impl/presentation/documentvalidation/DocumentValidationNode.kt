/*
 * Lets the customer check and correct the scanned document's number and dates before they are
 * submitted. The fields are held in Compose state, seeded from the MRZ information (number and
 * expiry; the issue date starts empty). Each edit updates that state and is also pushed into the
 * validation view model, which reports an error per field and whether continuing is enabled. Only
 * the view model's proceed event calls onSubmit.
 */
package de.lanrovo.kyc.fourthline.v2.impl.presentation.documentvalidation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import de.lanrovo.coreandroid.ui.FeatureButton
import de.lanrovo.coreandroid.ui.FeatureError
import de.lanrovo.coreandroid.ui.FeatureScreen
import de.lanrovo.coreandroid.ui.FeatureText
import de.lanrovo.coreandroid.ui.FeatureTextField
import de.lanrovo.coreandroid.ui.subscribeAsState
import de.lanrovo.kyc.fourthline.presentation.documentvalidation.DateInput
import de.lanrovo.kyc.fourthline.presentation.documentvalidation.DocumentValidationViewModel
import de.lanrovo.kyc.fourthline.presentation.documentvalidation.DocumentValidationViewModelContract
import de.lanrovo.kyc.fourthline.v2.impl.R
import de.lanrovo.kyc.fourthline.v2.impl.di.kycFourthlineComponent
import de.lanrovo.kyc.fourthline.v2.impl.presentation.documentscanner.MrzInformation
import de.lanrovo.navigation.node.Node
import de.lanrovo.navigation.node.NodeContext
import javax.inject.Inject

/**
 * The scanned document's number, issue and expiry date, as the scan read them where it could, checked
 * by the first flow's document validation, which keeps them with the identification's data; then
 * [onSubmit].
 */
class DocumentValidationNode(
    context: NodeContext,
    mrzInformation: MrzInformation,
    private val onSubmit: () -> Unit,
) : Node(context) {

    /**
     * Injected in onCreate; viewModel must not be read before then, because its lazy initializer
     * uses this factory.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: DocumentValidationViewModelContract by lazy {
        ViewModelProvider(this, viewModelFactory)[DocumentValidationViewModel::class.java]
    }

    /**
     * A missing number starts as an empty string, and a missing expiry starts as DateInput.EMPTY.
     */
    private var number by mutableStateOf(mrzInformation.documentNumber.orEmpty())
    private var issueDate by mutableStateOf(DateInput.EMPTY)
    private var expiryDate by mutableStateOf(
        mrzInformation.expiryDate?.let { DateInput(it.day, it.month, it.year) } ?: DateInput.EMPTY
    )

    override fun onCreate() {
        // Injection runs before super.onCreate and before the view model is first read.
        kycFourthlineComponent(this).inject(this)
        super.onCreate()
        // The seeded number and expiry are pushed once here, because the field callbacks only fire
        // on edits. The issue date is not pushed, so the view model keeps its own starting value
        // for it.
        viewModel.input.documentNumber(number)
        viewModel.input.documentExpiryDate(expiryDate)
        // onSubmit runs only when the view model emits proceedToNextStep after
        // submitButtonClicked, not on the button tap itself.
        viewModel.output.proceedToNextStep.consume { onSubmit() }
    }

    @Composable
    override fun View(modifier: Modifier) {
        val output = viewModel.output
        // Each flag is false until its stream emits, so the first composition shows no errors and
        // a disabled button.
        val numberError by output.showDocumentNumberError.subscribeAsState(false)
        val issueDateError by output.showIssueDateError.subscribeAsState(false)
        val expiryDateError by output.showExpiryDateError.subscribeAsState(false)
        val enabled by output.proceedToNextStepEnabled.subscribeAsState(false)
        val invalid = stringResource(R.string.kyc_fourthline_document_validation_invalid)
        FeatureScreen(title = stringResource(R.string.kyc_fourthline_document_validation_title), modifier = modifier) {
            // Local state is updated together with the view model, so the field shows the typed
            // text at once while the view model validates it.
            FeatureTextField(
                value = number,
                onValueChange = { number = it; viewModel.input.documentNumber(it) },
                label = stringResource(R.string.kyc_fourthline_document_validation_number),
            )
            FeatureError(invalid.takeIf { numberError })
            FeatureText(stringResource(R.string.kyc_fourthline_document_validation_issue_date))
            DateFields(issueDate) { issueDate = it; viewModel.input.documentIssueDate(it) }
            FeatureError(invalid.takeIf { issueDateError })
            FeatureText(stringResource(R.string.kyc_fourthline_document_validation_expiry_date))
            DateFields(expiryDate) { expiryDate = it; viewModel.input.documentExpiryDate(it) }
            FeatureError(invalid.takeIf { expiryDateError })
            FeatureButton(stringResource(R.string.feature_continue), enabled = enabled) { viewModel.input.submitButtonClicked() }
        }
    }

    /** Day, month and year of a date, each trimmed and hinted as the first flow's fields are. */
    @Composable
    private fun DateFields(date: DateInput, onChange: (DateInput) -> Unit) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Each part is trimmed before it reaches state, so typed spaces are dropped. The date
            // is rebuilt from the current value with only one part replaced.
            FeatureTextField(date.day, { onChange(date.copy(day = it.trim())) }, "DD", Modifier.weight(1f), KeyboardType.Number)
            FeatureTextField(date.month, { onChange(date.copy(month = it.trim())) }, "MM", Modifier.weight(1f), KeyboardType.Number)
            FeatureTextField(date.year, { onChange(date.copy(year = it.trim())) }, "YYYY", Modifier.weight(1f), KeyboardType.Number)
        }
    }
}
