/*
 * Starts the selfie upload as soon as the node is created and shows only a loading indicator while
 * it runs. On success the returned status goes to the caller's navigation. On failure a state flag
 * swaps the loader for an error screen, whose button leads to retaking the selfie.
 */
package de.lanrovo.kyc.fourthline.v2.impl.presentation.qes.reuploadselfie

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import de.lanrovo.coreandroid.ui.FeatureButton
import de.lanrovo.coreandroid.ui.FeatureError
import de.lanrovo.coreandroid.ui.FeatureLoading
import de.lanrovo.coreandroid.ui.FeatureScreen
import de.lanrovo.kyc.fourthline.v2.impl.R
import de.lanrovo.kyc.fourthline.v2.impl.di.kycFourthlineComponent
import de.lanrovo.kyc.fourthline.v2.impl.domain.DataCollectionRepository
import de.lanrovo.kyc.fourthline.v2.impl.domain.qes.FourthlineQesRepository
import de.lanrovo.kyc.fourthline.v2.publicapi.FourthlineQesStatus
import de.lanrovo.navigation.node.Node
import de.lanrovo.navigation.node.NodeContext
import javax.inject.Inject

/**
 * Uploads the selfie just taken again for the QES and hands on the status it leads to; when the upload fails the
 * customer can take it once more ([retake]).
 */
class ReUploadSelfieNode(
    context: NodeContext,
    private val pushNextQesTarget: (FourthlineQesStatus) -> Unit,
    private val retake: () -> Unit,
) : Node(context) {

    @Inject
    lateinit var qesRepository: FourthlineQesRepository

    @Inject
    lateinit var dataCollectionRepository: DataCollectionRepository

    private var failed by mutableStateOf(false)

    override fun onCreate() {
        kycFourthlineComponent(this).inject(this)
        super.onCreate()
        // With no selfie kept in the collected data, the node asks for a new one at once and
        // starts no upload.
        val selfie = dataCollectionRepository.getKycInfo().selfie ?: return retake()
        // Materialised so that an upload error becomes a notification that sets failed, instead of
        // an unhandled error.
        observe(qesRepository.uploadSelfie(selfie.image).toObservable().materialize()) {
            it.value?.let(pushNextQesTarget)
            if (it.isOnError) failed = true
        }
    }

    @Composable
    override fun View(modifier: Modifier) {
        // A successful upload never sets failed, so the loader stays shown after it.
        if (!failed) return FeatureLoading(modifier)
        FeatureScreen(title = stringResource(R.string.onboarding_kyc_fourthline_upload_error_header), modifier = modifier) {
            FeatureError(stringResource(R.string.onboarding_kyc_fourthline_upload_error_subheader))
            FeatureButton(stringResource(R.string.kyc_fourthline_retry), onClick = retake)
        }
    }
}
