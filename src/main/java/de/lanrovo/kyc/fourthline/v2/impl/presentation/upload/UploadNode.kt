/*
 * Starts one of three routes in onCreate and copies each route's outputs into Compose state that
 * View reads. The upload route runs a DocumentUploadViewModel and, after the last upload, hands
 * over to the check route inside the same node. The check route runs CheckViewModel. The QES route
 * reads the repository's status stream. View shows progress, errors and buttons from these fields,
 * and the buttons call back into the routes or into the constructor's actions. Injection has to
 * finish before any route runs, because all three read the injected fields.
 */
package de.lanrovo.kyc.fourthline.v2.impl.presentation.upload

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory as factoryOf
import de.lanrovo.common.tooling.rx.SchedulerProvider
import de.lanrovo.coreandroid.ui.FeatureButton
import de.lanrovo.coreandroid.ui.FeatureError
import de.lanrovo.coreandroid.ui.FeatureScreen
import de.lanrovo.coreandroid.ui.FeatureText
import de.lanrovo.coreandroid.ui.Text
import de.lanrovo.kyc.fourthline.domain.FourthlineDocumentRepository
import de.lanrovo.kyc.fourthline.domain.FourthlineLocationRepository
import de.lanrovo.kyc.fourthline.presentation.check.CheckViewModel
import de.lanrovo.kyc.fourthline.presentation.check.CheckViewModelContract
import de.lanrovo.kyc.fourthline.presentation.documentupload.DocumentUploadViewModel
import de.lanrovo.kyc.fourthline.v2.impl.R
import de.lanrovo.kyc.fourthline.v2.impl.di.kycFourthlineComponent
import de.lanrovo.kyc.fourthline.v2.impl.domain.DataCollectionRepository
import de.lanrovo.kyc.fourthline.v2.impl.domain.qes.FourthlineQesRepository
import de.lanrovo.kyc.fourthline.v2.publicapi.FourthlineQesStatus
import de.lanrovo.navigation.node.Node
import de.lanrovo.navigation.node.NodeContext
import javax.inject.Inject

/**
 * Uploads the identification's data (the first flow's zip upload, with the phone's position), then waits for its
 * check; or starts with the check of an identification in process, or with the QES status. A check that asks for a
 * new KYC goes back ([backAction]), one that asks for new personal data or fails ends the flow ([finishFlowAction]).
 */
