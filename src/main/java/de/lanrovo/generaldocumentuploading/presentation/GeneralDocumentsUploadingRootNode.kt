/*
 * Runs one document request on a modal stack whose base is the upload screen, with the file picker
 * sheet pushed on top. The view model owns the chosen files and the upload. This node turns the
 * view model's navigation events into a stack push or into the navigateForward and
 * navigateBackward callbacks. info supplies the texts, the count and size limits, and whether a
 * back action shows.
 */
package de.lanrovo.generaldocumentuploading.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import de.lanrovo.app.R
import de.lanrovo.coreandroid.ui.FeatureButton
import de.lanrovo.coreandroid.ui.FeatureError
import de.lanrovo.coreandroid.ui.FeatureLink
import de.lanrovo.coreandroid.ui.FeatureRow
import de.lanrovo.coreandroid.ui.FeatureScreen
import de.lanrovo.coreandroid.ui.FeatureText
import de.lanrovo.coreandroid.ui.subscribeAsState
import de.lanrovo.filepickerbottomsheet.publicapi.FilePickerBottomSheetNodeFactory
import de.lanrovo.filepickerbottomsheet.publicapi.FilePickerOption
import de.lanrovo.generaldocumentuploading.GeneralDocumentsUploadingRootTarget
import de.lanrovo.generaldocumentuploading.navigation.GeneralDocumentsUploadingNavigationEvent
import de.lanrovo.generaldocumentuploading.publicapi.model.DocumentType
import de.lanrovo.generaldocumentuploading.publicapi.model.RequireDocumentInfo
import de.lanrovo.navigation.core.impl.modalstack.ModalStack
import de.lanrovo.navigation.mlp.ModalElements
import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.NavigationNode
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.navigation.node.node

/**
 * Uploads the document [info] asks for: the user adds files with the file picker and submits them;
 * navigateForward then gets the type uploaded.
 */
class GeneralDocumentsUploadingRootNode(
    context: NodeContext,
    private val info: RequireDocumentInfo,
    private val viewModelFactory: ViewModelProvider.Factory,
    private val filePickerBottomSheetNodeFactory: FilePickerBottomSheetNodeFactory,
    private val navigateForward: (DocumentType) -> Unit,
    private val navigateBackward: () -> Unit,
    private val modalStack: ModalStack<GeneralDocumentsUploadingRootTarget> =
        ModalStack(GeneralDocumentsUploadingRootTarget.Flow, context.savedState),
) : NavigationNode<GeneralDocumentsUploadingRootTarget>(context, modalStack) {

    /**
     * Obtained lazily from a ViewModelProvider owned by this node and built with viewModelFactory;
     * the first access is in onCreate.
     */
    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory)[GeneralDocumentsUploadingViewModel::class.java] }

    override fun onCreate() {
        super.onCreate()
        // Maps the view model's three events to navigation: the sheet goes onto the modal stack,
        // while a finished upload or a back press leaves this flow through the callbacks.
        viewModel.navigationEvent.consume { event ->
            when (event) {
                GeneralDocumentsUploadingNavigationEvent.ShowFilePickerBottomSheet ->
                    modalStack.push(GeneralDocumentsUploadingRootTarget.FilePickerBottomSheet)
                is GeneralDocumentsUploadingNavigationEvent.DocumentUploaded -> navigateForward(event.documentType)
                GeneralDocumentsUploadingNavigationEvent.BackNavigationProfile -> navigateBackward()
            }
        }
    }

    override fun resolve(target: GeneralDocumentsUploadingRootTarget, context: NodeContext): NavNode = when (target) {
        GeneralDocumentsUploadingRootTarget.Flow -> node(context) { modifier -> UploadScreen(modifier) }
        // The sheet always offers camera, gallery image and PDF, in that order.
        GeneralDocumentsUploadingRootTarget.FilePickerBottomSheet -> filePickerBottomSheetNodeFactory.create(
            context,
            listOf(FilePickerOption.CAMERA, FilePickerOption.IMAGE, FilePickerOption.PDF),
        ) { file ->
            modalStack.pop()
            // Pops the sheet first, then passes the file along with info, whose size and count
            // limits the view model checks.
            viewModel.onFileSelected(file, info)
        }
    }

    @Composable
    private fun UploadScreen(modifier: Modifier) {
        // UiModel() is only the starting value until the BehaviorSubject delivers its current
        // state.
        val uiModel by viewModel.uiModel.subscribeAsState(GeneralDocumentsUploadingViewModel.UiModel())
        val title = stringResource(info.titleResource)
        FeatureScreen(
            title = title,
            subtitle = info.descriptionResource?.let { stringResource(it) },
            modifier = modifier,
            onBack = viewModel::onBack.takeIf { info.showBackButton },
        ) {
            uiModel.files.forEach { file ->
                FeatureRow(file.name, subtitle = stringResource(R.string.document_upload_remove), onClick = { viewModel.onFileRemoved(file) })
            }
            // The add row disappears once the file count reaches info.maxDocumentCount. For
            // example, with a maximum of 2 it shows for 0 or 1 files.
            if (viewModel.canAddFile(info)) {
                FeatureRow(
                    stringResource(info.uploadButtonTitleResource),
                    subtitle = stringResource(info.uploadButtonSubtitleResource),
                    onClick = { viewModel.onAddFileClicked(info) },
                )
            }
            // tooLarge is set by the last rejected pick and cleared by the next accepted one; the
            // message names the limit in MB.
            if (uiModel.tooLarge) FeatureText(stringResource(R.string.document_upload_too_large, info.fileMaxSizeMB))
            if (uiModel.failed) FeatureError(stringResource(R.string.feature_error_generic))
            // Submit needs at least one file and no upload in progress; the screen title is passed
            // on as the document title.
            FeatureButton(
                stringResource(info.submitButtonTitleResource),
                enabled = uiModel.files.isNotEmpty() && !uiModel.uploading,
            ) { viewModel.onSubmit(info, title) }
            // showBackButton controls both the top back action and this cancel link, and both emit
            // the same back event.
            if (info.showBackButton) FeatureLink(stringResource(R.string.feature_cancel), onClick = viewModel::onBack)
        }
    }

    @Composable
    override fun View(modifier: Modifier) {
        ModalElements(modalStack, modifier)
    }
}
