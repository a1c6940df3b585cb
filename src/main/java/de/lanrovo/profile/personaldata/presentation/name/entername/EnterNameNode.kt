/*
 * Draws the fields, error and button from EnterNameViewModel's uiModel and sends typing and submit
 * back to it. The proof request the view model emits after a successful submit goes straight to
 * onReqUploadProofOfName. The view model is created lazily from the injected factory.
 */
package de.lanrovo.profile.personaldata.presentation.name.entername

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import de.lanrovo.coreandroid.ui.FeatureButton
import de.lanrovo.coreandroid.ui.FeatureError
import de.lanrovo.coreandroid.ui.FeatureScreen
import de.lanrovo.coreandroid.ui.FeatureTextField
import de.lanrovo.coreandroid.ui.subscribeAsState
import de.lanrovo.generaldocumentuploading.publicapi.model.RequireDocumentInfo
import de.lanrovo.navigation.node.Node
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.profile.impl.R
import de.lanrovo.profile.personaldata.di.personalDataComponent
import javax.inject.Inject

/**
 * Entering the new name; once the change is opened, the proof of the new name is asked for.
 */
class EnterNameNode(
    nodeContext: NodeContext,
    private val onBack: () -> Unit,
    private val onReqUploadProofOfName: (RequireDocumentInfo) -> Unit,
    private val backButtonVisible: Boolean = true,
) : Node(nodeContext) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory)[EnterNameViewModel::class.java] }

    override fun onCreate() {
        // Injection comes before the subscription, whose read of viewModel needs the factory.
        personalDataComponent().inject(this)
        super.onCreate()
        viewModel.proofOfNameRequested.consume(onReqUploadProofOfName)
    }

    @Composable
    override fun View(modifier: Modifier) {
        // An empty UiModel stands in until the first emission.
        val uiModel by viewModel.uiModel.subscribeAsState(EnterNameViewModel.UiModel())
        // When backButtonVisible is false, takeIf passes null as onBack.
        FeatureScreen(
            title = stringResource(R.string.profile_change_name_title),
            subtitle = stringResource(R.string.profile_change_name_subtitle),
            modifier = modifier,
            onBack = onBack.takeIf { backButtonVisible },
        ) {
            FeatureTextField(uiModel.firstName, viewModel::onFirstNameChanged, stringResource(R.string.profile_first_name))
            FeatureTextField(uiModel.lastName, viewModel::onLastNameChanged, stringResource(R.string.profile_last_name))
            // Typing in either field clears failed and hides the error.
            if (uiModel.failed) FeatureError(stringResource(R.string.feature_error_generic))
            // Enabled follows canSubmit, and onSubmit checks it again.
            FeatureButton(stringResource(R.string.feature_continue), enabled = uiModel.canSubmit, onClick = viewModel::onSubmit)
        }
    }
}
