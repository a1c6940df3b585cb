package de.lanrovo.testing

import android.app.Activity
import android.content.ComponentCallbacks2
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import de.lanrovo.app.R
import de.lanrovo.host.shownDialogs
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The app's task as Android keeps it, for tests that drive the real activities: an activity that the app starts comes
 * up on top of the one before, one that it finishes goes, and the one below comes back.
 */
class AppTask {
    private val app = RuntimeEnvironment.getApplication()
    private val stack = ArrayList<ActivityController<out Activity>>()
    private val forResult = HashSet<Intent.FilterComparison>()
    /** Activities started beneath another in one go: Android creates each when it comes to the top. */
    private val waiting = HashSet<ActivityController<out Activity>>()

    /** Other apps (a document picker, a browser), by the action that each answers: the data of its result for the app's intent. */
    val otherApps = HashMap<String, (Intent) -> Intent>()

    val top: Activity get() = stack.last().get()

    fun start(intent: Intent, beneath: Boolean = false) {
        stack.lastOrNull()?.takeUnless { it in waiting }?.pause()?.stop()
        val name = app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name
        val activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity::class.java), intent)
        stack += if (beneath) activity.also { waiting += it } else activity.setup()
    }

    /** The user leaves the app (the top screen goes, the app's UI is hidden) and comes back to it after [away]. */
    fun leaveAndReturn(away: () -> Unit) {
        stack.last().pause().stop()
        app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN)
        away()
        stack.last().restart().resume()
    }

    /** Lets the app run (its background work, the main looper, the activities it starts and finishes) until [done]. */
    fun runUntil(what: String, seconds: Int = 30, done: AppTask.() -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            while (stack.isNotEmpty()) forResult += Intent.FilterComparison((shadowOf(top).nextStartedActivityForResult ?: break).intent)
            // Robolectric hands the started activities back last first
            val started = generateSequence { shadowOf(app).nextStartedActivity }.toList().asReversed()
            started.forEachIndexed { i, intent ->
                val otherApp = otherApps[intent.action]?.takeIf { app.packageManager.resolveActivity(intent, 0) == null }
                if (otherApp == null) start(intent, beneath = i < started.lastIndex)
                else otherApp(intent).let { if (forResult.remove(Intent.FilterComparison(intent))) shadowOf(top).receiveResult(intent, Activity.RESULT_OK, it) }
            }
            for (finished in stack.filter { it.get().isFinishing }) {
                val wasTop = finished === stack.last()
                stack.remove(finished)
                (if (wasTop) finished.pause().stop() else finished).destroy()
                // one started for a result hands it to the one that started it, below it
                if (wasTop && stack.isNotEmpty() && forResult.remove(Intent.FilterComparison(finished.get().intent))) {
                    shadowOf(stack.last().get()).receiveResult(finished.get().intent, shadowOf(finished.get()).resultCode, shadowOf(finished.get()).resultIntent)
                }
                if (wasTop && stack.isNotEmpty()) stack.last().let { if (waiting.remove(it)) it.setup() else it.restart().resume() }
            }
            if (stack.isNotEmpty() && done()) return
            check(System.currentTimeMillis() < end) { "$what did not happen; the screen shows ${texts()}" }
            Thread.sleep(50)
        }
    }

    fun <T : View> view(id: Int): T? = top.findViewById(id)

    /** The top screen is made again from its saved state, as Android does when the phone turns. */
    fun recreate() {
        stack.last().recreate()
    }

    /** Enters [pin] on the top screen's PIN pad. */
    fun enterPin(pin: String) = pin.forEach {
        tap(listOf(R.id.buttonZero, R.id.buttonOne, R.id.buttonTwo, R.id.buttonThree, R.id.buttonFour, R.id.buttonFive,
            R.id.buttonSix, R.id.buttonSeven, R.id.buttonEight, R.id.buttonNine)[it - '0'])
    }

    /** Closes the screens still open, so that their work (the backend's answers they wait for) ends with the test. */
    fun close() {
        stack.lastOrNull()?.pause()?.stop()
        stack.asReversed().filter { waiting.remove(it).not() }.forEach { it.destroy() }
        stack.clear()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The top screen and each dialog that shows over it, the last shown last: one that comes while another shows (the
     * portfolio's message of the day over the invitation) leaves the other on screen.
     */
    private fun roots() = listOf(top.window.decorView) + shownDialogs(top).map { it.window!!.decorView }

    /** The texts that the top screen shows, and the dialogs over it; or those that [root] shows. */
    fun texts(root: View? = null): List<String> = (root?.let(::listOf) ?: roots()).flatMap(::shown).mapNotNull { (it as? TextView)?.text?.toString()?.takeIf(String::isNotBlank) }

    /** Taps the view [id] of the top screen. */
    fun tap(id: Int) = tap(view<View>(id)!!)

    /** Taps what shows [text], on the last dialog first. */
    fun tap(text: String) = tap(roots().reversed().flatMap(::shown).first { it is TextView && it.text.toString() == text })

    /**
     * Taps [view] as a finger does: the touch goes to the view, or to the row that holds it where the view itself takes
     * no touch, and clicks it only where it shows and is enabled.
     */
    fun tap(view: View) {
        val touched = generateSequence(view) { it.parent as? View }.firstOrNull { it.isClickable } ?: view
        check(touched.isShown && touched.isEnabled) { "$touched cannot be tapped: shown ${touched.isShown}, enabled ${touched.isEnabled}" }
        touched.performClick()
    }

    private fun shown(view: View): List<View> = if (!view.isShown) emptyList()
    else listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { shown(group.getChildAt(it)) } } ?: emptyList())
}
