/*
 * Shows a web page in a WebView and sends the headers returned by GetAuthorizedWebViewHeaders with
 * the request. The title and URL come from intent extras. The toolbar shows a loading state from
 * onCreate until the WebView client reports that the page has finished. Without a URL nothing is
 * loaded and an IllegalStateException is logged, so the loading state stays on.
 */
package de.lanrovo.app.ui.shared.htmlscreen

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.widget.Toolbar
import de.lanrovo.app.R
import de.lanrovo.coreandroid.base.BaseActivity
import de.lanrovo.domain.interactor.order.GetAuthorizedWebViewHeaders
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_web_view.*
import timber.log.Timber

class AuthorizedWebViewActivity : BaseActivity(R.layout.activity_web_view) {

    @Inject
    lateinit var getAuthorizedWebViewHeaders: GetAuthorizedWebViewHeaders

    override val trackingScreenName: String = AuthorizedWebViewActivity::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar(app_bar.toolbar)

        app_bar.setShowingLoading(true)
        supportActionBar?.title = intent.getStringExtra("extra.string.title")
        val url = intent.getStringExtra("extra.string.url")

		// The client is set before loadUrl, so the finish callback is already in place for the
		// first page.
		webview.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
				app_bar.setShowingLoading(false)
				super.onPageFinished(view, url)
            }
        }

		if(url != null) {
			webview.loadUrl(url, getAuthorizedWebViewHeaders())
		} else {
			Timber.e(IllegalStateException("Url is null in AuthorizedWebViewActivity"))
		}
    }

    override fun setupToolbar(toolbar: Toolbar) {
        super.setupToolbar(toolbar)
        // show title
        supportActionBar?.setDisplayShowTitleEnabled(true)
    }
}
