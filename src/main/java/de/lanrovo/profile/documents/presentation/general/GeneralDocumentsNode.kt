/*
 * Lists the document center's documents and opens one in an app chosen by the customer. onCreate
 * injects the view model factory from DocumentComponent, then asks the view model to load. View
 * subscribes to the document list and shows a loading screen until the first list arrives, then
 * one row per document. back is the header's back action.
 */
package de.lanrovo.profile.documents.presentation.general

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import de.lanrovo.coreandroid.ui.FeatureLoading
import de.lanrovo.coreandroid.ui.FeatureRow
import de.lanrovo.coreandroid.ui.FeatureScreen
import de.lanrovo.coreandroid.ui.subscribeAsState
import de.lanrovo.domain.model.user.DocumentCenterDocument
import de.lanrovo.navigation.node.Node
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.presentation.viewmodels.settings.documentcenter.DocumentCenterViewModel
import de.lanrovo.profile.documents.di.DocumentComponent
import de.lanrovo.coreandroid.di.AppDiHolder
import de.lanrovo.profile.impl.R
import javax.inject.Inject

/**
 * The documents of the document center (terms, contracts, information sheets); one opens in an
 * app that can show it.
 */
class GeneralDocumentsNode(
    context: NodeContext,
    private val back: () -> Unit,
) : Node(context) {

    /**
     * Set by inject in onCreate; viewModel reads it on first use.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Lazy, so the view model is built on first use, after inject has set the factory.
     * ViewModelProvider returns the same instance for this owner while it lives.
     */
    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory)[DocumentCenterViewModel::class.java] }

    override fun onCreate() {
        // Must run before super.onCreate and before viewModel is read below; otherwise the
        // lateinit factory throws.
        AppDiHolder.components.filterIsInstance<DocumentComponent.ParentComponent>().single()
            .documentComponentFactory.create().inject(this)
        super.onCreate()
        viewModel.input.loadData()
    }

    private fun open(document: DocumentCenterDocument) {
        // ACTION_VIEW with the document's url and content type, wrapped in a chooser titled with
        // the document's name.
        val view = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(document.url), document.contentType)
        interop.activity.startActivity(Intent.createChooser(view, document.title))
    }

    @Composable
    override fun View(modifier: Modifier) {
        // remember keeps the same Observable across recompositions, so subscribeAsState does not
        // subscribe again. null marks that no list has arrived yet.
        val documents by remember { viewModel.output.getDocumentList() }.subscribeAsState(null)
        // A null value shows FeatureLoading and returns; an empty list shows the screen with no
        // rows.
        val list = documents ?: return FeatureLoading(modifier)
        FeatureScreen(title = stringResource(R.string.profile_documents_general), modifier = modifier, onBack = back) {
            list.forEach { document -> FeatureRow(document.title, subtitle = document.description, onClick = { open(document) }) }
        }
    }
}