class UploadNode(
    context: NodeContext,
    private val params: UploadParams,
    private val pushNextQesTarget: (FourthlineQesStatus) -> Unit,
    private val finishFlowAction: () -> Unit,
    private val backAction: (verificationInProcess: Boolean) -> Unit,
    private val nextAction: () -> Unit,
) : Node(context) {

    /**
     * Only check() uses this factory, to build CheckViewModel; upload() builds its own factory.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Together with documentRepository and schedulerProvider, this is only passed into the
     * DocumentUploadViewModel that upload() builds.
     */
    @Inject
    lateinit var dataCollectionRepository: DataCollectionRepository

    @Inject
    lateinit var documentRepository: FourthlineDocumentRepository

    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    /**
     * Each call of loadQesStatus subscribes to qesStatus() again, so a retry starts a new request.
     */
    @Inject
    lateinit var qesRepository: FourthlineQesRepository

    /**
     * Upload progress text; null hides the line. check() sets it back to null so the upload's last
     * status does not stay on screen during the check.
     */
    private var progress: Text? by mutableStateOf(null)
    /**
     * True only while the upload's uiState is ERROR; any other state hides the error and the retry
     * button.
     */
    private var uploadFailed by mutableStateOf(false)
    /**
     * Set from the check's showRedo; null shows nothing, KYC and PERSONAL_DATA each pick their own
     * error and button in View.
     */
    private var redo: CheckViewModelContract.Redo? by mutableStateOf(null)
    /**
     * Follows every value of showErrorMessage, so a later false hides the error again.
     */
    private var checkFailed by mutableStateOf(false)
    /**
     * Set by a failed QES stream and cleared at the start of each loadQesStatus, so a retry hides
     * the error while it reloads.
     */
    private var qesFailed by mutableStateOf(false)

    override fun onCreate() {
        // Must come before the routes below, which read the lateinit fields; reading one before
        // injection throws.
        kycFourthlineComponent(this).inject(this)
        super.onCreate()
        // startWithQes wins: with both flags true, only the QES status loads and no check starts.
        // The upload runs only when both flags are false.
        when {
            params.startWithQes -> loadQesStatus()
            params.verificationInProcess -> check()
            else -> upload()
        }
    }

    /**
     * The inline factory gives the view model a FourthlineLocationRepository made on this node's
     * activity. ViewModelProvider returns the stored instance if one of this class already exists,
     * and then the initializer does not run.
     */
    private fun upload() {
        val viewModel = ViewModelProvider(this, factoryOf {
            initializer {
                DocumentUploadViewModel(
                    dataCollectionRepository, documentRepository, FourthlineLocationRepository(interop.activity), schedulerProvider,
                )
            }
        })[DocumentUploadViewModel::class.java]
        observe(viewModel.output.progressStatus) { progress = it }
        observe(viewModel.output.uiState) { uploadFailed = it == DocumentUploadViewModel.UiState.ERROR }
        // After the last upload the check starts in this node. Any earlier upload hands on to the
        // next step through nextAction.
        viewModel.output.proceedToNextScreen.consume { if (params.isLastUpload) check() else nextAction() }
        // Links View's retry button to this view model; before upload() has run, retry is null and
        // the button's click does nothing.
        retry = viewModel.input::retryClicked
    }

    private var retry: (() -> Unit)? = null

    /**
     * Like upload(), this reuses the stored instance if a CheckViewModel already exists in this
     * node's store.
     */
    private fun check() {
        val viewModel: CheckViewModelContract = ViewModelProvider(this, viewModelFactory)[CheckViewModel::class.java]
        progress = null
        observe(viewModel.output.showErrorMessage()) { checkFailed = it }
        viewModel.output.showRedo().consume { redo = it }
        viewModel.output.proceedToNextScreen().consume { nextAction() }
    }

    /**
     * materialize turns the stream's items, error and completion into values, so a failure arrives
     * here as a notification instead of an error.
     */
    private fun loadQesStatus() {
        qesFailed = false
        observe(qesRepository.qesStatus().toObservable().materialize()) {
            // value is non-null only for an emitted status; error and completion notifications
            // skip the push.
            it.value?.let(pushNextQesTarget)
            if (it.isOnError) qesFailed = true
        }
    }

    /**
     * Each section checks its own field, so several errors can show at once, for example redo and
     * checkFailed together.
     */
    @Composable
    override fun View(modifier: Modifier) {
        val resources = LocalContext.current.resources
        FeatureScreen(
            title = stringResource(R.string.onboarding_kyc_fourthline_upload_header),
            subtitle = stringResource(R.string.onboarding_kyc_fourthline_upload_subheader),
            modifier = modifier,
            onBack = { backAction(params.verificationInProcess) },
        ) {
            // Text.resolve needs the Resources read above to turn the progress into a string.
            progress?.let { FeatureText(it.resolve(resources)) }
            if (uploadFailed) {
                FeatureError(stringResource(R.string.onboarding_kyc_fourthline_upload_error_header))
                FeatureButton(stringResource(R.string.kyc_fourthline_retry)) { retry?.invoke() }
            }
            when (redo) {
                CheckViewModelContract.Redo.KYC -> {
                    FeatureError(stringResource(R.string.onboarding_kyc_fourthline_selfie_error_header))
                    // A new KYC goes back with false, so the previous screen is told that no
                    // verification is in process.
                    FeatureButton(stringResource(R.string.onboarding_kyc_fourthline_error_rekyc_cta)) { backAction(false) }
                }
                CheckViewModelContract.Redo.PERSONAL_DATA -> {
                    FeatureError(stringResource(R.string.onboarding_kyc_fourthline_personal_data_error_header))
                    FeatureButton(stringResource(R.string.onboarding_kyc_fourthline_error_rekyc_cta), onClick = finishFlowAction)
                }
                null -> Unit
            }
            if (checkFailed) {
                FeatureError(stringResource(R.string.feature_error_generic))
                FeatureButton(stringResource(R.string.ok_button_title), onClick = finishFlowAction)
            }
            // Retry runs loadQesStatus again; its first step clears qesFailed, which hides this
            // block until a new failure arrives.
            if (qesFailed) {
                FeatureError(stringResource(R.string.feature_error_generic))
                FeatureButton(stringResource(R.string.kyc_fourthline_retry)) { loadQesStatus() }
            }
        }
    }
}
