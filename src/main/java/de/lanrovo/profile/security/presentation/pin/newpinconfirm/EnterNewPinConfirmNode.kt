/*
 * Hosts the confirmation step: the view model receives the old and new PIN from the args when it
 * is first built, and any next-screen event it emits calls onPinChanged.
 */
package de.lanrovo.profile.security.presentation.pin.newpinconfirm

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import de.lanrovo.navigation.node.Node
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.pininput.PinPadView
import de.lanrovo.presentation.viewmodels.pin.PinViewModelContract.PinViewModelParameters
import de.lanrovo.presentation.viewmodels.pin.pinconfirm.ChangePinConfirmPinViewModel
import de.lanrovo.profile.di.profileComponent
import de.lanrovo.profile.impl.R
import javax.inject.Inject

/**
 * The new PIN once more; when it matches, the PIN is changed.
 */
class EnterNewPinConfirmNode(
    context: NodeContext,
    private val args: EnterNewPinConfirmArgs,
    private val onPinChanged: () -> Unit,
    private val back: () -> Unit,
) : Node(context) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by lazy {
        // The parameters are set once, on the first read of the lazy view model in onCreate.
        ViewModelProvider(this, viewModelFactory)[ChangePinConfirmPinViewModel::class.java]
            .also { it.setParameters(PinViewModelParameters.ChangePinConfirmParameters(args.oldPin, args.newPin)) }
    }

    override fun onCreate() {
        profileComponent().inject(this)
        super.onCreate()
        // There is no ofType filter here, so any next-screen emission counts as the PIN being
        // changed.
        observe(viewModel.output.showNextScreen()) { onPinChanged() }
    }

    @Composable
    override fun View(modifier: Modifier) {
        PinPadView(stringResource(R.string.profile_confirm_pin_title), viewModel, modifier, back = back)
    }
}
