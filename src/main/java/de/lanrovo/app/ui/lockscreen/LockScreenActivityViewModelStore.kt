/*
 * Returns the given activity's view model store, read from the activity again on each call.
 */
package de.lanrovo.app.ui.lockscreen

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class LockScreenActivityViewModelStore(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
