/*
 * Collects one identifier in a text field and submits it through a view model that validates it
 * and sends it to the backend. The node keeps the typed text and a submitting flag as Compose
 * state. It forwards each change and the submit to the view model's input, and reads validity and
 * failure back as observed state. The view model's one-shot submitted event clears the flag and
 * moves the flow on.
 */
package de.lanrovo.kyc.fourthline.v2.impl.presentation.mifidcollection

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import de.lanrovo.coreandroid.ui.FeatureButton
import de.lanrovo.coreandroid.ui.FeatureError
import de.lanrovo.coreandroid.ui.FeatureScreen
import de.lanrovo.coreandroid.ui.FeatureTextField
import de.lanrovo.coreandroid.ui.subscribeAsState
import de.lanrovo.kyc.fourthline.v2.impl.R
import de.lanrovo.kyc.fourthline.v2.impl.di.kycFourthlineComponent
import de.lanrovo.navigation.node.Node
import de.lanrovo.navigation.node.NodeContext
import javax.inject.Inject

/**
 * Asks for the MiFID identifier of the args' country and sends it; then [onSubmit].
 */
internal class MifidCollectionNode(
    context: NodeContext,
    private val args: MifidCollectionArgs,
    private val onSubmit: () -> Unit,
    private val onBack: () -> Unit,
) : Node(context) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Lazy so that it is first built after onCreate has injected viewModelFactory; touching it
     * earlier would hit the uninitialised lateinit.
     */
    private val viewModel: MifidCollectionViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[MifidCollectionViewModelImpl::class.java]
    }

    private var mifid by mutableStateOf("")

    private var submitting by mutableStateOf(false)

    override fun onCreate() {
        kycFourthlineComponent(this).inject(this)
        super.onCreate()
        // start runs on every onCreate, but the view model ignores every call after its first.
        viewModel.input.start(args.issueCountry)
        viewModel.output.submitted.consume {
            submitting = false
            onSubmit()
        }
    }

    @Composable
    override fun View(modifier: Modifier) {
        val valid by viewModel.output.isValid.subscribeAsState(false)
        val failed by viewModel.output.failed.subscribeAsState(false)
        FeatureScreen(
            title = stringResource(R.string.kyc_fourthline_mifid_title),
            subtitle = stringResource(R.string.kyc_fourthline_mifid_subtitle, args.issueCountry.countryName()),
            modifier = modifier,
            onBack = onBack,
        ) {
            FeatureTextField(
                value = mifid,
                onValueChange = { mifid = it; viewModel.input.onMifidChange(it) },
                label = stringResource(R.string.kyc_fourthline_mifid_label),
            )
            FeatureError(stringResource(R.string.feature_error_generic).takeIf { failed })
            // Enabled for a valid text while no submission runs, and again after one has failed.
            // For example: submit, the request fails, failed becomes true while submitting stays
            // true, so the button allows a retry.
            FeatureButton(stringResource(R.string.feature_continue), enabled = valid && (!submitting || failed)) {
                if (!submitting || failed) {
                    submitting = true
                    viewModel.input.submit()
                }
            }
        }
    }
}
