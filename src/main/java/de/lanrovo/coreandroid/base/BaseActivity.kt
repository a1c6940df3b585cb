/*
 * Sets up the shared lifecycle of every screen. onCreate renders the environment overlay. onStart
 * calls the registerSubscriptions hook, where subclasses subscribe through the observe and consume
 * helpers; these deliver on the main thread, log errors with Timber and collect their Disposables
 * in one CompositeDisposable that onStop clears. onResume tracks the screen under
 * trackingScreenName and, when checkVersions is true, runs versionCheck. versionCheck may assign a
 * mandatory outdated dialog or a dismissible reminder to infoDialog, whose delegate shows each
 * accepted dialog.
 */
package de.lanrovo.coreandroid.base

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.util.DisplayMetrics
import android.view.MenuItem
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import dagger.android.support.DaggerAppCompatActivity
import de.lanrovo.common.feature.domain.environment.GetEnvironmentUseCase
import de.lanrovo.common.feature.domain.error.ErrorDialogType
import de.lanrovo.common.feature.domain.version.VersionCheckUseCase
import de.lanrovo.common.feature.domain.version.toVersionNumber
import de.lanrovo.common.tooling.rx.Consumable
import de.lanrovo.coreandroid.ErrorDialogCreator
import de.lanrovo.coreandroid.R
import de.lanrovo.coreandroid.extensions.DialogButtonTextColor
import de.lanrovo.coreandroid.extensions.createClientVersionOutdatedDialog
import de.lanrovo.coreandroid.extensions.description
import de.lanrovo.coreandroid.extensions.headline
import de.lanrovo.coreandroid.extensions.icon
import de.lanrovo.coreandroid.extensions.negativeButton
import de.lanrovo.coreandroid.extensions.negativeButtonColor
import de.lanrovo.coreandroid.extensions.openPlayStore
import de.lanrovo.coreandroid.extensions.positiveButton
import de.lanrovo.coreandroid.tracking.TrackingManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.plusAssign
import java.util.Date
import javax.inject.Inject
import javax.inject.Named
import kotlin.properties.Delegates
import timber.log.Timber

/**
 * Base activity of the app. It provides helpers for Rx subscriptions, the toolbar,
 * screen tracking and the app version checks with their update dialogs.
 */
abstract class BaseActivity : DaggerAppCompatActivity {

    @Inject
    internal lateinit var getEnvironmentUseCase: GetEnvironmentUseCase

    @Inject
    internal lateinit var trackingManager: TrackingManager

    @Inject
    internal lateinit var versionCheckUseCase: VersionCheckUseCase

    @Named("appPackageName")
    @Inject
    internal lateinit var appPackageName: String

    @Named("appVersionName")
    @Inject
    internal lateinit var appVersion: String

    // a new dialog is only taken and shown while no other info dialog is showing
    var infoDialog: Dialog? by Delegates.vetoable(null) { _, old, new ->
        if (old?.isShowing == true)
            // Returning false keeps the old dialog, so a new dialog is neither stored nor shown
            // and is lost. While a dialog is showing, even assigning null is rejected.
            return@vetoable false
        new?.show()
        return@vetoable true
    }

    /**
     * Cleared rather than disposed in onStop, so the same container can take new subscriptions
     * after the next onStart.
     */
    protected val disposables = CompositeDisposable()

    /**
     * Subclasses override this with false to skip the version checks in onResume.
     */
    protected open val checkVersions: Boolean = true

    constructor() : super()
    constructor(contentLayoutId: Int) : super(contentLayoutId)

    /**
     * Builds the dialog without showing it; assigning it to infoDialog shows it. Both buttons
     * record recommendedVersionLastSeen, which versionCheck reads to throttle the reminder.
     */
    private fun BaseActivity.showUpdateReminder(): Dialog {

        val dialog = Dialog(this, R.style.ThemeOverlay_TR_Dialog)

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        dialog.setContentView(R.layout.dialog_base_template)

        dialog.setCanceledOnTouchOutside(false)

        dialog.icon(R.drawable.ic_dialog_info)
        dialog.headline(getString(R.string.update_info_title))
        dialog.description(getString(R.string.update_info_msg))

        dialog.positiveButton(getString(R.string.update_info_positive_button)) {

            // The time is stored before the store opens, so the reminder stays hidden when the
            // user comes back within a day.
            versionCheckUseCase.recommendedVersionLastSeen = Date().time

            this@BaseActivity.openPlayStore(appPackageName)

            it.dismiss()
        }

        dialog.negativeButton(getString(R.string.update_info_negative_button)) {

            versionCheckUseCase.recommendedVersionLastSeen = Date().time

            it.dismiss()
        }

        dialog.negativeButtonColor(DialogButtonTextColor.Secondary)

        val metrics = DisplayMetrics()
        val contextDialog = dialog.context
        val displayWidth =
            (contextDialog
                .getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                .let { windowManager ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        // From API 30 on, the current window bounds give the width. Older versions
                        // fill metrics from the default display.
                        windowManager.currentWindowMetrics.bounds.width()
                    } else {
                        windowManager.defaultDisplay.getMetrics(metrics)
                        metrics.widthPixels
                    }
                }

        val textView = dialog.findViewById<TextView>(R.id.textDescription)
        // Makes a long update message scroll inside its text view instead of stretching the
        // dialog.
        textView.movementMethod = ScrollingMovementMethod()

        // For example, a 1080 px wide window gives a dialog 972 px wide; the height wraps its
        // content.
        dialog.window?.setLayout((displayWidth * 0.9).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)

        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.renderOverlay(getEnvironmentUseCase)
    }

