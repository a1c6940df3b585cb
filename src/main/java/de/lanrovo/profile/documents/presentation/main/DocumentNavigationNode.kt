/*
 * Shows the document kinds as one screen with a single row, General documents; tapping it reports
 * OpenGeneralDocuments to onEvent. The node keeps no state and does not navigate itself, so the
 * caller's handler decides where the event leads.
 */
package de.lanrovo.profile.documents.presentation.main

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import de.lanrovo.coreandroid.ui.FeatureRow
import de.lanrovo.coreandroid.ui.FeatureScreen
import de.lanrovo.navigation.node.Node
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.profile.impl.R

/**
 * Events this screen reports to its caller, one object per row, so a new row needs a new case
 * here.
 */
sealed class DocumentNavigationEvent {
    data object OpenGeneralDocuments : DocumentNavigationEvent()
}

/**
 * The kinds of the customer's documents.
 */
class DocumentNavigationNode(
    context: NodeContext,
    private val onEvent: (DocumentNavigationEvent) -> Unit,
) : Node(context) {

    @Composable
    override fun View(modifier: Modifier) {
        FeatureScreen(title = stringResource(R.string.profile_documents_title), modifier = modifier) {
            FeatureRow(
                stringResource(R.string.profile_documents_general),
                subtitle = stringResource(R.string.profile_documents_general_subtitle),
                onClick = { onEvent(DocumentNavigationEvent.OpenGeneralDocuments) },
            )
        }
    }
}
