/*
 * Serves as the application entry point: it builds the Dagger graph, injects its own fields, then
 * starts app-wide services in a fixed order. Every injected field is lateinit and throws if read
 * before initDependencyGraph runs, so that call must stay first in onCreate. Startup switches the
 * default locale to English around key store key creation and installs error handlers for both
 * RxJava 2 and 3. It also starts a background blocker-state fetch and registers a Picasso
 * singleton backed by the injected OkHttp client.
 */
package de.lanrovo.app.core

import android.app.Application
import androidx.lifecycle.LifecycleObserver
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import de.lanrovo.app.core.di.ApplicationComponent
import de.lanrovo.app.core.di.DaggerApplicationComponent
import de.lanrovo.app.core.kotlinextensions.createNotificationChannel
import de.lanrovo.app.core.kotlinextensions.setLocale
import de.lanrovo.app.core.managers.ApplicationLifecycleManager
import de.lanrovo.app.core.managers.CrashReporting
import de.lanrovo.common.core.security.EcdsaKeyStoreManager
import de.lanrovo.common.feature.domain.error.BackendErrorException
import de.lanrovo.common.feature.domain.error.ResponseErrorType
import de.lanrovo.common.feature.flag.FeatureFlagProvider
import de.lanrovo.coreandroid.di.DiComponentRegistry
import de.lanrovo.coreandroid.manager.customerservice.CustomerServiceManager
import de.lanrovo.coreandroid.manager.theme.ThemeManager
import de.lanrovo.coreandroid.tracking.TrackingManager
import de.lanrovo.domain.interactor.preferences.MaybeMigrateUseCase
import de.lanrovo.domain.repository.AssetsRepository
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.OkHttpClient
import timber.log.Timber
import java.util.Locale
import javax.inject.Inject

open class LanroVoApplication : Application(), HasAndroidInjector, LifecycleObserver {

    @Inject lateinit var maybeMigrateUseCase: MaybeMigrateUseCase

    @Inject lateinit var assetsRepository: AssetsRepository

    @Inject lateinit var okHttpClient: OkHttpClient

    @Inject lateinit var trackingManager: TrackingManager

    @Inject lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject lateinit var applicationLifecycleManager: ApplicationLifecycleManager

    @Inject lateinit var ecdsaKeyStoreManager: EcdsaKeyStoreManager

    @Inject lateinit var themeManager: ThemeManager

    @Inject lateinit var crashReporting: CrashReporting

    @Inject lateinit var customerServiceManager: CustomerServiceManager

    @Inject lateinit var featureFlagProvider: FeatureFlagProvider

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun onCreate() {
        super.onCreate()

        initDependencyGraph()
        themeManager.updateAppearance()

        trackingManager.init()
        crashReporting.init()

        // Captures the current locale so the callback below can restore it; English stays active
        // until the key store manager invokes that callback.
        val initialLocale = Locale.getDefault()
        setLocale(Locale.ENGLISH)
        ecdsaKeyStoreManager.maybeCreateKeyStoreKeys(
            "lanrovo.keystore.device_key",
            {
                setLocale(initialLocale)
            }
        )

        createNotificationChannel()

        // RxJava 2 and RxJava 3 keep separate global handlers, so each is set to log undeliverable
        // errors rather than leave them to the default handler.
        RxJavaPlugins.setErrorHandler { Timber.e(it) }
        io.reactivex.rxjava3.plugins.RxJavaPlugins.setErrorHandler { Timber.e(it) }

        maybeMigrateUseCase()
        customerServiceManager.init()

        // Runs on the io scheduler and ignores success; generic connection errors are silently
        // dropped, while any other failure is logged.
        assetsRepository.fetchBlockerState()
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onError = { exception -> if (!isGenericConnectionError(exception)) Timber.e(exception) }
            )

        val picasso = Picasso.Builder(applicationContext)
            .downloader(OkHttp3Downloader(okHttpClient))
            .build()
        // Picasso accepts a singleton only once per process and throws on a second call, so this
        // must run just once, here in onCreate.
        Picasso.setSingletonInstance(picasso)

        applicationLifecycleManager.init()
    }

    /**
     * True only for a BackendErrorException whose code is the generic connection error; every
     * other throwable yields false.
     */
    private fun isGenericConnectionError(exception: Throwable): Boolean =
        exception is BackendErrorException &&
            exception.backendError.errorCode == ResponseErrorType.GENERIC_CONNECTION_ERROR

    /**
     * Open so a subclass can build a different graph, as long as it still injects this instance.
     */
    open fun initDependencyGraph() {
        val builder: ApplicationComponent.Builder = DaggerApplicationComponent.builder()
        builder.application(this)
        val component = builder.build()
        // The newer screens find their components in the registry, the application's graph among them.
        DiComponentRegistry.components += component
        // Registration happens before injection; the @Inject fields above become usable only after
        // this call returns.
        component.inject(this)
    }
}
