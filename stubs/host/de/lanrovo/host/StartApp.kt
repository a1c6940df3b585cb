// The start command (host side; the README's "Start the app"): boots the app in its host (AppHost: the backend
// stand-in, the manifest's Application), starts the manifest's launcher activity, and follows the activities that the
// app starts and finishes, as Android's task would. For each screen that it reaches it prints the visible texts (of
// views and of Compose nodes, and of a dialog on top) and saves a PNG into target/screens. Optional steps, in
// -Dsteps="tap:Text;tap:#view_id;type:some text;back", are taken one after another, each followed by the screen it
// leads to. Run by `mvn -o -Pstart verify`; not a test of the app's jobs, and outside the normal test run.
package de.lanrovo.host

import android.app.Activity
import android.app.Dialog
import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.ComponentCallbacks2
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.provider.MediaStore
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import de.lanrovo.host.backend.BackendStandIn
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.math.BigDecimal
import java.time.Duration

@RunWith(AppHost::class)
class StartApp {

    private val app get() = RuntimeEnvironment.getApplication()
    private val stack = ArrayList<ActivityController<out Activity>>()
    private val stopped = HashSet<ActivityController<out Activity>>()
    /** Activities started beneath another in one go: Android creates each when it comes to the top. */
    private val waiting = HashSet<ActivityController<out Activity>>()
    /** The intents of the activities started for a result, which hand it to their starter when they finish. */
    private val forResult = HashSet<Intent.FilterComparison>()
    private val screens = File(System.getProperty("screens", "target/screens"))
    private var shown = 0
    private var logged = 0
    /** The real time up to which the app's clock (the main looper's) has run. */
    private var clock = System.currentTimeMillis()
    /** Other apps' actions that hand back a picture or a document (the camera's, the gallery's, the files'). */
    private val pickers = setOf(MediaStore.ACTION_IMAGE_CAPTURE, Intent.ACTION_PICK, Intent.ACTION_GET_CONTENT, Intent.ACTION_OPEN_DOCUMENT)
    /** A request of a picture or a document that waits for the other app, and the file that it hands back (file:PATH). */
    private var picking: Intent? = null
    private var given: File? = null

    @Test
    fun start() {
        screens.mkdirs()
        say("application ${app.javaClass.name}" +
            if (AppHost.appInBuild()) "" else " (${AppHost.APPLICATION} or its graph is not in the build yet)")
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("the manifest names no launcher activity")
        if (!open(launch)) return
        show()
        settle()
        val steps = System.getProperty("steps", "").split(';').map { it.trim() }.filter { it.isNotEmpty() }
        for (step in steps) {
            say("step: $step")
            val (verb, argument) = step.split(':', limit = 2).let { it[0].trim() to it.getOrElse(1) { "" } }
            when (verb) {
                "tap" -> tap(argument)
                "type" -> type(typed(argument))
                "clear" -> type(null)
                "back" -> dialog()?.onBackPressed() ?: top()?.onBackPressed() ?: say("no screen to go back from")
                "scroll" -> scroll(argument.trim() == "up")
                "allow", "deny" -> permissions(verb == "allow")
                "link" -> app.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(typed(argument)))
                    .addCategory(Intent.CATEGORY_BROWSABLE).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                "push" -> push(argument)
                "notification" -> notification()
                "away" -> away(argument.toLong())
                "wait" -> Unit
                "bank" -> bank(argument)
                "agent" -> agent(argument)
                "camera" -> camera(File(argument))
                "file" -> file(File(argument))
                "open" -> app.startActivity(Intent().setClassName(app, argument).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                else -> error("unknown step $step (tap:text, tap:#id, type:text, type:{sms}, type:{puk}, clear, back, scroll, scroll:up, allow, deny, " +
                    "link:URI, link:{email}, push:KEY=VALUE,..., notification, away:SECONDS, wait:SECONDS, bank:approve, bank:address, " +
                    "bank:deposit:AMOUNT, bank:fourthline, agent:answer, agent:tan, agent:hangup, camera:FILE, file:PATH, open:CLASS)")
            }
            settle(if (verb == "wait") argument.trim().toLong() * 1000 else 0)
        }
        say("${shown} screen(s); screenshots in ${screens.path}")
    }

