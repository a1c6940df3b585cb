/*
 * Shows a web page on a Compose screen by embedding an Android WebView under a header bar built by
 * FeatureScreen. View resolves the url and texts against the node's resources, draws the header
 * with an optional share row, then creates the WebView and loads the page. Request headers come
 * from headers(), which reads the authorised headers from the DI registry only when isAuthorised
 * is set; share() passes resolved text to the system share chooser.
 */
package de.lanrovo.webview

import android.content.Intent
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import de.lanrovo.app.R
import de.lanrovo.coreandroid.di.DiComponentRegistry
import de.lanrovo.coreandroid.ui.FeatureRow
import de.lanrovo.coreandroid.ui.FeatureScreen
import de.lanrovo.coreandroid.ui.Text
import de.lanrovo.coreandroid.webview.DocumentType
import de.lanrovo.domain.interactor.order.GetAuthorizedWebViewHeaders
import de.lanrovo.navigation.node.Node
import de.lanrovo.navigation.node.NodeContext

/**
 * A page (or a document) from [url] in a web view, under its [title], with a back control and,
 * when [shareText] is given, a share action. An authorised page is loaded with the user's
 * authorisation headers, as the classic app's authorised web view does.
 */
class WebViewNode(
    context: NodeContext,
    private val url: Text,
    private val title: Text? = null,
    private val shareText: Text? = null,
    private val onBackClick: () -> Unit,
    private val isAuthorised: Boolean = false,
    private val documentType: DocumentType? = null,
) : Node(context) {

    /**
     * Builds a plain, unauthorised page with no title, share action or document type; onExit
     * serves as the back action.
     */
    constructor(context: NodeContext, url: Text, onExit: () -> Unit) : this(context, url = url, onBackClick = onExit)

    /** What the application's graph hands to the web view. */
    interface ParentComponent {
        val getAuthorizedWebViewHeaders: GetAuthorizedWebViewHeaders
    }

    private fun headers(): Map<String, String> =
        if (isAuthorised) {
            // single() throws unless exactly one registered component implements ParentComponent,
            // so an authorised node needs that graph in place before the page loads.
            DiComponentRegistry.components.filterIsInstance<ParentComponent>().single().getAuthorizedWebViewHeaders()
        } else {
            emptyMap()
        }

    private fun share(text: String) {
        val send = Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, text).setType("text/plain")
        // Passing null gives the chooser no custom title.
        interop.activity.startActivity(Intent.createChooser(send, null))
    }

    @Composable
    override fun View(modifier: Modifier) {
        val resources = interop.resources
        val pageUrl = url.resolve(resources)
        Column(modifier.fillMaxSize().background(Color.White)) {
            // The header text falls back from title to the document type's name, then to an empty
            // string, so with both null the header shows no text.
            FeatureScreen(
                title = title?.resolve(resources) ?: documentType?.name?.resolve(resources).orEmpty(),
                modifier = Modifier.fillMaxWidth(),
                onBack = onBackClick,
            ) {
                shareText?.let { text ->
                    FeatureRow(stringResource(R.string.web_view_share), onClick = { share(text.resolve(resources)) })
                }
            }
            // The factory runs only when the WebView is created, and there is no update block, so
            // recomposition does not reload the page or fetch the headers again.
            AndroidView(
                factory = { viewContext ->
                    WebView(viewContext).apply {
                        // Setting a WebViewClient keeps clicked links loading inside this WebView
                        // instead of handing them to another app.
                        webViewClient = WebViewClient()
                        loadUrl(pageUrl, headers())
                    }
                },
                modifier = Modifier.fillMaxSize().padding(horizontal = 0.dp),
            )
        }
    }
}
