/*
 * Stand-in for the package that the kotlin-android-extensions plugin generated from layout/activity_web_view.xml (the
 * plugin is gone from Kotlin 2): each view of the layout that has an id, found by that id in the Activity's or Fragment's view.
 */
package kotlinx.android.synthetic.main.activity_web_view

import android.app.Activity
import android.webkit.WebView
import androidx.fragment.app.Fragment
import de.lanrovo.app.R
import de.lanrovo.ui.TRAppBarProgress

val Activity.app_bar: TRAppBarProgress get() = findViewById<TRAppBarProgress>(R.id.app_bar)!!
val Fragment.app_bar: TRAppBarProgress get() = requireView().findViewById<TRAppBarProgress>(R.id.app_bar)!!
val Activity.webview: WebView get() = findViewById<WebView>(R.id.webview)!!
val Fragment.webview: WebView get() = requireView().findViewById<WebView>(R.id.webview)!!
