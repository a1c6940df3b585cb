/*
 * Keeps the app's night mode in line with a stored appearance id. The constructor loads the stored
 * id into a BehaviorSubject, so new subscribers get the current type at once.
 * storeAppearanceAndUpdate applies, stores and emits a new choice, while updateAppearance
 * reapplies the stored id without emitting.
 */
package de.lanrovo.coreandroid.manager.theme

import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import de.lanrovo.coreandroid.domain.appearance.AppearanceThemeTypeUseCase
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import javax.inject.Inject

internal class ThemeManagerImpl @Inject constructor(
    private val appearanceUseCase: AppearanceThemeTypeUseCase
) : ThemeManager {

    private val appearanceSubject: BehaviorSubject<ThemeManager.AppearanceType>

    init {
        val type = appearanceType(appearanceUseCase.appearanceTypeId)
        appearanceSubject = BehaviorSubject.createDefault(type)
    }

    /**
     * The upcast hides onNext from callers, so only storeAppearanceAndUpdate emits new values.
     */
    override fun appearance() = appearanceSubject as Observable<ThemeManager.AppearanceType>

    override fun storeAppearanceAndUpdate(appearance: ThemeManager.AppearanceType) {
        updateNightMode(appearance)

        appearanceUseCase.appearanceTypeId = appearance.typeId
        appearanceSubject.onNext(appearance)
    }

    override fun updateAppearance() {
        val appearance = appearanceType(appearanceUseCase.appearanceTypeId)
        updateNightMode(appearance)
    }

    private fun updateNightMode(type: ThemeManager.AppearanceType) {
        AppCompatDelegate.setDefaultNightMode(type.typeId)
    }

    /**
     * A missing id and an id that matches no type both resolve to default.
     */
    private fun appearanceType(typeId: Int?): ThemeManager.AppearanceType {
        return if (typeId == null) {
            default
        } else {
            getStoredAppearanceType(typeId)
        }
    }

    private fun getStoredAppearanceType(typeId: Int) =
        ThemeManager.AppearanceType.fromTypeId(typeId) ?: default

    /**
     * Computed on every read: SYSTEM on API level Q (29) and above, LIGHT below that.
     */
    private val default
        get() =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) ThemeManager.AppearanceType.SYSTEM
            else ThemeManager.AppearanceType.LIGHT
}
