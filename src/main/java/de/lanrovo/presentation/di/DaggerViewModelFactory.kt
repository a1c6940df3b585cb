/*
 * Builds ViewModels from an injected map of ViewModel classes to providers, so each ViewModel is
 * created through its provider with its dependencies.
 */
package de.lanrovo.presentation.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider

internal class DaggerViewModelFactory @Inject constructor(
    private val viewModelsMap: MutableMap<Class<out ViewModel>, Provider<ViewModel>>
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // An exact key wins; otherwise the first entry whose key is a subtype of modelClass is
        // used.
        val creator = viewModelsMap[modelClass] ?: viewModelsMap
            .entries.find { modelClass.isAssignableFrom(it.key) }?.value
        ?: throw IllegalArgumentException("Unknown ViewModel class $modelClass")

        return try {
            creator.get() as T
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }
}
