/*
 * Dagger factory for the DeviceInfoDataSource binding, produced by
 * CoreModule.bindAndroidDeviceInfo from an app version code. get() resolves the Integer provider
 * and the static helper takes the value as an int. A null result from the module method is
 * rejected by checkNotNullFromProvides.
 */
package de.lanrovo.coreandroid.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.coreandroid.domain.deviceinfo.DeviceInfoDataSource;

import javax.inject.Provider;

public final class CoreModule_BindAndroidDeviceInfoFactory implements Factory<DeviceInfoDataSource> {
  private final CoreModule module;

  private final Provider<Integer> appVersionCodeProvider;

  public CoreModule_BindAndroidDeviceInfoFactory(CoreModule module,
      Provider<Integer> appVersionCodeProvider) {
    this.module = module;
    this.appVersionCodeProvider = appVersionCodeProvider;
  }

  @Override
  public DeviceInfoDataSource get() {
    // Passing the provider's Integer into the int parameter unboxes it, which throws
    // NullPointerException if the provider yields null.
    return bindAndroidDeviceInfo(module, appVersionCodeProvider.get());
  }

  public static CoreModule_BindAndroidDeviceInfoFactory create(CoreModule module,
      Provider<Integer> appVersionCodeProvider) {
    return new CoreModule_BindAndroidDeviceInfoFactory(module, appVersionCodeProvider);
  }

  public static DeviceInfoDataSource bindAndroidDeviceInfo(CoreModule instance,
      int appVersionCode) {
    return Preconditions.checkNotNullFromProvides(instance.bindAndroidDeviceInfo(appVersionCode));
  }
}
