/*
 * Shows the terms acceptance and a start button, wired to the intro view model. Ticking the row
 * toggles local state and reports it, the link asks for the terms, and the button submits. The
 * view model's events open the terms website, flag a failure, or start loading the suggested
 * documents on proceed and pass them to nextAction. suggestedDocuments keeps the supported entries
 * whose nationality matches the customer's, merges their types without duplicates, and marks each
 * one available. Example: two matching entries with [PASSPORT, ID_CARD] and [ID_CARD] give
 * PASSPORT and ID_CARD once each.
 */
package de.lanrovo.kyc.fourthline.v2.impl.presentation.intro

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import de.lanrovo.coreandroid.extensions.openWebsite
import de.lanrovo.coreandroid.ui.FeatureButton
import de.lanrovo.coreandroid.ui.FeatureError
import de.lanrovo.coreandroid.ui.FeatureLink
import de.lanrovo.coreandroid.ui.FeatureRow
import de.lanrovo.coreandroid.ui.FeatureScreen
import de.lanrovo.coreandroid.ui.subscribeAsState
import de.lanrovo.kyc.fourthline.presentation.intro.FourthlineIntroViewModel
import de.lanrovo.kyc.fourthline.presentation.intro.FourthlineIntroViewModelContract
import de.lanrovo.kyc.fourthline.v2.impl.R
import de.lanrovo.kyc.fourthline.v2.impl.di.kycFourthlineComponent
import de.lanrovo.kyc.fourthline.v2.impl.domain.DataCollectionRepository
import de.lanrovo.kyc.fourthline.v2.impl.domain.DocumentAvailability
import de.lanrovo.kyc.fourthline.v2.impl.domain.SuggestedDocument
import de.lanrovo.kyc.providers.v2.publicapi.domain.KycProviderData
import de.lanrovo.navigation.node.Node
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.navigation.node.lifecycle.ViewModelOwnerNode
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

/**
 * The Fourthline intro: once the customer accepts the terms, it loads the identification's start, personal data and
 * supported documents (the first intro's view model keeps them for the upload) and goes on with the documents
 * suggested for the customer's nationality.
 */
class IntroNode(
    context: NodeContext,
    private val data: KycProviderData.Fourthline,
    private val nextAction: (List<SuggestedDocument>) -> Unit,
    private val backAction: () -> Unit,
) : Node(context), ViewModelOwnerNode<FourthlineIntroViewModelContract> {

    /**
     * Both fields are injected in onCreate before super.onCreate, so the lazy view model and the
     * proceed handler can use them.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var dataCollectionRepository: DataCollectionRepository

    override val viewModel: FourthlineIntroViewModelContract by lazy {
        ViewModelProvider(this, viewModelFactory)[FourthlineIntroViewModel::class.java]
    }

    /**
     * accepted mirrors the tick locally; the view model only learns of it through agbChecked.
     * failed is set by the error event and cleared on each submit.
     */
    private var accepted by mutableStateOf(false)
    private var failed by mutableStateOf(false)

    override fun onCreate() {
        kycFourthlineComponent(this).inject(this)
        super.onCreate()
        // The terms open through the activity, using the link from the provider data.
        viewModel.output.showAgb.consume { interop.activity.openWebsite(data.tncLink) }
        viewModel.output.error.consume { failed = true }
        viewModel.output.proceedToNextScreen.consume {
            // The documents load only after proceed. The Single is turned into an Observable for
            // observe, which hands the list to nextAction.
            observe(suggestedDocuments(dataCollectionRepository).toObservable(), nextAction)
        }
    }

    @Composable
    override fun View(modifier: Modifier) {
        val enabled by viewModel.output.submitButtonEnabled.subscribeAsState(false)
        FeatureScreen(title = stringResource(R.string.kyc_fourthline_intro_title), modifier = modifier, onBack = backAction) {
            FeatureRow(stringResource(R.string.onboarding_kyc_fourthline_preflight_agb_info), selected = accepted) {
                // The value is flipped first and then reported, so the view model receives the new
                // state, not the old one.
                accepted = !accepted
                viewModel.input.agbChecked(accepted)
            }
            FeatureLink(stringResource(R.string.onboarding_kyc_fourthline_preflight_agb_link)) { viewModel.input.agbTextClicked() }
            FeatureButton(stringResource(R.string.kyc_fourthline_intro_start), enabled = enabled) {
                // Cleared on every submit, so the error from an earlier attempt is hidden while
                // the next one runs.
                failed = false
                viewModel.input.submitButtonClicked()
            }
            if (failed) FeatureError(stringResource(R.string.feature_error_generic))
        }
    }
}

/** The documents that the supported documents list for the customer's nationality, each of them available. */
internal fun suggestedDocuments(repository: DataCollectionRepository): Single<List<SuggestedDocument>> =
    Single.zip(repository.supportedDocuments(), repository.nationality()) { supported, nationality ->
        supported.filter { it.nationality == nationality }.flatMap { it.documentTypes }.distinct()
            .map { SuggestedDocument(it, DocumentAvailability.AVAILABLE, nationality, null) }
    }
