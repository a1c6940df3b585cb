/*
 * Provides application-wide bindings to Dagger: lifecycle management, crash reporting, push
 * notifications, navigation and error dialogs, connection-loss handling, the Scarlet lifecycle, a
 * clock and fixed app metadata. Several providers feed each other. The Navigator provided here
 * builds the ErrorNavigator, both error dialog creators take that ErrorNavigator, and
 * ErrorDialogCreator also takes the "appPackageName" string from this module. Only the @Singleton
 * providers are shared; the others build a new object for each injection.
 */
package de.lanrovo.app.core.di.modules

import android.content.Context
import android.content.res.Resources

import com.google.gson.Gson
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.tinder.scarlet.Lifecycle
import com.tinder.scarlet.lifecycle.android.AndroidLifecycle

import dagger.Module
import dagger.Provides

import de.lanrovo.app.BuildConfig
import de.lanrovo.app.core.LanroVoApplication
import de.lanrovo.app.core.managers.ApplicationLifecycleManager
import de.lanrovo.app.core.managers.CrashReporting
import de.lanrovo.app.core.managers.PushNotificationManager
import de.lanrovo.app.core.managers.impls.CrashlyticsReporting
import de.lanrovo.app.core.managers.impls.DefaultApplicationLifecycleManager
import de.lanrovo.app.core.managers.impls.LanroVoPushNotificationManager
import de.lanrovo.app.core.navigation.AppNavigator
import de.lanrovo.app.core.navigation.ErrorNavigatorImpl
import de.lanrovo.common.feature.domain.auth.AuthManager
import de.lanrovo.common.feature.domain.auth.IsLoggedInUseCase
import de.lanrovo.common.feature.flag.FeatureFlagProvider
import de.lanrovo.common.tooling.rx.SchedulerProvider
import de.lanrovo.coreandroid.ErrorDialogCreator
import de.lanrovo.coreandroid.ErrorNavigator
import de.lanrovo.coreandroid.OrderErrorDialogCreator
import de.lanrovo.coreandroid.base.ConnectionLostDisplayer
import de.lanrovo.coreandroid.base.ConnectionLostStrategy
import de.lanrovo.coreandroid.domain.auth.LogoutUseCase
import de.lanrovo.coreandroid.navigation.CustomerSupportNavigator
import de.lanrovo.coreandroid.navigation.Navigator
import de.lanrovo.coreandroid.tracking.TrackingManager
import de.lanrovo.domain.interactor.appstate.LockAppUseCase
import de.lanrovo.domain.interactor.preferences.FirstLoginUseCase
import de.lanrovo.domain.interactor.preferences.GetInstallIdUseCase
import de.lanrovo.domain.interactor.securedata.SecurePhoneNumberUseCase
import de.lanrovo.domain.interactor.user.IsRegisteredUseCase
import de.lanrovo.mobileserver.MobileServerClient
import de.lanrovo.presentation.utils.PriceFormatter

import java.time.Clock

import javax.inject.Named
import javax.inject.Singleton

/**
 * Has no fields or constructor arguments; each provider uses only its parameters, BuildConfig or
 * literals.
 */
@Module
class ApplicationModule {

    /**
     * Provides the resources shared with the application.
     *
     * @param context A context associated with the application.
     * @return A resources instance.
     */
    @Singleton
    @Provides
    fun provideResources(context: Context): Resources = context.resources

    /**
     * IsLoggedInUseCase is built here from AuthManager instead of being injected. The constructor
     * takes trackingManager fifth, not in parameter order, so check positions when changing
     * arguments.
     */
    @Singleton
    @Provides
    fun provideApplicationLifecycleManager(
            lanroVoApplication: LanroVoApplication,
            trackingManager: TrackingManager,
            isRegisteredUseCase: IsRegisteredUseCase,
            authManager: AuthManager,
            lockAppUseCase: LockAppUseCase,
            securePhoneNumberUseCase: SecurePhoneNumberUseCase,
            featureFlagProvider: FeatureFlagProvider
    ): ApplicationLifecycleManager =
            DefaultApplicationLifecycleManager(lanroVoApplication, isRegisteredUseCase, IsLoggedInUseCase(authManager),
                    lockAppUseCase, trackingManager, securePhoneNumberUseCase, featureFlagProvider)


