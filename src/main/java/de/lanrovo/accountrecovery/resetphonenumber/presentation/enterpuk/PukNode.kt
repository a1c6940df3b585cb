/*
 * Shows the shared PUK screen for a phone number reset and hands an accepted PUK to the caller,
 * together with the process id and the reset token that the repository returns. The node first
 * injects itself from the reset component. It then builds the view model through the injected
 * factory and forwards the view model's accepted events to onPukEntered. The view passes the view
 * model and the process id from the args to PukScreen.
 */
package de.lanrovo.accountrecovery.resetphonenumber.presentation.enterpuk

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import de.lanrovo.accountrecovery.common.presentation.PukScreen
import de.lanrovo.accountrecovery.common.presentation.PukViewModel
import de.lanrovo.accountrecovery.resetphonenumber.data.ResetPhoneNumberRepository
import de.lanrovo.accountrecovery.resetphonenumber.di.resetPhoneNumberComponent
import de.lanrovo.accountrecovery.resetphonenumber.domain.model.ResetPhoneNumberToken
import de.lanrovo.accountrecovery.resetphonenumber.navigation.args.ResetPhoneNumberPukArgs
import de.lanrovo.navigation.node.Node
import de.lanrovo.navigation.node.NodeContext
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

/**
 * The PUK accepted for the phone number reset, with the reset token it gave.
 */
data class PukResult(val processId: String, val token: ResetPhoneNumberToken)

class ResetPhoneNumberPukViewModel @Inject constructor(private val repository: ResetPhoneNumberRepository) : PukViewModel<PukResult>() {

    /**
     * Wraps the repository's token with the process id it was sent for, so the caller gets both in
     * one result. A failing send passes through map and fails the Single unchanged.
     */
    override fun check(processId: String, puk: String): Single<PukResult> =
        repository.sendPuk(processId, puk).map { PukResult(processId, it) }
}

class PukNode(
    context: NodeContext,
    private val args: ResetPhoneNumberPukArgs,
    private val onPukEntered: (PukResult) -> Unit,
    private val onBackClick: () -> Unit,
) : Node(context) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory)[ResetPhoneNumberPukViewModel::class.java] }

    override fun onCreate() {
        // Injection must come first, because viewModelFactory is lateinit and the lazy viewModel
        // reads it on first use, at the latest in the consume call below.
        resetPhoneNumberComponent(interop.activity).inject(this)
        super.onCreate()
        viewModel.acceptedEvent.consume(onPukEntered)
    }

    @Composable
    override fun View(modifier: Modifier) = PukScreen(viewModel, args.processId, onBackClick, modifier)
}
