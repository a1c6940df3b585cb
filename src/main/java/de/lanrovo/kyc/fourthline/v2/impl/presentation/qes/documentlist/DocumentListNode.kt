/*
 * Loads the QES status once on creation and lists its documents and legal links, each opening its
 * link in the browser. Signing first gets a location: the last known one, or else a fresh fix
 * within 30 seconds. It then starts the QES with that location through the repository and passes
 * the resulting status to the caller's navigation. Compose state for the status, a signing flag
 * and a failure flag drives what the view shows.
 */
package de.lanrovo.kyc.fourthline.v2.impl.presentation.qes.documentlist

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import de.lanrovo.coreandroid.extensions.openWebsite
import de.lanrovo.coreandroid.ui.FeatureButton
import de.lanrovo.coreandroid.ui.FeatureError
import de.lanrovo.coreandroid.ui.FeatureRow
import de.lanrovo.coreandroid.ui.FeatureScreen
import de.lanrovo.kyc.fourthline.domain.FourthlineLocationRepository
import de.lanrovo.kyc.fourthline.v2.impl.R
import de.lanrovo.kyc.fourthline.v2.impl.api.qes.FourthlineQesStatusApiModel
import de.lanrovo.kyc.fourthline.v2.impl.di.kycFourthlineComponent
import de.lanrovo.kyc.fourthline.v2.impl.domain.qes.FourthlineQesRepository
import de.lanrovo.kyc.fourthline.v2.publicapi.FourthlineQesStatus
import de.lanrovo.navigation.node.Node
import de.lanrovo.navigation.node.NodeContext
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * The documents that the customer signs with the QES, and Fourthline's terms and privacy notice, each opened by its
 * link; signing starts the QES from the phone's position and hands on the status it leads to.
 */
class DocumentListNode(
    context: NodeContext,
    private val pushNextQesTarget: (FourthlineQesStatus) -> Unit,
) : Node(context) {

    @Inject
    lateinit var qesRepository: FourthlineQesRepository

    private var status: FourthlineQesStatusApiModel? by mutableStateOf(null)
    private var signing by mutableStateOf(false)
    private var failed by mutableStateOf(false)

    override fun onCreate() {
        kycFourthlineComponent(this).inject(this)
        super.onCreate()
        // materialize turns an error into a notification, so a failed load only sets failed and
        // does not end in an unhandled error.
        observe(qesRepository.status().toObservable().materialize()) {
            it.value?.let { loaded -> status = loaded }
            if (it.isOnError) failed = true
        }
    }

    private fun sign() {
        signing = true
        failed = false
        val location = FourthlineLocationRepository(interop.activity)
        // The fresh fix is only requested when the last location fails. If the fix takes longer
        // than 30 seconds, the timeout fails the chain and the error is shown.
        val started = location.getLastLocation()
            .onErrorResumeNext { location.getUpdatedLocation().timeout(30, TimeUnit.SECONDS) }
            .flatMap(qesRepository::start)
        observe(started.toObservable().materialize()) {
            it.value?.let(pushNextQesTarget)
            if (it.isOnError) failed = true
            // Completion and error both end signing, so the button is enabled again after a status
            // is pushed or after a failure; onNext alone keeps it disabled.
            if (!it.isOnNext) signing = false
        }
    }

    @Composable
    override fun View(modifier: Modifier) {
        FeatureScreen(title = stringResource(R.string.kyc_fourthline_qes_documents_title), modifier = modifier) {
            val shown = status
            shown?.documentsToSign?.forEach { document ->
                FeatureRow(document.name) { interop.activity.openWebsite(document.link) }
            }
            shown?.fourthlineLegalDocuments?.let { legal ->
                FeatureRow(stringResource(R.string.kyc_fourthline_qes_terms)) { interop.activity.openWebsite(legal.tnc.link) }
                FeatureRow(stringResource(R.string.kyc_fourthline_qes_privacy)) { interop.activity.openWebsite(legal.privacy.link) }
            }
            // The sign button waits for the status, so signing cannot start before the documents
            // are listed.
            if (shown != null) {
                FeatureButton(stringResource(R.string.kyc_fourthline_qes_sign), enabled = !signing, onClick = ::sign)
            }
            if (failed) FeatureError(stringResource(R.string.feature_error_generic))
        }
    }
}
