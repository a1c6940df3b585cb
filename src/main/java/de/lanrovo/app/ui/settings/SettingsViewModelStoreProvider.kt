/*
 * A function object that, each time it is called, returns the view model store of the activity
 * passed in at construction.
 */
package de.lanrovo.app.ui.settings

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Provide [ViewModelStore] for current Activity.
 */
private class SettingsViewModelStoreProvider(private val thisViewModels : ComponentActivity): ()-> ViewModelStore {
    override fun invoke(): ViewModelStore = thisViewModels.viewModelStore
}
