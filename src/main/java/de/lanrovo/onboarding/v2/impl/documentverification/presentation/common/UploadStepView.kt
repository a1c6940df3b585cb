/*
 * Shared parts of the upload steps: sharedUploadViewModel fetches the SingleUploadViewModel from
 * an owner's ViewModelStore, so steps given the same owner see the same files and upload state.
 * UploadStepView draws one step from that state for its mode: an add row when no file is chosen,
 * otherwise the file's name, a remove row and a continue button. What remove, continue and retry
 * do is left to each caller.
 */
package de.lanrovo.onboarding.v2.impl.documentverification.presentation.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import de.lanrovo.app.R
import de.lanrovo.coreandroid.ui.FeatureButton
import de.lanrovo.coreandroid.ui.FeatureError
import de.lanrovo.coreandroid.ui.FeatureLink
import de.lanrovo.coreandroid.ui.FeatureRow
import de.lanrovo.coreandroid.ui.FeatureScreen
import de.lanrovo.onboarding.v2.impl.documentverification.presentation.SharedViewModel
import de.lanrovo.onboarding.v2.impl.documentverification.presentation.SingleUploadViewModel
import java.io.File

/**
 * The document upload's view model, held by [this] node (the upload's parent).
 */
fun ViewModelStoreOwner.sharedUploadViewModel(): SharedViewModel = (
    if (this is HasDefaultViewModelProviderFactory) {
        // Both branches look the view model up by class in the owner's store, so later calls with
        // the same owner return the instance already created.
        ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)
    } else {
        ViewModelProvider(this)
    }
    )[SingleUploadViewModel::class.java]

/**
 * One picture or file of the upload: add it (with the file picker), remove it, go on.
 */
@Composable
fun UploadStepView(
    title: String,
    mode: DocumentUploadMode,
    viewModel: SharedViewModel,
    modifier: Modifier,
    onRemove: () -> Unit,
    onContinue: (File) -> Unit,
    onRetry: () -> Unit,
) {
    val state by viewModel.uploadState.collectAsState()
    val file = state.files[mode]
    FeatureScreen(title = title, modifier = modifier) {
        if (file == null) {
            // Adding goes straight to the view model, which emits OpenFilePicker for this mode.
            FeatureRow(stringResource(R.string.onboarding_upload_add_file), onClick = { viewModel.onAddFileClicked(mode) })
        } else {
            FeatureRow(file.name, subtitle = stringResource(R.string.document_upload_remove), onClick = onRemove)
            // Disabled while an upload runs; the file passed on is the one shown for this mode.
            FeatureButton(stringResource(R.string.feature_continue), enabled = !state.uploading) { onContinue(file) }
        }
        if (state.failed) {
            FeatureError(stringResource(R.string.feature_error_generic))
            FeatureLink(stringResource(R.string.feature_retry), onClick = onRetry)
        }
    }
}
