/*
 * Activity helpers that find the content root view, keep the screen awake over the lock screen,
 * and route back presses to a lambda.
 */
package de.lanrovo.coreandroid.extensions

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentActivity

val Activity.rootView: View
    get() = findViewById(android.R.id.content)

fun Activity.keepScreenOn() {
    // From API 27 the lock-screen and turn-on behaviour are Activity methods; older levels only
    // get the show-when-locked window flag.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
        setShowWhenLocked(true)
        setTurnScreenOn(true)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    } else {
        window.addFlags(
            WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
        )
        window.addFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
    }
}

fun FragmentActivity.registerBackPressBehavior(behavior: (callback: OnBackPressedCallback) -> Unit) {
    onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // The callback is passed in so the lambda can disable or inspect it; it is tied to
            // this activity's lifecycle.
            behavior.invoke(this)
        }
    })
}
