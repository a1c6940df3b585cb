/*
 * Defines the appearance contract and its three types. Each type's typeId is an AppCompatDelegate
 * night-mode constant, so the same Int can be stored and passed to the night-mode setter.
 */
package de.lanrovo.coreandroid.manager.theme

import androidx.appcompat.app.AppCompatDelegate
import io.reactivex.rxjava3.core.Observable

interface ThemeManager {
    fun appearance(): Observable<AppearanceType>

    fun storeAppearanceAndUpdate(appearance: AppearanceType)

    fun updateAppearance()

    enum class AppearanceType(val typeId: Int) {
        SYSTEM(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM), // = -1
        DARK(AppCompatDelegate.MODE_NIGHT_YES),
        LIGHT(AppCompatDelegate.MODE_NIGHT_NO);

        companion object {
            /**
             * Scans every constant and returns null when nothing matches, for example for 5, so
             * the caller must choose the fallback.
             */
            internal fun fromTypeId(typeId: Int): AppearanceType? {
                values().forEach { type ->
                    if (type.typeId == typeId) return type
                }
                return null
            }
        }
    }
}
