/*
 * Shows the shared PUK screen for a PIN reset and hands the accepted PUK's process id and reset
 * token to onPukEntered. The node injects itself from the PIN reset component before building the
 * view model, whose check goes to the PIN reset repository.
 */
package de.lanrovo.accountrecovery.resetpin.presentation.enterpuk

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import de.lanrovo.accountrecovery.common.presentation.PukScreen
import de.lanrovo.accountrecovery.common.presentation.PukViewModel
import de.lanrovo.accountrecovery.resetpin.di.resetPinComponent
import de.lanrovo.domain.repository.auth.PinResetRepository
import de.lanrovo.navigation.node.Node
import de.lanrovo.navigation.node.NodeContext
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

/**
 * The PUK accepted for the PIN reset, with the reset token it gave.
 */
data class PukResult(val processId: String, val token: String)

class ResetPinPukViewModel @Inject constructor(private val pinResetRepository: PinResetRepository) : PukViewModel<PukResult>() {

    /**
     * Only the first value of the repository's stream counts, and the token is taken from it. An
     * empty stream fails with NoSuchElementException.
     */
    override fun check(processId: String, puk: String): Single<PukResult> =
        pinResetRepository.sendPuk(processId, puk).firstOrError().map { PukResult(processId, it.token) }
}

class EnterPukNode(
    context: NodeContext,
    private val args: PukScreenArgs,
    private val onPukEntered: (PukResult) -> Unit,
    private val back: () -> Unit,
) : Node(context) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory)[ResetPinPukViewModel::class.java] }

    override fun onCreate() {
        // Sets viewModelFactory before the lazy viewModel is first read in the consume call below.
        resetPinComponent(interop.activity).inject(this)
        super.onCreate()
        viewModel.acceptedEvent.consume(onPukEntered)
    }

    @Composable
    override fun View(modifier: Modifier) = PukScreen(viewModel, args.processId, back, modifier)
}
