package de.lanrovo.app.process.restore

import android.os.Bundle
import androidx.savedstate.SavedStateRegistry
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Keeps values across the death of the app's process: they are saved with the host activity's
 * state and read back when the activity is created again.
 */
@Singleton
class RestoredProcessValueSaver @Inject constructor() {

    val values: Bundle = Bundle()

    fun create(registry: SavedStateRegistry) {
        registry.consumeRestoredStateForKey(KEY)?.let { values.putAll(it) }
        registry.unregisterSavedStateProvider(KEY)
        registry.registerSavedStateProvider(KEY) { Bundle(values) }
    }

    private companion object {
        const val KEY = "de.lanrovo.app.process.restore"
    }
}
