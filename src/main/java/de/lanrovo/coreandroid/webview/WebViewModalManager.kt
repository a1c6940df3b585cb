package de.lanrovo.coreandroid.webview

import de.lanrovo.common.tooling.rx.OneShotEvent

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Opens a web page as a modal over the current screen: the main screen's node shows each request
 * from [stream] as its web view modal.
 */
@Singleton
class WebViewModalManager @Inject constructor() {
    private val requests = PublishSubject.create<OneShotEvent<WebViewArgs>>()

    val stream: Observable<OneShotEvent<WebViewArgs>> = requests

    fun openWebView(args: WebViewArgs) {
        requests.onNext(OneShotEvent(args))
    }
}
