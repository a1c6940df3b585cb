/*
 * Hosts a back stack that starts at document selection. The stack pushes the document info screen
 * when a scan returns MRZ data. A chosen document either launches the scanner right away or first
 * opens the tutorial, with the scanner settings parked in pendingScan. A TutorialCompleted result
 * on DocumentFlowResultKey later starts that scan. A Documents result on the same key swaps the
 * root for a selection over the new list. pendingScan is written to the saved state, so a restored
 * node can still start the right scan.
 */
package de.lanrovo.kyc.fourthline.v2.impl.presentation.documentflow.documentsubmission

import android.os.Parcelable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.lanrovo.kyc.fourthline.v2.impl.domain.documentscannertutorial.TutorialKey
import de.lanrovo.kyc.fourthline.v2.impl.presentation.documentflow.DocumentFlowResult
import de.lanrovo.kyc.fourthline.v2.impl.presentation.documentflow.DocumentFlowResultKey
import de.lanrovo.kyc.fourthline.v2.impl.presentation.documentscanner.DocumentScannerPreLoadedConfig
import de.lanrovo.kyc.fourthline.v2.impl.presentation.documentinfo.DocumentInfoCollectionNode
import de.lanrovo.kyc.fourthline.v2.impl.presentation.documentscanner.FourthlineDocumentScannerActivity
import de.lanrovo.kyc.fourthline.v2.impl.presentation.documentscanner.MrzInformation
import de.lanrovo.kyc.fourthline.v2.impl.presentation.documentselection.DocumentSelectionNode
import de.lanrovo.kyc.fourthline.v2.impl.presentation.documentselection.DocumentSelectionParams
import de.lanrovo.navigation.composable.Elements
import de.lanrovo.navigation.core.impl.backstack.BackStack
import de.lanrovo.navigation.core.impl.backstack.transitions.rememberBackstackSlider
import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.NavigationNode
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.navigation.node.result.observeResult
import kotlinx.parcelize.Parcelize

/**
 * The submission of the identity document: its selection, the scanner's tutorial (opened by the
 * document flow over this node), the scan, then the document's information. Another document is chosen by its issuing country, which
 * the document flow asks for; that country's documents then replace the suggested ones.
 */
class DocumentSubmissionRootNode(
    context: NodeContext,
    private val params: DocumentSelectionParams,
    private val next: () -> Unit,
    private val back: () -> Unit,
    private val openTutorial: (TutorialKey) -> Unit,
    private val openIssuingCountry: () -> Unit,
    private val backStack: BackStack<Target> = BackStack(Target.DocumentSelection(params), savedState = context.savedState),
) : NavigationNode<DocumentSubmissionRootNode.Target>(context, backStack) {

    /** The settings of the document to scan, kept while its tutorial is open. */
    private var pendingScan: DocumentScannerPreLoadedConfig? =
        context.savedState?.get(PENDING_SCAN) as? DocumentScannerPreLoadedConfig

    /**
     * The launcher is registered when the node is constructed. A null result leaves the back stack
     * unchanged, and the customer stays on selection.
     */
    private val scanner = registerForActivityResult(FourthlineDocumentScannerActivity.Scan) { mrzInformation ->
        if (mrzInformation != null) backStack.push(Target.DocumentInfo(mrzInformation))
    }

    override fun onCreate() {
        super.onCreate()
        // Tutorial and Skipped outcomes start the same scan. A TutorialCompleted with no
        // pendingScan does nothing. Documents replaces the root, which drops any info screen above
        // it.
        observe(observeResult(DocumentFlowResultKey)) { result ->
            when (result) {
                is DocumentFlowResult.Documents ->
                    backStack.replaceRoot(Target.DocumentSelection(params.copy(documents = result.documents)))

                is DocumentFlowResult.TutorialCompleted -> pendingScan?.let { scan(it) }
            }
        }
    }

    /** The tutorial comes first where the settings ask for it. */
    private fun onDocumentChosen(settings: DocumentScannerPreLoadedConfig) {
        // Example: with isTutorialsEnabled true, the settings are stored, the tutorial opens at
        // step 0, and the scan waits for the result. With false, the scanner starts at once.
        if (settings.isTutorialsEnabled) {
            pendingScan = settings
            openTutorial(TutorialKey(stepIndex = 0))
        } else {
            scan(settings)
        }
    }

    private fun scan(settings: DocumentScannerPreLoadedConfig) {
        // Cleared before launching, so a repeated TutorialCompleted cannot start a second scan
        // with the same settings.
        pendingScan = null
        scanner.launch(settings)
    }

    override fun onSaveInstanceState(state: MutableMap<String, Any?>) {
        super.onSaveInstanceState(state)
        // Saved even when null, so a restored node reads back no pending scan; the restore's as?
        // cast also yields null for any other value.
        state[PENDING_SCAN] = pendingScan
    }

    @Composable
    override fun View(modifier: Modifier) {
        // Renders the back stack's current elements with a sliding transition, padded clear of the
        // system bars.
        Elements(
            navModel = backStack,
            modifier = modifier
                .systemBarsPadding()
                .fillMaxSize(),
            transitionHandler = rememberBackstackSlider(),
        )
    }

    /**
     * Each target gets a new node. Selection sends a chosen document to onDocumentChosen and the
     * other-document click to openIssuingCountry. DocumentInfo gets the scanned MRZ data and the
     * flow's next callback.
     */
    override fun resolve(target: Target, context: NodeContext): NavNode = when (target) {
        is Target.DocumentSelection -> DocumentSelectionNode(
            context = context,
            params = target.params,
            back = back,
            next = ::onDocumentChosen,
            onAnotherDocumentClick = openIssuingCountry,
        )

        is Target.DocumentInfo -> DocumentInfoCollectionNode(context, target.mrzInformation, next)
    }

    /**
     * Targets are Parcelable so the back stack can keep them in savedState.
     */
    sealed class Target : Parcelable {
        @Parcelize
        data class DocumentSelection(val params: DocumentSelectionParams) : Target()

        @Parcelize
        data class DocumentInfo(val mrzInformation: MrzInformation) : Target()
    }

    private companion object {
        /**
         * The constructor reads pendingScan from the saved state under this key, and
         * onSaveInstanceState writes it under the same key.
         */
        const val PENDING_SCAN = "pending_scan"
    }
}
