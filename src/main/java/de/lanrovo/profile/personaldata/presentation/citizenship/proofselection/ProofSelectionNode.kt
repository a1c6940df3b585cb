/*
 * Shows the proof documents of ProofSelectionViewModel and passes taps and back to its input. The
 * navigation events the view model emits are mapped one to one onto ProofSelectionResult and
 * handed to onResult. The view model comes from the injected factory on first access and gets the
 * two regions then, so injection has to happen before anything reads viewModel. While no model has
 * arrived, only a loading view shows.
 */
package de.lanrovo.profile.personaldata.presentation.citizenship.proofselection

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import de.lanrovo.common.feature.models.Region
import de.lanrovo.coreandroid.ui.FeatureError
import de.lanrovo.coreandroid.ui.FeatureLoading
import de.lanrovo.coreandroid.ui.FeatureRow
import de.lanrovo.coreandroid.ui.FeatureScreen
import de.lanrovo.coreandroid.ui.subscribeAsState
import de.lanrovo.navigation.node.Node
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.navigation.node.lifecycle.ViewModelOwnerNode
import de.lanrovo.profile.impl.R
import de.lanrovo.profile.personaldata.di.personalDataComponent
import de.lanrovo.profile.personaldata.presentation.citizenship.proofselection.PersonalDataChangeCitizenshipProofSelectionViewModelContract.ProofSelectionArgs
import javax.inject.Inject

class ProofSelectionNode(
    context: NodeContext,
    private val newRegion: Region,
    private val oldRegion: Region?,
    private val onResult: (ProofSelectionResult) -> Unit,
) : Node(context), ViewModelOwnerNode<PersonalDataChangeCitizenshipProofSelectionViewModelContract> {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * ViewModelProvider keeps one view model per owner and class, and its init ignores a second
     * call, so the regions of the first call stay in effect.
     */
    override val viewModel: ProofSelectionViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[ProofSelectionViewModel::class.java]
            .also { it.init(ProofSelectionArgs(newRegion, oldRegion)) }
    }

    override fun onCreate() {
        // Runs before the subscription below, which is the first read of viewModel and needs the
        // factory set.
        personalDataComponent().inject(this)
        super.onCreate()
        viewModel.output.navigationEvents.consume { navigation ->
            when (navigation) {
                ProofSelectionNavigation.Back -> onResult(ProofSelectionResult.Back)
                is ProofSelectionNavigation.UploadDocument -> onResult(ProofSelectionResult.UploadDocument(navigation.requireDocumentInfo))
            }
        }
    }

    @Composable
    override fun View(modifier: Modifier) {
        val uiModel by viewModel.output.uiModel.subscribeAsState(null)
        // Returns early with the loading view until the first model arrives.
        val model = uiModel ?: return FeatureLoading(modifier)
        FeatureScreen(
            title = stringResource(R.string.profile_citizenship_proof_title, model.newRegion.countryName()),
            subtitle = stringResource(R.string.profile_citizenship_proof_subtitle),
            modifier = modifier,
            onBack = viewModel.input::onBackButtonClicked,
        ) {
            // Rows get no click while a request is submitting; the view model also drops a
            // selection made then.
            model.documents.forEach { document ->
                FeatureRow(stringResource(document.label), onClick = { viewModel.input.onItemSelected(document) }.takeIf { !model.submitting })
            }
            if (model.failed) FeatureError(stringResource(R.string.feature_error_generic))
        }
    }
}