    override fun onStart() {
        super.onStart()

        // Subscribing on every start pairs with clearing in onStop, so streams are observed only
        // while the screen is visible.
        registerSubscriptions()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, including returns from dialogs or other activities.
        trackingManager.trackScreenView(this, trackingScreenName)

        if (checkVersions) {
            versionCheck()
        }
    }

    override fun onStop() {
        disposables.clear()

        super.onStop()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // The toolbar's up arrow acts as back; the item still goes to super, whose result is
        // returned.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }

    open fun setupToolbar(toolbar: Toolbar) {

        renderToolbar(toolbar)
    }

    /**
     * Shows the dialog of a not yet consumed error as this screen's info dialog.
     */
    fun ErrorDialogCreator.setErrorDialog(activity: BaseActivity, errorDialogType: Consumable<ErrorDialogType>) =
        errorDialogType.consume { activity.infoDialog = create(it, activity) }

    open fun registerSubscriptions() {

        // empty body
    }

    private fun versionCheck() {

        // The deprecated check runs first and returns early, so the mandatory dialog is never
        // followed by a reminder in the same pass.
        val lastDeprecatedVersion = versionCheckUseCase.deprecatedVersion

        // if the current app version is older than the deprecated version
        // then show the update mandatory dialog
        if (lastDeprecatedVersion != null) {
            val current = appVersion.toVersionNumber()
            // A version string that toVersionNumber cannot read yields null and skips this check.
            // The comparison must return exactly -1 to count as older.
            if (current != null && current.compareTo(lastDeprecatedVersion) == -1) {
                infoDialog = this.createClientVersionOutdatedDialog(this, appPackageName)
                return
            }
        }

        // 86400000 ms is 24 hours. For example, a reminder closed at 10:00 and a resume at 09:00
        // the next day is 23 hours later, so versionCheck returns without a reminder.
        val lastUpdateReminderTime = versionCheckUseCase.recommendedVersionLastSeen

        // the update reminder is shown at most once a day
        if (lastUpdateReminderTime > Date().time - 86400000L) {
            return
        }

        val recommendedVersion = versionCheckUseCase.recommendedVersion

        // there is no recommended version, no need to check
        if (recommendedVersion == null) {
            return
        }

        val value = appVersion.toVersionNumber()

        if (value != null && value.compareTo(recommendedVersion) == -1) {
            // If another info dialog is showing, the delegate rejects the reminder. No time is
            // then recorded, so the check repeats on the next resume.
            infoDialog = showUpdateReminder()
        }
    }

    protected fun Disposable.addToDisposables() {

        disposables += this
    }

    protected fun <T : Any?> Observable<T>.observe(
        onNext: (T) -> Unit
    ): Disposable {

        // Timber::e serves as the error handler, so a failing stream is logged and its
        // subscription ends instead of throwing.
        return observeOn(AndroidSchedulers.mainThread())
            .subscribe(onNext, Timber::e)
            .apply { addTo(disposables) }
    }

    protected fun <T : Any?> Observable<Consumable<T>>.consume(
        onNext: (T) -> Unit
    ): Disposable {

        // Each emitted Consumable is unwrapped through its own consume, which decides whether
        // onNext runs.
        return observe {
            it.consume(onNext)
        }
    }

    /**
     * The JvmName is needed because, on the JVM, the extension observe takes its receiver as a
     * first parameter and would clash with this overload's signature.
     */
    @JvmName("observeStream")
    protected fun <T : Any?> observe(observable: Observable<T>, onNext: (T) -> Unit): Disposable = observable.observe(onNext)

    @JvmName("consumeStream")
    protected fun <T : Any?> consume(observable: Observable<Consumable<T>>, onNext: (T) -> Unit): Disposable = observable.consume(onNext)

    /**
     * Passed to the tracking manager on every onResume.
     */
    abstract val trackingScreenName: String
}
