/*
 * Loads the customer's KYC verification as soon as the node is created and passes its provider to
 * onLoaded. A spinner shows while no failure is set. A failure shows a generic error with an OK
 * link that loads again. loadKycProviders, which the explainer also uses, turns the repository's
 * verification into a one-item provider list.
 */
package de.lanrovo.kyccommon.rekyc.presentation.loading

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.lanrovo.coreandroid.ui.FeatureError
import de.lanrovo.coreandroid.ui.FeatureLink
import de.lanrovo.coreandroid.ui.FeatureLoading
import de.lanrovo.domain.model.user.KycVerification
import de.lanrovo.domain.repository.user.KycVerificationRepository
import de.lanrovo.kyc.common.R
import de.lanrovo.kyc.providers.v2.publicapi.domain.KycProviderData
import de.lanrovo.kyccommon.publicapi.KycType
import de.lanrovo.kyccommon.rekyc.di.reKycComponent
import de.lanrovo.navigation.node.Node
import de.lanrovo.navigation.node.NodeContext
import javax.inject.Inject

/**
 * Loads the customer's KYC verification, whose provider the [kycType] identification runs with, and hands it on.
 */
class LoadingNode(
    context: NodeContext,
    private val kycType: KycType,
    private val onLoaded: (List<KycProviderData>) -> Unit,
) : Node(context) {

    @Inject
    lateinit var kycVerificationRepository: KycVerificationRepository

    /**
     * Compose state; it switches View between the spinner and the error with its retry link.
     */
    private var failed by mutableStateOf(false)

    override fun onCreate() {
        reKycComponent().inject(this)
        super.onCreate()
        // Called after injection because it reads the repository.
        load()
    }

    private fun load() {
        // Cleared first, so a retry shows the spinner again.
        failed = false
        loadKycProviders(kycVerificationRepository, onLoaded) { failed = true }
    }

    @Composable
    override fun View(modifier: Modifier) {
        // Returns early with the spinner, so the error column below is drawn only after a failure.
        if (!failed) return FeatureLoading(modifier)
        Column(modifier.padding(16.dp)) {
            FeatureError(stringResource(R.string.feature_error_generic))
            FeatureLink(stringResource(R.string.ok_button_title)) { load() }
        }
    }
}

/** The providers of the customer's verification, through [onLoaded], or [onError]. */
internal fun Node.loadKycProviders(
    repository: KycVerificationRepository,
    onLoaded: (List<KycProviderData>) -> Unit,
    onError: () -> Unit,
) {
    // materialize turns the item, the error and the completion into notifications, so an error
    // reaches this observer as a value. A value notification carries the one-item list, an error
    // notification calls onError, and the completion notification matches neither.
    observe(repository.verification().map { listOf(it.toKycProviderData()) }.toObservable().materialize()) {
        it.value?.let(onLoaded)
        if (it.isOnError) onError()
    }
}

/**
 * The when covers every Provider and both branches carry over the terms link and the in-process
 * flag; Fourthline's third argument is left null.
 */
private fun KycVerification.toKycProviderData(): KycProviderData = when (provider) {
    KycVerification.Provider.WEB_ID -> KycProviderData.WebId(tncLink, verificationInProcess)
    KycVerification.Provider.FOURTHLINE -> KycProviderData.Fourthline(tncLink, verificationInProcess, null)
}
