/*
 * Hosts the main screen as one Compose activity: onCreate injects dependencies from the payment
 * component, draws the window edge to edge, restores state and sets up a TreeHost whose root flow
 * node starts at the resolved initial target. Payment redirects arriving through onNewIntent go to
 * the redirect manager, and Google Pay results are forwarded from onActivityResult. The WebView
 * file chooser is served by a launcher registered at construction, which delivers its result to
 * the callback the host stores.
 */
package de.lanrovo.mainscreen.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.WindowManager
import android.webkit.ValueCallback
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import de.lanrovo.app.process.restore.RestoredProcessValueSaver
import de.lanrovo.common.feature.flag.ComposeFeatureFlags
import de.lanrovo.common.feature.flag.FeatureFlagProvider
import de.lanrovo.common.feature.flag.FeatureFlags
import de.lanrovo.common.managers.AppStateManager
import de.lanrovo.core.auth.lock.AppLockerCoordinator
import de.lanrovo.coreandroid.di.AppDiHolder
import de.lanrovo.coreandroid.keyboard.KeyboardObserver
import de.lanrovo.coreandroid.tracking.notification.BrazeInAppMessageManagerListenerWrapper
import de.lanrovo.designsystemmlp.component.web.FileChooserHost
import de.lanrovo.designsystemmlp.foundation.TRTheme
import de.lanrovo.l10n.LocaleContextWrapper
import de.lanrovo.mainscreen.di.MainScreenComponent
import de.lanrovo.mainscreen.impl.MainScreenColors
import de.lanrovo.mainscreen.navigation.InitialTargetResolver
import de.lanrovo.mainscreen.presentation.rootnode.FlowNodeFactory
import de.lanrovo.navigation.host.TreeHost
import de.lanrovo.navigation.observer.CombinedHierarchyObserver
import de.lanrovo.payment.publicapi.v2.addmoney.GooglePayCallback
import de.lanrovo.payment.publicapi.v2.addmoney.overview.RedirectManager
import de.lanrovo.payment.publicapi.v2.addmoney.overview.adyen.AdyenRedirectData
import javax.inject.Inject
import timber.log.Timber

public class NextGenActivity : AppCompatActivity(), FileChooserHost {

    /**
     * Every injected field is filled by the inject call at the start of onCreate, so reading one
     * before that throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var googlePayCallback: GooglePayCallback

    @Inject
    lateinit var brazeInAppMessageManagerListenerWrapper: BrazeInAppMessageManagerListenerWrapper

    @Inject
    lateinit var redirectManager: RedirectManager

    @Inject
    lateinit var featureFlagProvider: FeatureFlagProvider

    @Inject
    lateinit var appStateManager: AppStateManager

    @Inject
    lateinit var restoredProcessValueSaver: RestoredProcessValueSaver

    @Inject
    lateinit var appLockerCoordinator: AppLockerCoordinator

    @Inject
    lateinit var combinedHierarchyObserver: CombinedHierarchyObserver

    @Inject
    lateinit var initialTargetResolver: InitialTargetResolver

    /**
     * Set by the file chooser caller before it launches the chooser; the launcher below reports
     * the outcome to whatever callback is stored here at that moment.
     */
    override var fileChooserValueCallback: ValueCallback<Array<Uri?>?>? = null
    /**
     * Registered as a field initializer, during construction, because registering with a
     * LifecycleOwner once it is STARTED throws.
     */
    override val fileChooserResultLauncher: ActivityResultLauncher<Intent> =
        createFileChooserResultLauncher()

    private fun createFileChooserResultLauncher(): ActivityResultLauncher<Intent> {
        // The registry uses this fixed key to deliver a pending result to the new instance after
        // the activity is recreated.
        return activityResultRegistry
            .register(
                "TRActivityResultLauncherKey",
                this,
                ActivityResultContracts.StartActivityForResult(),
            ) { result: androidx.activity.result.ActivityResult ->
                if (result.resultCode == RESULT_OK) {
                    // The returned data string is wrapped as a single-element array.
                    fileChooserValueCallback?.onReceiveValue(
                        arrayOf(Uri.parse(result.data?.dataString)),
                    )
                } else {
                    // Any non-OK result, such as a cancel, reports null so the WebView knows the
                    // chooser closed without a selection.
                    fileChooserValueCallback?.onReceiveValue(null)
                }
            }
    }