    /**
     * Singleton, so every consumer reports through the same CrashlyticsReporting instance.
     */
    @Singleton
    @Provides
    fun provideCrashReporting(getInstallIdUseCase: GetInstallIdUseCase): CrashReporting = CrashlyticsReporting(getInstallIdUseCase)

    /**
     * Left unscoped because getInstance already returns the library's shared PhoneNumberUtil.
     */
    @Provides
    fun providePhoneNumberUtil(): PhoneNumberUtil = PhoneNumberUtil.getInstance()

    /**
     * Unscoped, so each injection point gets its own LanroVoPushNotificationManager built on the
     * application context.
     */
    @Provides
    fun providePushNotificationManager(context: Context, firstLoginUseCase: FirstLoginUseCase): PushNotificationManager {
        return LanroVoPushNotificationManager(context, firstLoginUseCase)
    }

    /**
     * Taken from BuildConfig, so the supported locales can differ between build variants.
     */
    @Named("appSupportedLocales")
    @Provides
    fun provideAppSupportedLocales(): Array<String> = BuildConfig.APP_SUPPORTED_LOCALES

    /**
     * Bound to the Navigator interface, and the error navigator below consumes this binding.
     */
    @Provides
    fun provideAppNavigator(gson: Gson): Navigator = AppNavigator(gson)

    @Provides
    fun provideErrorNavigator(logoutUseCase: LogoutUseCase,
                              navigator: Navigator,
                              customerSupportNavigator: CustomerSupportNavigator): ErrorNavigator =
            ErrorNavigatorImpl(logoutUseCase, navigator, customerSupportNavigator)

    /**
     * Needs the "appPackageName" qualifier. If that named binding is missing or misspelled, the
     * Dagger graph fails to build.
     */
    @Provides
    fun provideErrorDialogCreator(errorNavigator: ErrorNavigator, @Named("appPackageName") appPackageName: String): ErrorDialogCreator =
            ErrorDialogCreator(errorNavigator, appPackageName)

    @Provides
    fun provideOrderErrorDialogCreator(errorNavigator: ErrorNavigator): OrderErrorDialogCreator =
            OrderErrorDialogCreator(errorNavigator)

    /**
     * Receives its strategy from provideConnectionLostStrategy below, together with the feature
     * flag provider.
     */
    @Provides
    fun provideConnectionLostDisplayer(
            connectionLostStrategy: ConnectionLostStrategy,
            featureFlagProvider: FeatureFlagProvider): ConnectionLostDisplayer =
            ConnectionLostDisplayer(connectionLostStrategy, featureFlagProvider)

    /**
     * Combines the mobile server client with the scheduler provider; each ConnectionLostDisplayer
     * gets a new strategy.
     */
    @Provides
    fun provideConnectionLostStrategy(mobileServerClient: MobileServerClient, schedulerProvider: SchedulerProvider): ConnectionLostStrategy =
            ConnectionLostStrategy(mobileServerClient, schedulerProvider)

    /**
     * Scarlet connections using this lifecycle are active only while the application is in the
     * foreground.
     */
    @Provides
    fun provideScarletLifecycle(application: LanroVoApplication): Lifecycle =
            AndroidLifecycle.ofApplicationForeground(application)

    /**
     * Each injection gets a new PriceFormatter.
     */
    @Provides
    fun providePriceFormatter(): PriceFormatter = PriceFormatter()

    /**
     * Provides the app's clock in the system default time zone.
     */
    @Provides
    fun provideClock(): Clock = Clock.systemDefaultZone()

    /**
     * Provides the application package name.
     */
    @Named("appPackageName")
    @Provides
    fun provideAppPackageName(): String = "de.lanrovo.app"

    /**
     * Provides a representation of the application's version name.
     */
    @Named("appVersionName")
    @Provides
    fun provideAppVersion(): String = "1.1.5467"

    /**
     * Provides a representation of the application's version code.
     */
    @Named("appVersionCode")
    @Provides
    fun provideAppVersionCode(): Int = 5467

    /**
     * Context is the application itself, so every injected Context here outlives activities and
     * carries no activity theme.
     */
    @Singleton
    @Provides
    fun provideContext(
            lanroVoApplication: LanroVoApplication
    ): Context = lanroVoApplication
}
