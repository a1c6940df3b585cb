package de.lanrovo.coreandroid.keyboard

import android.app.Activity
import android.view.WindowManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Lets the soft keyboard resize the activity's window while it is created, so text fields of the
 * Compose screens stay above the keyboard.
 */
class KeyboardObserver(private val activity: Activity) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        @Suppress("DEPRECATION")
        activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }
}
