/*
 * Hosts the new-PIN step. The view model receives the old PIN from the args when it is first
 * built. Its next-screen event with confirm parameters becomes a NewPin, holding both the old and
 * the new PIN, which goes to onPinEntered.
 */
package de.lanrovo.profile.security.presentation.pin.newpin

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import de.lanrovo.navigation.node.Node
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.pininput.PinInputResult
import de.lanrovo.pininput.PinPadView
import de.lanrovo.presentation.viewmodels.pin.PinViewModelContract.PinSuccessParameters
import de.lanrovo.presentation.viewmodels.pin.PinViewModelContract.PinViewModelParameters
import de.lanrovo.presentation.viewmodels.pin.enterpin.ChangePinEnterPinViewModel
import de.lanrovo.profile.di.profileComponent
import de.lanrovo.profile.impl.R
import javax.inject.Inject

/**
 * The new PIN; one too easy to guess is refused.
 */
class EnterNewPinNode(
    context: NodeContext,
    private val args: EnterNewPinArgs,
    private val onPinEntered: (PinInputResult.NewPin) -> Unit,
    private val back: () -> Unit,
) : Node(context) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by lazy {
        // setParameters runs once, when onCreate first reads the lazy view model after injection.
        ViewModelProvider(this, viewModelFactory)[ChangePinEnterPinViewModel::class.java]
            .also { it.setParameters(PinViewModelParameters.ChangeEnterPinParameters(args.oldPin)) }
    }

    override fun onCreate() {
        // Injection must come first, since the observe below builds the view model from the
        // factory.
        profileComponent().inject(this)
        super.onCreate()
        // Only confirm-PIN parameters trigger the callback; ofType filters out every other
        // next-screen type.
        observe(viewModel.output.showNextScreen().ofType(PinSuccessParameters.ChangePinConfirmPinParameters::class.java)) {
            onPinEntered(PinInputResult.NewPin(it.oldPin, it.newPin))
        }
    }

    @Composable
    override fun View(modifier: Modifier) {
        PinPadView(stringResource(R.string.profile_new_pin_title), viewModel, modifier, back = back)
    }
}