    /**
     * Starts the activity that [intent] names inside the app, on top of the current one, its flags shaping the stack
     * as Android's task does: NEW_TASK with CLEAR_TASK ends every activity before, CLEAR_TOP those above one of its
     * class (and that one too, unless SINGLE_TOP), and SINGLE_TOP hands the intent to one of its class on top. One
     * started [beneath] the next one of the same go waits, uncreated, until it comes to the top.
     */
    private fun open(intent: Intent, beneath: Boolean = false): Boolean {
        val info = app.packageManager.resolveActivity(intent, 0)?.activityInfo
        if (info == null || info.packageName != app.packageName) {
            say("leaves the app: $intent")
            if (intent.action in pickers && Intent.FilterComparison(intent) in forResult) picking = intent
            return picked()
        }
        val type = try {
            Class.forName(info.name).asSubclass(Activity::class.java)
        } catch (e: ClassNotFoundException) {
            say("${info.name} is not in the build yet")
            return false
        }
        val flags = intent.flags
        val singleTop = flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0
        val kept = when {
            flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0 && flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0 -> 0
            flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0 -> stack.indexOfLast { it.get().javaClass == type }
                .let { if (it < 0) stack.size else if (singleTop) it + 1 else it }
            else -> stack.size
        }
        val cleared = stack.drop(kept)
        val reused = stack.getOrNull(kept - 1)?.takeIf { singleTop && it.get().javaClass == type }
        if (reused == null) {
            stack.lastOrNull()?.takeIf { it !in waiting && stopped.add(it) }?.pause()?.stop()
            // only the activity at the bottom of the stack (of those not finishing) is its task's root
            val root = stack.take(kept).all { it.get().isFinishing }
            val controller = Robolectric.buildActivity(type, intent).also { shadowOf(it.get()).setIsTaskRoot(root) }
            stack += if (beneath) controller.also { waiting += it } else controller.setup()
        }
        cleared.forEach(::destroy)
        reused?.newIntent(intent)
        return true
    }

    /** Ends an activity of the stack (paused and stopped first, where it still runs; one still waiting never ran) and takes it off. */
    private fun destroy(controller: ActivityController<out Activity>) {
        when {
            waiting.remove(controller) -> {}
            stopped.remove(controller) -> controller.destroy()
            else -> controller.pause().stop().destroy()
        }
        stack.remove(controller)
        stack.firstOrNull()?.let { shadowOf(it.get()).setIsTaskRoot(true) }
    }

