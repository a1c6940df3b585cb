/*
 * Declares Dagger bindings for core Android services, mapping each interface to its concrete
 * implementation built from injected dependencies. Singleton-scoped providers give one shared
 * instance per component, while unscoped ones build a new object for every injection.
 */
package de.lanrovo.coreandroid.di

import android.content.Context
import dagger.Module
import dagger.Provides
import de.lanrovo.common.feature.domain.preferences.PreferenceRepository
import de.lanrovo.coreandroid.biometrics.BiometricsHelper
import de.lanrovo.coreandroid.biometrics.BiometricsHelperImpl
import de.lanrovo.coreandroid.customersupport.CustomerSupportMenuItem
import de.lanrovo.coreandroid.date.DateFormatter
import de.lanrovo.coreandroid.date.SimpleDateFormatter
import de.lanrovo.coreandroid.domain.appearance.AppearanceThemeTypeUseCase
import de.lanrovo.coreandroid.domain.deviceinfo.AndroidDeviceInfoDataSource
import de.lanrovo.coreandroid.domain.deviceinfo.DeviceInfoDataSource
import de.lanrovo.coreandroid.manager.theme.ThemeManager
import de.lanrovo.coreandroid.manager.theme.ThemeManagerImpl
import de.lanrovo.coreandroid.navigation.CustomerSupportNavigator
import de.lanrovo.coreandroid.tracking.DefaultTrackingManager
import de.lanrovo.coreandroid.tracking.TrackingManager
import javax.inject.Named
import javax.inject.Singleton

@Module
class CoreModule {
    /**
     * The tracking manager depends on the device-info binding below, so Dagger resolves that
     * singleton first.
     */
    @Provides
    @Singleton
    fun bindTrackingManager(
        context: Context,
        deviceInfoDataSource: DeviceInfoDataSource,
        preferenceRepository: PreferenceRepository
    ): TrackingManager {
        return DefaultTrackingManager(context, deviceInfoDataSource, preferenceRepository)
    }

    @Provides
    @Singleton
    fun bindAndroidDeviceInfo(@Named("appVersionCode") appVersionCode: Int): DeviceInfoDataSource {
        return AndroidDeviceInfoDataSource(appVersionCode)
    }

    @Provides
    @Singleton
    fun providesBiometricHelper(context: Context): BiometricsHelper {
        return BiometricsHelperImpl(context)
    }

    /**
     * Unscoped, so each injection site gets its own menu item wrapping the navigator.
     */
    @Provides
    fun providesCustomerSupportMenuItem(customerSupportNavigator: CustomerSupportNavigator): CustomerSupportMenuItem {
        return CustomerSupportMenuItem(customerSupportNavigator)
    }

    @Provides
    @Singleton
    fun providesThemeManager(appearanceUseCase: AppearanceThemeTypeUseCase): ThemeManager {
        return ThemeManagerImpl(appearanceUseCase)
    }

    /**
     * Also unscoped: every injection creates a new formatter holding the injected context.
     */
    @Provides
    fun provideDateFormatter(context: Context): DateFormatter {
        return SimpleDateFormatter(context)
    }
}
