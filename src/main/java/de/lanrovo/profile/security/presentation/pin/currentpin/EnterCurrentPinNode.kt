/*
 * Hosts the first step of a PIN change, with the pad driven by ChangePinCurrentPinViewModel. When
 * its output announces the next screen with ChangePinEnterPinParameters, the old PIN from them is
 * wrapped as CurrentPin and passed to onPinEntered.
 */
package de.lanrovo.profile.security.presentation.pin.currentpin

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import de.lanrovo.navigation.node.Node
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.pininput.PinInputResult
import de.lanrovo.pininput.PinPadView
import de.lanrovo.presentation.viewmodels.pin.ChangePinCurrentPinViewModel
import de.lanrovo.presentation.viewmodels.pin.PinViewModelContract.PinSuccessParameters
import de.lanrovo.profile.di.profileComponent
import de.lanrovo.profile.impl.R
import javax.inject.Inject

/**
 * The current PIN, which the backend checks before a new one can be chosen.
 */
class EnterCurrentPinNode(
    context: NodeContext,
    private val onPinEntered: (PinInputResult.CurrentPin) -> Unit,
    private val back: () -> Unit,
) : Node(context) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Lazy, so the factory is read only after profileComponent().inject has set it.
     */
    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory)[ChangePinCurrentPinViewModel::class.java] }

    override fun onCreate() {
        // Injection comes before the observe below, which is the first read of viewModel.
        profileComponent().inject(this)
        super.onCreate()
        // ofType drops next-screen events with other parameter types, so only the enter-PIN step
        // triggers the callback.
        observe(viewModel.output.showNextScreen().ofType(PinSuccessParameters.ChangePinEnterPinParameters::class.java)) {
            onPinEntered(PinInputResult.CurrentPin(it.oldPin))
        }
    }

    @Composable
    override fun View(modifier: Modifier) {
        PinPadView(stringResource(R.string.profile_current_pin_title), viewModel, modifier, back = back)
    }
}
