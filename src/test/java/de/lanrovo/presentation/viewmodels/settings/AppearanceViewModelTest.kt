/*
 * A Robolectric test that runs the appearance view model over the real theme manager and
 * appearance use case. The preferences repository is a dynamic proxy backed by the single
 * `storedMode` field. The stored mode starts as MODE_NIGHT_NO, and the main looper is drained once
 * after construction and once after the selection. The test then checks the selected-type
 * emissions, the stored mode and AppCompat's default night mode.
 */
package de.lanrovo.presentation.viewmodels.settings

import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate
import de.lanrovo.common.feature.domain.preferences.PreferenceRepository
import de.lanrovo.coreandroid.domain.appearance.AppearanceThemeTypeUseCase
import de.lanrovo.coreandroid.manager.theme.ThemeManager.AppearanceType
import de.lanrovo.coreandroid.manager.theme.ThemeManagerImpl
import de.lanrovo.presentation.viewmodels.settings.appearance.AppearanceViewModel
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The appearance settings screen: the chosen appearance is applied, stored and shown as selected. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppearanceViewModelTest {

    /** The stored theme mode, as the preferences hold it. */
    private var storedMode: Int? = null
    /**
     * Only the two theme-mode accessors are answered; any other preference call fails with the
     * method's name, which shows exactly which other preference the code path reached.
     */
    private val preferences = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PreferenceRepository::class.java)) { _, method, args ->
        when (method.name) {
            "getAppearanceThemeMode" -> storedMode
            "setAppearanceThemeMode" -> storedMode = args[0] as Int
            else -> error(method.name)
        }
    } as PreferenceRepository

    @Test
    fun `the chosen appearance is applied, stored and shown as selected`() {
        storedMode = AppCompatDelegate.MODE_NIGHT_NO
        val viewModel = AppearanceViewModel(ThemeManagerImpl(AppearanceThemeTypeUseCase(preferences)))
        // Subscribing before the first idle records the initial LIGHT value that is derived from
        // the stored MODE_NIGHT_NO.
        val selected = viewModel.output.selectedAppearanceType.test()
        // Idling the paused main looper runs whatever the view model and theme manager posted to
        // it.
        shadowOf(Looper.getMainLooper()).idle()

        viewModel.input.onAppearanceTypeSelected(AppearanceType.DARK)
        shadowOf(Looper.getMainLooper()).idle()

        // Exactly two emissions are expected: LIGHT from the stored mode, then DARK from the
        // selection.
        assertEquals(listOf(AppearanceType.LIGHT, AppearanceType.DARK), selected.values())
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, storedMode)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }
}
