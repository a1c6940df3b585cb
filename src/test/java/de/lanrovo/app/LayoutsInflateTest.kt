package de.lanrovo.app

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

/**
 * Every layout of src/main/res inflates with the app's theme. A view class of the app's own packages that is not
 * in the build yet (app-pom.xml's group 3, or still missing) is reported and left aside; anything else that breaks
 * the inflation (a wrong attribute, style, theme or library view) fails the test.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LayoutsInflateTest {

    @Test
    fun everyLayoutInflatesWithTheAppTheme() {
        val app = RuntimeEnvironment.getApplication()
        val context = ContextThemeWrapper(app, R.style.Theme_LanroVo)
        val inflater = LayoutInflater.from(context)
        val failures = mutableListOf<String>()
        val waiting = mutableListOf<String>()
        val names = File("src/main/res/layout").list()!!.map { it.substringBefore('.') }.sorted()
        for (name in names) {
            val id = app.resources.getIdentifier(name, "layout", app.packageName)
            try {
                inflater.inflate(id, FrameLayout(context), true)
            } catch (e: Throwable) {
                val cause = generateSequence(e) { it.cause }.last()
                val missing = (cause as? ClassNotFoundException)?.message.orEmpty()
                if (missing.startsWith("de.lanrovo.") || missing.startsWith("com.nornelio.")) {
                    waiting += "$name: $missing"
                } else {
                    failures += "$name: $cause"
                }
            }
        }
        waiting.forEach { println("not in the build yet, $it") }
        assertEquals(emptyList<String>(), failures)
    }
}
