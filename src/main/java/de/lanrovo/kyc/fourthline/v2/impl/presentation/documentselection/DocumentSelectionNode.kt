/*
 * Runs a document-selection flow: a nested back stack of two child screens is shown inside a
 * dialog-aware container, and the user's actions go to a view model. Child screens report the
 * picked document to the view model. The view model answers through output streams that ask for
 * camera permission, move on to the scanner, open the app settings or push the French ID type
 * list. onCreate has to inject dependencies before the lazily built view model is first read. It
 * also registers the permission launcher before any subscription can use it.
 */
package de.lanrovo.kyc.fourthline.v2.impl.presentation.documentselection

import android.Manifest
import android.os.Parcelable
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import de.lanrovo.coreandroid.di.AppDiHolder
import de.lanrovo.coreandroid.extensions.openPermissionSettings
import de.lanrovo.coreandroid.ui.dialogawarescreen.DialogAwareScreen
import de.lanrovo.designsystemmlp.pattern.dialog.Default
import de.lanrovo.designsystemmlp.pattern.dialog.Dialog
import de.lanrovo.designsystemmlp.utils.uiTestTag
import de.lanrovo.kyc.fourthline.v2.impl.di.KycFourthlineComponent
import de.lanrovo.kyc.fourthline.v2.impl.presentation.documentscanner.DocumentScannerPreLoadedConfig
import de.lanrovo.kyc.fourthline.v2.impl.presentation.documentselection.frenchidtypes.FrenchIdTypesNode
import de.lanrovo.kyc.fourthline.v2.impl.presentation.documentselection.suggested.SuggestedDocumentListNode
import de.lanrovo.navigation.composable.Elements
import de.lanrovo.navigation.core.impl.backstack.BackStack
import de.lanrovo.navigation.core.impl.backstack.transitions.rememberBackstackSlider
import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.NavigationNode
import de.lanrovo.navigation.node.NodeContext
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import de.lanrovo.kyc.fourthline.v2.impl.presentation.documentselection.DocumentSelectionNode.Target

/**
 * The back stack starts at SuggestedDocumentList and restores from context.savedState. Callers may
 * pass their own stack, which resolve and the proceed events both push to and pop from.
 */
class DocumentSelectionNode(
    context: NodeContext,
    private val params: DocumentSelectionParams,
    private val back: () -> Unit,
    private val next: (DocumentScannerPreLoadedConfig) -> Unit,
    private val onAnotherDocumentClick: () -> Unit,
    private val backStack: BackStack<Target> = BackStack(Target.SuggestedDocumentList, savedState = context.savedState),
): NavigationNode<Target>(
    context,
    backStack
) {

    /**
     * Set by inject(this) in onCreate. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Built lazily, so the factory is read on first use, which must come after injection. The view
     * model is scoped to this node, and the implementation class is requested but used through its
     * interface.
     */
    private val viewModel: DocumentSelectionViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(DocumentSelectionViewModelImpl::class.java)
    }

    /**
     * Assigned in onCreate before the camera-permission subscription, whose callback calls launch
     * on it.
     */
    private lateinit var launcher: ActivityResultLauncher<String>

    /**
     * Parcelable so that back stack entries survive saved-state restoration.
     */
    @Parcelize
    sealed class Target: Parcelable {

        @Parcelize
        object SuggestedDocumentList: Target()

        @Parcelize
        object FrenchIdTypes: Target()
    }

    @Composable
    override fun View(
        modifier: Modifier
    ) {
        // dialogEvent supplies the dialog state, and dialogButtons maps it to a dialog. The
        // content shows the current back stack entry with slide transitions.
        DialogAwareScreen(
            modifier = modifier
                .uiTestTag("document_selection_screen"),
            dialogEvent = viewModel.output.dialogEvent,
            dialogButtons = { dialogState, onActionPerformed ->
                when (dialogState) {
                    is DocumentSelectionDialogState.First -> {
                        // Dismissing a dialog first reports which dialog was closed, then calls
                        // onActionPerformed so the container can finish handling the dialog.
                        Dialog.Default(
                            state = dialogState.state,
                            onDismissRequest = {
                                viewModel.input.onDialogButtonClick(DocumentSelectionViewModel.DialogButtonClick.First)
                                onActionPerformed()
                            },
                        )
                    }

                    is DocumentSelectionDialogState.Second -> {
                        Dialog.Default(
                            state = dialogState.state,
                            onDismissRequest = {
                                viewModel.input.onDialogButtonClick(DocumentSelectionViewModel.DialogButtonClick.Second)
                                onActionPerformed()
                            },
                        )
                    }

                    is DocumentSelectionDialogState.Third -> {
                        Dialog.Default(
                            state = dialogState.state,
                            onDismissRequest = {
                                viewModel.input.onDialogButtonClick(DocumentSelectionViewModel.DialogButtonClick.Third)
                                onActionPerformed()
                            },
                        )
                    }

                    else -> Unit
                }
            },
            content = {
                Elements(
                    navModel = backStack,
                    modifier = Modifier
                        .systemBarsPadding()
                        .fillMaxSize(),
                    transitionHandler = rememberBackstackSlider(),
                )
            }
        )
    }

    override fun resolve(target: Target, context: NodeContext): NavNode {
        return when (target) {
            // Back here pops only the nested stack, which returns to the suggested list. A
            // selection made on this screen passes true as the second argument of
            // onDocumentSelect.
            Target.FrenchIdTypes -> FrenchIdTypesNode(
                context = context,
                onBack = backStack::pop,
                onDocumentClick = { viewModel.input.onDocumentSelect(it, true) }
            )

            // The root entry uses the outer back callback, because popping would leave the stack
            // empty. The selection callback is passed through as a function reference.
            Target.SuggestedDocumentList -> SuggestedDocumentListNode(
                context = context,
                params = params,
                onBack = back,
                onDocumentClick = viewModel.input::onDocumentSelect,
                onAnotherDocumentClick = onAnotherDocumentClick
            )
        }
    }

    /**
     * The order matters: inject, then super.onCreate, then register the launcher, then subscribe
     * to the outputs that rely on both.
     */
    override fun onCreate() {
        AppDiHolder.components
            .filterIsInstance<KycFourthlineComponent.KycComponentProvider>()
            .single()
            .kycFourthlineComponentFactory
            .create(interop.activity)
            .inject(this)

        super.onCreate()

        // The granted or denied boolean from RequestPermission goes straight to the view model.
        launcher = registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            viewModel.input::cameraPermissionRequestResult
        )

        viewModel.output.showCameraPermissionRequest.consume {
            launcher.launch(Manifest.permission.CAMERA)
        }

        // Scanner hands its config to next, PermissionDenied opens this app's settings screen, and
        // FrenchIdTypes pushes the nested list.
        viewModel.output.proceedToNextScreen.consume { event ->
            when (event) {
                is DocumentSelectionViewModel.ProceedToNextScreenEvent.Scanner -> {
                    next(event.documentScannerPreLoadedConfig)
                }

                DocumentSelectionViewModel.ProceedToNextScreenEvent.PermissionDenied -> {
                    openPermissionSettings(interop.activity)
                }

                DocumentSelectionViewModel.ProceedToNextScreenEvent.FrenchIdTypes -> {
                    backStack.push(Target.FrenchIdTypes)
                }
            }
        }
    }
}
