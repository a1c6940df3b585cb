/*
 * Hosts the SMS code screen for the new number. The view model is started with the args when it is
 * first built. Its verified event goes to onResult, and the shared SMS code view renders its
 * state, together with the phone number from the args.
 */
package de.lanrovo.profile.personaldata.presentation.phone.verify

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import de.lanrovo.coreandroid.ui.subscribeAsState
import de.lanrovo.navigation.node.Node
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.phonenumberinput.presentation.SmsCodeScreenView
import de.lanrovo.phonenumberinput.presentation.SmsCodeViewModel
import de.lanrovo.profile.personaldata.di.personalDataComponent
import javax.inject.Inject

class VerifyPhoneNumberSmsNode(
    context: NodeContext,
    private val input: VerifyPhoneNumberSmsArgs,
    private val onResult: (Unit) -> Unit,
    private val back: () -> Unit,
) : Node(context) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by lazy {
        // start runs inside the lazy builder, so it runs exactly once, on the node's first read of
        // viewModel.
        ViewModelProvider(this, viewModelFactory)[VerifyPhoneNumberSmsViewModel::class.java].also { it.start(input) }
    }

    override fun onCreate() {
        personalDataComponent().inject(this)
        super.onCreate()
        // This is the first read of the lazy view model, after injection, so start runs here.
        viewModel.verified.consume(onResult)
    }

    @Composable
    override fun View(modifier: Modifier) {
        val uiModel by viewModel.uiModel.subscribeAsState(SmsCodeViewModel.UiModel())
        SmsCodeScreenView(uiModel, viewModel, input.phoneNumber, modifier, back)
    }
}
