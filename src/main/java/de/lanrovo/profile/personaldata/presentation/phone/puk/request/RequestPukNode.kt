/*
 * Shows the PUK request screen, built from the params made on the PUK screen. Which branch it
 * shows depends on whether params holds reference accounts. With none, it offers adding an
 * account, which pushes a bank transfer screen on the modal stack, prefilled from the customer
 * data. With some, it lists them and lets the view model request a letter. The view model's
 * UiModel adds the last letter's recipient and time, a confirmation once requested, and an error
 * line.
 */
package de.lanrovo.profile.personaldata.presentation.phone.puk.request

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import de.lanrovo.coreandroid.ui.FeatureButton
import de.lanrovo.coreandroid.ui.FeatureError
import de.lanrovo.coreandroid.ui.FeatureRow
import de.lanrovo.coreandroid.ui.FeatureScreen
import de.lanrovo.coreandroid.ui.FeatureText
import de.lanrovo.coreandroid.ui.subscribeAsState
import de.lanrovo.navigation.core.impl.modalstack.ModalStack
import de.lanrovo.navigation.node.Node
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.payment.publicapi.v2.addmoney.bankaccount.BankTransferArgs
import de.lanrovo.profile.impl.R
import de.lanrovo.profile.personaldata.di.personalDataComponent
import de.lanrovo.profile.personaldata.presentation.phone.puk.PersonalDataPukMainNode
import javax.inject.Inject

/**
 * A new PUK letter goes to the customer's address. Only a customer with a reference account can
 * ask for it; one without is shown how to add one by a transfer to the own account.
 */
class RequestPukNode(
    context: NodeContext,
    private val params: PersonalDataRequestParams,
    private val back: () -> Unit,
    private val modalStack: ModalStack<PersonalDataPukMainNode.Target>,
) : Node(context) {

    /**
     * Filled by personalDataComponent().inject in onCreate, before View first reads the lazy view
     * model.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Lazy, so the factory is read only after injection; the provider returns the instance already
     * held in this node's store.
     */
    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory)[RequestPukViewModel::class.java] }

    override fun onCreate() {
        // Injection must happen before super.onCreate and before any use of viewModel.
        personalDataComponent().inject(this)
        super.onCreate()
    }

    /**
     * The name joins first and last name with one space: "Jo" and "Doe" give "Jo Doe". The IBAN is
     * the customer's virtualIban, and the transfer screen gets a done button.
     */
    private fun addAccount() = modalStack.push(
        PersonalDataPukMainNode.Target.AddAccountScreen(
            BankTransferArgs(
                customerName = "${params.customerData.firstName} ${params.customerData.lastName}",
                iban = params.customerData.virtualIban,
                bic = params.customerData.bic,
                bankName = params.customerData.bankName,
                hasDoneButton = true,
            )
        )
    )

    @Composable
    override fun View(modifier: Modifier) {
        val uiModel by viewModel.uiModel.subscribeAsState(RequestPukViewModel.UiModel())
        FeatureScreen(title = stringResource(R.string.profile_request_puk_title), modifier = modifier, onBack = back) {
            // Shown only once the last letter has loaded; recipient and sentAt are passed as the
            // string's format arguments.
            uiModel.latestPuk?.let { FeatureText(stringResource(R.string.profile_request_puk_last_sent, it.recipient, it.sentAt)) }
            // params is a constructor value, so for this node the branch stays the same while the
            // screen is shown.
            if (params.referenceAccounts.isEmpty()) {
                FeatureText(stringResource(R.string.profile_request_puk_no_account))
                FeatureButton(stringResource(R.string.profile_request_puk_add_account), onClick = ::addAccount)
            } else {
                // One row per account: the bank name, with the IBAN's toString as subtitle.
                params.referenceAccounts.forEach { FeatureRow(it.bankName, subtitle = it.iban.toString()) }
                // After a successful request, the request button is replaced by a confirmation and
                // a done button that goes back.
                if (uiModel.requested) {
                    FeatureText(stringResource(R.string.profile_request_puk_requested))
                    FeatureButton(stringResource(R.string.feature_done), onClick = back)
                } else {
                    FeatureButton(stringResource(R.string.profile_request_puk_button), onClick = viewModel::onRequestPuk)
                }
            }
            // Shown under either branch; a later successful request clears it, because success
            // replaces the whole state.
            if (uiModel.failed) FeatureError(stringResource(R.string.feature_error_generic))
        }
    }
}
