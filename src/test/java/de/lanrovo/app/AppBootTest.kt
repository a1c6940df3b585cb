package de.lanrovo.app

import android.content.pm.PackageManager
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import de.lanrovo.app.core.LanroVoApplication
import de.lanrovo.app.ui.splash.LaunchActivity
import de.lanrovo.host.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/**
 * The app boots from its manifest on its real graph (DaggerApplicationComponent, which LanroVoApplication.onCreate
 * builds), its launcher activity is injected, and each injected activity, receiver and service of the manifest finds
 * its injector in the graph.
 */
@RunWith(AppHost::class)
class AppBootTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun bootsOnTheGraphAndInjectsTheLaunchActivity() {
        assertTrue(app is LanroVoApplication)
        val controller = Robolectric.buildActivity(LaunchActivity::class.java).create()
        val launch = controller.get()
        assertTrue(launch.googleApiAvailabilityManager.isAvailable())
        launch.preferenceRepository
        launch.waitinglistNavigator
        // A live activity stays among AppCompat's delegates: a later test's night-mode change would recreate it, and
        // its launch navigation would land in that test's screens.
        controller.destroy()
    }

    @Test
    fun everyInjectedComponentOfTheManifestHasItsInjector() {
        val injector = (app as HasAndroidInjector).androidInjector() as DispatchingAndroidInjector<*>
        val factories = DispatchingAndroidInjector::class.java.getDeclaredField("injectorFactories")
            .apply { isAccessible = true }.get(injector) as Map<*, *>
        val info = app.packageManager.getPackageInfo(
            app.packageName,
            PackageManager.GET_ACTIVITIES or PackageManager.GET_RECEIVERS or PackageManager.GET_SERVICES
        )
        val components = listOf(info.activities, info.receivers, info.services).flatMap { it.orEmpty().map { c -> c.name } }
        val injected = components.filter { name ->
            // a component is injected by the graph when it, or a class it extends, calls AndroidInjection
            generateSequence(runCatching { Class.forName(name) }.getOrNull()) { type: Class<*> -> type.superclass }
                .any { type -> callsAndroidInjection(type) }
        }
        assertTrue(injected.size > 20)
        assertEquals(emptyList<String>(), injected.filter { it !in factories.keys })
    }

    private fun callsAndroidInjection(type: Class<*>): Boolean {
        val bytes = type.getResourceAsStream("/" + type.name.replace('.', '/') + ".class")?.use { it.readBytes() } ?: return false
        return String(bytes, Charsets.ISO_8859_1).contains("dagger/android/AndroidInjection")
    }
}