    private fun decorWindow() {
        // Content is laid out behind the status and navigation bars, so insets must be handled
        // inside the composition.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val mainScreenColor = MainScreenColors.BACKGROUND
        window.statusBarColor = ContextCompat.getColor(this, mainScreenColor)
        window.navigationBarColor = ContextCompat.getColor(this, mainScreenColor)
        // Passing false selects light status bar icons for the dark background.
        WindowInsetsControllerCompat(window, window.decorView).setAppearanceLightStatusBars(false)
    }

    /**
     * A null URI yields false, and matching is by prefix, so query parameters after the prefix
     * still match.
     */
    private fun Uri?.isRedirect(): Boolean =
        this?.toString()?.startsWith("examplepaymentv2://payment3DSRedirect") ?: false

    override fun attachBaseContext(newBase: Context) {
        // The locale is wrapped here, before any resources are loaded through this context.
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        googlePayCallback.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // single() throws if there are no matching holders or more than one. Injection runs first
        // so that every lateinit field used below is set.
        AppDiHolder.registry.components.filterIsInstance<MainScreenComponent.PaymentComponentHolder>().single()
            .paymentDependenciesComponentFactory.create().inject(this)

        decorWindow()

        // After recreate() the new instance has no savedInstanceState but carries the bundle
        // extra; after a system restore, the system bundle takes precedence.
        val recreateState = if (savedInstanceState == null) {
            intent.getBundleExtra(RecreateSavedStateKey)
        } else {
            savedInstanceState
        }
        super.onCreate(recreateState)
        // Called after super.onCreate, once savedStateRegistry has been restored.
        restoredProcessValueSaver.create(savedStateRegistry)
        lifecycle.addObserver(KeyboardObserver(this))
        lifecycle.addObserver(appLockerCoordinator)

        // Resolved once per onCreate and captured by the factory lambda for the root node.
        val target = initialTargetResolver.resolve()

        setContent {
            ExcludeBrazeFromCustomLayoutInset(this@NextGenActivity, brazeInAppMessageManagerListenerWrapper)
            TRTheme {
                TreeHost(
                    this@NextGenActivity,
                    featureFlagProvider.isFeatureEnabled(ComposeFeatureFlags.NAVIGATION_TREE_HOST),
                    combinedHierarchyObserver,
                    { nodeContext -> FlowNodeFactory(nodeContext, target) },
                )
            }
        }

        val data: Uri? = intent?.data
        // A redirect arriving at creation is only logged as an error; only onNewIntent forwards
        // redirect data.
        if(data.isRedirect()) {
            Timber.e(IllegalStateException("Payment: redirect in onCreate"))
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Intents without data, or with data that is not a redirect, are ignored.
        intent.data?.takeIf { data ->
            data.isRedirect()
        }?.let { data ->
            redirectManager.setRedirectData(AdyenRedirectData(intent))
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        // While the flag is on, FLAG_SECURE is set whenever the window loses focus and cleared
        // when it regains focus. With the flag off, the window flags are left untouched.
        if (featureFlagProvider.isFeatureEnabled(FeatureFlags.SCREENSHOT_PROTECTION)) {
            if (hasFocus) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
            } else {
                window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
            }
        }
    }

    /**
     * Captures the current state into a bundle, finishes this instance and starts a new one carrying
     * it under RecreateSavedStateKey. onCreate then reads it back because that instance gets no
     * savedInstanceState.
     */
    override fun recreate() {
        finish()
        val state = Bundle()
        // The state is captured into a fresh bundle and passed along as an intent extra, because
        // the new instance receives no savedInstanceState.
        onSaveInstanceState(state)

        val intent = Intent(this, this::class.java)
        intent.putExtra(RecreateSavedStateKey, state)
        startActivity(intent)
        // Replaces the default activity transition with a cross-fade.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    companion object {

        private const val RecreateSavedStateKey = "RecreateSavedStateKey"

        /**
         * Returns a plain explicit intent with no extras, so the new instance starts without
         * recreate state.
         */
        fun getIntent(activity: Activity): Intent {
            return Intent(activity, NextGenActivity::class.java)
        }
    }
}