    /** Takes a finished activity off the stack; one started for a result hands it to the one below, which started it. */
    private fun finished(controller: ActivityController<out Activity>) {
        val wasTop = controller === stack.last()
        destroy(controller)
        val activity = controller.get()
        if (wasTop && stack.isNotEmpty() && forResult.remove(Intent.FilterComparison(activity.intent))) {
            shadowOf(stack.last().get()).receiveResult(activity.intent, shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
        }
    }

    private fun top(): Activity? = stack.lastOrNull()?.get()

    /**
     * Lets the app run (its background work, the main looper, the frames) until the screen holds still, and at least
     * [wait] milliseconds, following the activities that it starts and finishes; then shows the screen. The app's
     * clock runs with real time.
     */
    private fun settle(wait: Long = 0) {
        // frames come when the clock reaches them, as a display's do, instead of each frame moving the clock on
        ShadowChoreographer.setPaused(true)
        var last = ""
        var stillSince = System.currentTimeMillis()
        val waited = System.currentTimeMillis() + wait
        val end = waited + Integer.getInteger("settle.ms", 20000)
        while (System.currentTimeMillis() < end) {
            tick()
            Thread.sleep(50)
            printLog()
            var moved = false
            generateSequence { top()?.let { shadowOf(it).nextStartedActivityForResult } }.forEach { forResult += Intent.FilterComparison(it.intent) }
            // Robolectric hands the started activities back last first
            val started = generateSequence { shadowOf(app).nextStartedActivity }.toList().asReversed()
            started.forEachIndexed { i, next -> moved = open(next, beneath = i < started.lastIndex) || moved }
            for (controller in stack.filter { it.get().isFinishing }) {
                finished(controller)
                moved = true
            }
            if (moved) {
                stack.lastOrNull()?.let { if (waiting.remove(it)) it.setup() else if (stopped.remove(it)) it.restart().resume() }
                stillSince = System.currentTimeMillis()
                continue
            }
            val now = texts().joinToString("\n")
            // still for two seconds of real time: the app's timers (a launch delay, a debounce) run on real threads
            if (now != last) {
                last = now
                stillSince = System.currentTimeMillis()
            } else if (System.currentTimeMillis() - stillSince >= 2000 && System.currentTimeMillis() >= waited) break
        }
        show()
    }

    /** Runs the app's clock (the main looper's) on to the real time, and what falls due on the way. */
    private fun tick() {
        val now = System.currentTimeMillis()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - clock))
        clock = now
    }

    /** The dialog that shows on the top screen, the last one shown. */
    private fun dialog(): Dialog? = shownDialogs(top()).lastOrNull()

    private fun roots(): List<View> = listOfNotNull(top()?.window?.decorView, dialog()?.window?.decorView)

    private fun texts(): List<String> = roots().flatMap { root -> views(root).flatMap(::textsOf) }

    private fun views(root: View): List<View> =
        if (!root.isShown) emptyList()
        else listOf(root) + ((root as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    private fun textsOf(view: View): List<String> = when (view) {
        is RootForTest -> nodes(view.semanticsOwner.rootSemanticsNode).mapNotNull { node ->
            node.config.getOrNull(SemanticsProperties.EditableText)?.text?.let { "[${it}]" }
                ?: node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }?.takeIf { it.isNotBlank() }
                ?: node.takeIf { it.config.getOrNull(SemanticsActions.OnClick) != null }?.let { tagOf(it) }
        }
        is EditText -> listOf("${idOf(view)}[${view.text.ifEmpty { view.hint ?: "" }}]")
        is TextView -> view.text.takeIf { it.isNotBlank() }?.let { listOf(idOf(view) + it.toString().replace('\n', ' ')) } ?: tappable(view)
        else -> tappable(view)
    }

    /** A view that can be tapped and shows no text (an icon button), by its #id and (its description); else none. */
    private fun tappable(view: View): List<String> =
        if (!view.isClickable || views(view).any { it is TextView && it.text.isNotBlank() }) emptyList()
        else listOf(idOf(view) + (view.contentDescription?.let { "($it)" } ?: "")).map(String::trim).filter(String::isNotEmpty)

    /** A Compose node that can be tapped and shows no text, by its #test tag or (its description). */
    private fun tagOf(node: SemanticsNode): String? =
        node.config.getOrNull(SemanticsProperties.TestTag)?.let { "#$it" }
            ?: node.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ")?.let { "($it)" }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::nodes)

    private fun idOf(view: View): String =
        if (view.id == View.NO_ID) "" else runCatching { "#" + view.resources.getResourceEntryName(view.id) + " " }.getOrDefault("")

    /** Prints the screen on top and saves its PNG. */
    private fun show() {
        val activity = top() ?: return say("no screen is open")
        shown++
        val name = "%02d-%s".format(shown, activity.javaClass.simpleName)
        say("screen $name" + (dialog()?.let { " with ${it.javaClass.simpleName} on top" } ?: ""))
        texts().forEach { println("    $it") }
        if (System.getProperty("robolectric.graphicsMode") != "NATIVE") return println("    (no screenshot: Robolectric ships no native graphics for this machine)")
        roots().forEachIndexed { index, root ->
            if (root.width == 0 || root.height == 0) return@forEachIndexed
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val file = File(screens, name + (if (index == 0) "" else "-dialog") + ".png")
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("    (${file.path})")
        }
    }

    /**
     * Taps the enabled view or Compose node that shows [target] (its text, #id or description), on a dialog first. A
     * text field that can take the focus takes it, as a touch gives it, so that the next `type:` goes into it.
     */
    private fun tap(target: String) {
        var disabled = false
        for (root in roots().reversed()) {
            for (view in views(root).reversed()) {
                if (view is RootForTest) {
                    // the screens of a back stack stay composed under the top one, which is composed last and covers them
                    val clicked = nodes(view.semanticsOwner.rootSemanticsNode).filter { matches(it, target) }
                        .mapNotNull { node -> generateSequence(node) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null } }
                        .lastOrNull()
                    if (clicked != null && SemanticsProperties.Disabled in clicked.config) disabled = true
                    else if (clicked != null) {
                        clicked.config[SemanticsActions.OnClick].action?.invoke()
                        return
                    }
                } else if (target.startsWith("#") && idOf(view).trim() == target ||
                    view is TextView && view.text.toString().trim().equals(target.trim(), ignoreCase = true) ||
                    view.contentDescription?.toString()?.trim().equals(target.trim(), ignoreCase = true)
                ) {
                    val clicked = generateSequence(view) { it.parent as? View }.firstOrNull { it.isClickable } ?: view
                    if (!clicked.isEnabled) disabled = true
                    else {
                        // a touch gives a text field the focus first; once it has the focus, it clicks
                        if (!clicked.isFocusableInTouchMode || clicked.isFocused || !clicked.requestFocus()) clicked.performClick()
                        return
                    }
                }
            }
        }
        if (disabled) say("\"$target\" is disabled: not tapped") else error("nothing to tap shows \"$target\"")
    }

    private fun matches(node: SemanticsNode, target: String): Boolean =
        node.config.getOrNull(SemanticsProperties.Text)?.any { it.text.trim().equals(target.trim(), ignoreCase = true) } == true ||
            node.config.getOrNull(SemanticsProperties.TestTag) == target.removePrefix("#") ||
            node.config.getOrNull(SemanticsProperties.ContentDescription)?.any { it.trim().equals(target.trim(), ignoreCase = true) } == true

    /**
     * A swipe on the top screen (a dialog on it first): its scrolling view, the outermost that can go that way, moves
     * by its own height, down the page (or [up]).
     */
    private fun scroll(up: Boolean) {
        val sign = if (up) -1 else 1
        for (root in roots().reversed()) for (view in views(root)) {
            if (view is RootForTest) {
                val node = nodes(view.semanticsOwner.rootSemanticsNode).firstOrNull { node ->
                    node.config.getOrNull(SemanticsActions.ScrollBy) != null &&
                        node.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange)?.let { if (up) it.value() > 0 else it.value() < it.maxValue() } == true
                }
                if (node != null) {
                    node.config[SemanticsActions.ScrollBy].action?.invoke(0f, sign * node.size.height.toFloat())
                    return
                }
            } else if (view.canScrollVertically(sign)) {
                if (view is AbsListView) view.scrollListBy(sign * view.height) else view.scrollBy(0, sign * view.height)
                return
            }
        }
        say("nothing to scroll " + if (up) "up" else "down")
    }

    /** Types [text] at the end of the focused (or first) text field, or (null) deletes its text as the delete key does. */
    private fun type(text: String?) {
        val focused = roots().firstNotNullOfOrNull { it.findFocus() as? EditText }
        val field = focused ?: roots().flatMap(::views).filterIsInstance<EditText>().firstOrNull()
        if (field != null) {
            field.requestFocus()
            if (text != null) return field.append(text)
            field.setSelection(field.length())
            // the delete key takes the character before the cursor, held down until none is left
            while (field.length() > 0) {
                val before = field.length()
                field.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                field.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL))
                if (field.length() >= before) return say("the field's text cannot be deleted")
            }
            return
        }
        for (root in roots()) for (view in views(root).filterIsInstance<RootForTest>()) {
            val nodes = nodes(view.semanticsOwner.rootSemanticsNode)
            val node = nodes.firstOrNull { it.config.getOrNull(SemanticsProperties.Focused) == true && it.config.getOrNull(SemanticsActions.SetText) != null }
                ?: nodes.firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null }
            val old = node?.config?.getOrNull(SemanticsProperties.EditableText)?.text ?: ""
            node?.config?.getOrNull(SemanticsActions.SetText)?.action?.invoke(AnnotatedString(if (text == null) "" else old + text))?.let { return }
        }
        error("no text field to type into")
    }

    private fun standIn() = BackendStandIn.start()

    /** The last account that the stand-in opened: the customer's (-Dcustomer) or the one that the run registered. */
    private fun account() = synchronized(standIn().bank) { standIn().bank.accounts.values.lastOrNull() } ?: error("the stand-in holds no account")

    /**
     * What the phone's owner reads elsewhere: {sms} the code of the last SMS that the stand-in texted, {puk} the PUK of the
     * last account's letter, {email} the link of the last e-mail that it sent.
     */
    private fun typed(text: String): String = when (text) {
        "{sms}" -> standIn().log.lines.lastOrNull { it.startsWith("SMS to ") }?.substringAfter(": ")?.let { Regex("[0-9]+").find(it)?.value }
            ?: error("the stand-in has texted no code")
        "{puk}" -> synchronized(standIn().bank) { account().puk }
        "{email}" -> standIn().log.lines.lastOrNull { it.startsWith("email to ") && "://" in it }?.substringAfterLast(' ')
            ?: error("the stand-in has e-mailed no link")
        else -> text
    }

    /** Android's permission dialog, answered for the permissions that an open screen asked for (granted or denied). */
    private fun permissions(allow: Boolean) {
        val activity = stack.map { it.get() }.lastOrNull { ReflectionHelpers.getField<Boolean>(it, "mHasCurrentPermissionsRequest") }
            ?: return say("no permission dialog is shown")
        val asked = shadowOf(activity).lastRequestedPermission
        if (allow) shadowOf(app).grantPermissions(*asked.requestedPermissions)
        say((if (allow) "allowed " else "denied ") + asked.requestedPermissions.joinToString())
        val results = IntArray(asked.requestedPermissions.size) {
            if (allow) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        }
        // the dialog's result, as Android hands it to the activity that asked
        shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", asked.requestCode, Activity.RESULT_OK, Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked.requestedPermissions)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results))
    }

    private fun notifications() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    /** A push message with [data] (KEY=VALUE,...) reaches the app's messaging service as Firebase delivers one; prints the notification posted. */
    private fun push(data: String) {
        val bundle = Bundle()
        data.split(',').filter { it.isNotBlank() }.forEach { bundle.putString(it.substringBefore('=').trim(), it.substringAfter('=', "")) }
        // Firebase marks a message that carries a notification
        if (bundle.keySet().any { it.startsWith("gcm.notification.") }) bundle.putString("gcm.n.e", "1")
        val service = app.packageManager.queryIntentServices(Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0)
            .firstOrNull()?.serviceInfo?.name ?: error("the manifest names no messaging service")
        val before = notifications().toSet()
        val messaging = Robolectric.buildService(Class.forName(service).asSubclass(Service::class.java)).create().get()
        (messaging as FirebaseMessagingService).onMessageReceived(RemoteMessage(bundle))
        val posted = notifications().filter { it !in before }
        if (posted.isEmpty()) say("no notification posted")
        posted.forEach { say("notification: ${shadowOf(it).contentTitle}: ${it.extras.getCharSequence(Notification.EXTRA_BIG_TEXT) ?: shadowOf(it).contentText}") }
    }

    /** Taps the last notification shown: its content intent. */
    private fun notification() {
        val last = notifications().lastOrNull() ?: return say("no notification is shown")
        last.contentIntent?.send() ?: say("the notification opens nothing")
    }

    /** The user leaves the app (the screen stops, the app's UI is hidden) and comes back after [seconds]. */
    private fun away(seconds: Long) {
        val controller = stack.lastOrNull() ?: return say("no screen is open")
        controller.pause().stop()
        app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN)
        Thread.sleep(seconds * 1000)
        controller.restart().resume()
    }

    /**
     * The bank's part: its review of the last account (approve), a transfer that reaches its cash (deposit:AMOUNT), or
     * its choice of Fourthline for the account's identification (fourthline).
     */
    private fun bank(action: String) {
        when {
            action == "approve" -> standIn().approve(account().phone)
            action == "address" -> standIn().wantProofOfAddress(account().phone)
            action.startsWith("deposit:") -> standIn().deposit(account().phone, BigDecimal(action.removePrefix("deposit:")))
            action == "fourthline" -> synchronized(standIn().bank) { account().kycProvider = "fourthline" }
            else -> error("unknown bank step $action (bank:approve, bank:address, bank:deposit:AMOUNT, bank:fourthline)")
        }
    }

    /** The video ident agent's part of the WebID call of the last account that started one. */
    private fun agent(action: String) {
        val id = synchronized(standIn().bank) { standIn().bank.accounts.values.lastOrNull { it.kycActionId != null }?.kycActionId }
            ?: error("no WebID identification was started")
        when (action) {
            "answer" -> standIn().webId.answerCall(id)
            "tan" -> standIn().webId.sendTan(id)
            "hangup" -> standIn().webId.hangUp(id)
            else -> error("unknown agent step $action (agent:answer, agent:tan, agent:hangup)")
        }
    }

    /** The picture that the phone's cameras see from now on. */
    private fun camera(picture: File) {
        PhoneCamera.picture = picture.takeIf { it.isFile } ?: error("no picture $picture")
    }

    /** Gives the file that the other app (the camera, the gallery, the files) hands back: to the request waiting for it, or else the next. */
    private fun file(file: File) {
        given = file.takeIf { it.isFile } ?: error("no file $file")
        if (picking == null) say("the next request of a picture or a document gets $file")
        picked()
    }

    /**
     * Hands the given file, as the other app does, to the activity that asked it for a picture or a document: the camera
     * app writes it into the media store entry that the request names, the gallery and the files answer with its Uri.
     */
    private fun picked(): Boolean {
        val request = picking ?: return false
        val file = given ?: return false
        picking = null
        given = null
        val camera = request.action == MediaStore.ACTION_IMAGE_CAPTURE
        // the camera app answers with no data: the picture is in the entry that the request names
        val output = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)
        if (camera && output != null) shadowOf(app.contentResolver).registerInputStreamSupplier(output) { file.inputStream() }
        val data = if (camera) null else Intent().setData(Uri.fromFile(file))
        say("${request.action} hands back $file")
        forResult.remove(Intent.FilterComparison(request))
        shadowOf(top()).receiveResult(request, Activity.RESULT_OK, data)
        return true
    }

    /** The app's warnings and errors, as the device's log would show them. */
    private fun printLog() {
        val logs = ShadowLog.getLogs()
        while (logged < logs.size) {
            val item = logs[logged++]
            if (item.type >= Log.WARN) {
                println("  log ${item.tag}: ${item.msg}" + (item.throwable?.let { " ($it)" } ?: ""))
            }
        }
    }

    private fun say(line: String) = println("[start] $line")
}

/** The dialogs that show on [activity], the last shown last (a dialog of a screen below lies under that screen). */
fun shownDialogs(activity: Activity?): List<Dialog> = ShadowDialog.getShownDialogs()
    .filter { dialog -> dialog.isShowing && generateSequence(dialog.context) { (it as? ContextWrapper)?.baseContext }.any { it === activity } }
