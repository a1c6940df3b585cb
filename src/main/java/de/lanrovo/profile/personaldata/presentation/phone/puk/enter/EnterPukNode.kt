/*
 * Shows the PUK entry screen and turns the view model's events into navigation. onCreate injects
 * the factory before the lazy view model is first read, then wires two events: an accepted PUK
 * goes to the next-screen callback, and a PUK request pushes the request screen on the modal
 * stack. The view renders the UiModel stream, starting from a default UiModel. It forwards text
 * changes, submit (with the change args) and the missing-PUK link to the view model.
 */
package de.lanrovo.profile.personaldata.presentation.phone.puk.enter

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import de.lanrovo.coreandroid.ui.FeatureButton
import de.lanrovo.coreandroid.ui.FeatureError
import de.lanrovo.coreandroid.ui.FeatureLink
import de.lanrovo.coreandroid.ui.FeatureScreen
import de.lanrovo.coreandroid.ui.FeatureTextField
import de.lanrovo.coreandroid.ui.subscribeAsState
import de.lanrovo.navigation.core.impl.modalstack.ModalStack
import de.lanrovo.navigation.node.Node
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.profile.impl.R
import de.lanrovo.profile.personaldata.di.personalDataComponent
import de.lanrovo.profile.personaldata.phone.navigation.args.ChangePhoneNumberArgs
import de.lanrovo.profile.personaldata.presentation.phone.puk.PersonalDataPukMainNode
import javax.inject.Inject

class EnterPukNode(
    context: NodeContext,
    private val args: ChangePhoneNumberArgs,
    private val nextPhoneNumberScreen: (EnterPukResult) -> Unit,
    private val modalStack: ModalStack<PersonalDataPukMainNode.Target>,
    private val back: () -> Unit,
) : Node(context) {

    /**
     * Filled by personalDataComponent().inject in onCreate; reading viewModel before that throws,
     * since the lateinit is unset.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Lazy, so the factory is used only after injection; ViewModelProvider on this node returns
     * the instance already in its store, if there is one.
     */
    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory)[EnterPukViewModel::class.java] }

    override fun onCreate() {
        // Injection must precede the event wiring below, which is the first read of the lazy view
        // model.
        personalDataComponent().inject(this)
        super.onCreate()
        viewModel.pukAcceptedEvent.consume(nextPhoneNumberScreen)
        // The request screen receives the PersonalDataRequestParams carried by the event.
        viewModel.requestPukEvent.consume { modalStack.push(PersonalDataPukMainNode.Target.RequestPukScreen(it)) }
    }

    @Composable
    override fun View(modifier: Modifier) {
        // The default UiModel (empty PUK, not submitting, not failed) is the initial value until
        // the stream emits.
        val uiModel by viewModel.uiModel.subscribeAsState(EnterPukViewModel.UiModel())
        FeatureScreen(
            title = stringResource(R.string.profile_puk_title),
            subtitle = stringResource(R.string.profile_puk_subtitle),
            modifier = modifier,
            onBack = back,
        ) {
            FeatureTextField(uiModel.puk, viewModel::onPukChanged, stringResource(R.string.profile_puk_label))
            // Cleared again by any edit of the PUK.
            if (uiModel.failed) FeatureError(stringResource(R.string.feature_error_generic))
            // Enabled only when canSubmit holds: a non-blank PUK and no request in flight.
            FeatureButton(stringResource(R.string.feature_continue), enabled = uiModel.canSubmit) { viewModel.onSubmit(args) }
            FeatureLink(stringResource(R.string.profile_puk_missing), onClick = viewModel::onNoPukClicked)
        }
    }
}
