/*
 * Dagger members injector for the application class: each static method assigns one dependency
 * straight into a field of a LanroVoApplication instance. Assignments are independent, so the
 * methods can be called in any order. Each call overwrites the field, so calling one twice keeps
 * the last value. Because the fields are written directly, they must stay accessible from this
 * package and keep the names recorded in each @InjectedFieldSignature. Renaming or privatizing a
 * field breaks its method here.
 */
package de.lanrovo.app.core;

import dagger.internal.InjectedFieldSignature;
import dagger.android.DispatchingAndroidInjector;

import de.lanrovo.app.core.managers.ApplicationLifecycleManager;
import de.lanrovo.app.core.managers.CrashReporting;
import de.lanrovo.common.core.security.EcdsaKeyStoreManager;
import de.lanrovo.common.feature.flag.FeatureFlagProvider;
import de.lanrovo.coreandroid.manager.customerservice.CustomerServiceManager;
import de.lanrovo.coreandroid.manager.theme.ThemeManager;
import de.lanrovo.coreandroid.tracking.TrackingManager;
import de.lanrovo.domain.interactor.preferences.MaybeMigrateUseCase;
import de.lanrovo.domain.repository.AssetsRepository;

import okhttp3.OkHttpClient;

public final class LanroVoApplication_MembersInjector {
  /**
   * The annotation records the fully qualified field that this method fills.
   */
  @InjectedFieldSignature("de.lanrovo.app.core.LanroVoApplication.androidInjector")
  public static void injectAndroidInjector(LanroVoApplication instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    // Stores the dispatching injector that Dagger's Android support uses to inject framework
    // components.
    instance.androidInjector = androidInjector;
  }

  @InjectedFieldSignature("de.lanrovo.app.core.LanroVoApplication.applicationLifecycleManager")
  public static void injectApplicationLifecycleManager(LanroVoApplication instance,
      ApplicationLifecycleManager applicationLifecycleManager) {
    instance.applicationLifecycleManager = applicationLifecycleManager;
  }

  @InjectedFieldSignature("de.lanrovo.app.core.LanroVoApplication.trackingManager")
  public static void injectTrackingManager(LanroVoApplication instance,
      TrackingManager trackingManager) {
    instance.trackingManager = trackingManager;
  }

  @InjectedFieldSignature("de.lanrovo.app.core.LanroVoApplication.crashReporting")
  public static void injectCrashReporting(LanroVoApplication instance,
      CrashReporting crashReporting) {
    instance.crashReporting = crashReporting;
  }

  /**
   * Assigns the key store manager as-is; no setup or validation happens here.
   */
  @InjectedFieldSignature("de.lanrovo.app.core.LanroVoApplication.ecdsaKeyStoreManager")
  public static void injectEcdsaKeyStoreManager(LanroVoApplication instance,
      EcdsaKeyStoreManager ecdsaKeyStoreManager) {
    instance.ecdsaKeyStoreManager = ecdsaKeyStoreManager;
  }

  @InjectedFieldSignature("de.lanrovo.app.core.LanroVoApplication.customerServiceManager")
  public static void injectCustomerServiceManager(LanroVoApplication instance,
      CustomerServiceManager customerServiceManager) {
    instance.customerServiceManager = customerServiceManager;
  }

  @InjectedFieldSignature("de.lanrovo.app.core.LanroVoApplication.maybeMigrateUseCase")
  public static void injectMaybeMigrateUseCase(LanroVoApplication instance,
      MaybeMigrateUseCase maybeMigrateUseCase) {
    instance.maybeMigrateUseCase = maybeMigrateUseCase;
  }

  @InjectedFieldSignature("de.lanrovo.app.core.LanroVoApplication.assetsRepository")
  public static void injectAssetsRepository(LanroVoApplication instance,
      AssetsRepository assetsRepository) {
    instance.assetsRepository = assetsRepository;
  }

  /**
   * Stores the feature flag provider; reads of the field before injection would see null.
   */
  @InjectedFieldSignature("de.lanrovo.app.core.LanroVoApplication.featureFlagProvider")
  public static void injectFeatureFlagProvider(LanroVoApplication instance,
      FeatureFlagProvider featureFlagProvider) {
    instance.featureFlagProvider = featureFlagProvider;
  }

  @InjectedFieldSignature("de.lanrovo.app.core.LanroVoApplication.themeManager")
  public static void injectThemeManager(LanroVoApplication instance,
      ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }

  @InjectedFieldSignature("de.lanrovo.app.core.LanroVoApplication.okHttpClient")
  public static void injectOkHttpClient(LanroVoApplication instance,
      OkHttpClient okHttpClient) {
    // Stores the shared HTTP client instance given by the component, without wrapping or copying
    // it in this method.
    instance.okHttpClient = okHttpClient;
  }
}
