package de.lanrovo.coreandroid.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.common.feature.domain.preferences.PreferenceRepository;
import de.lanrovo.coreandroid.domain.deviceinfo.DeviceInfoDataSource;
import de.lanrovo.coreandroid.tracking.TrackingManager;

import javax.inject.Provider;

/**
 * Dagger factory for the TrackingManager binding. get() resolves a Context, a DeviceInfoDataSource
 * and a PreferenceRepository from their providers, in that order, and hands them with the module
 * to CoreModule.bindTrackingManager. The result passes through checkNotNullFromProvides, so a null
 * return fails at lookup rather than later. Nothing is cached here: each get() calls the module
 * method again, so any reuse of one manager depends on scoping applied outside this class.
 */
public final class CoreModule_BindTrackingManagerFactory implements Factory<TrackingManager> {
  private final CoreModule module;

  private final Provider<Context> contextProvider;

  private final Provider<DeviceInfoDataSource> deviceInfoDataSourceProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  public CoreModule_BindTrackingManagerFactory(CoreModule module,
      Provider<Context> contextProvider,
      Provider<DeviceInfoDataSource> deviceInfoDataSourceProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.deviceInfoDataSourceProvider = deviceInfoDataSourceProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
  }

  @Override
  public TrackingManager get() {
    return bindTrackingManager(module, contextProvider.get(), deviceInfoDataSourceProvider.get(), preferenceRepositoryProvider.get());
  }

  public static CoreModule_BindTrackingManagerFactory create(CoreModule module,
      Provider<Context> contextProvider,
      Provider<DeviceInfoDataSource> deviceInfoDataSourceProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    return new CoreModule_BindTrackingManagerFactory(module, contextProvider, deviceInfoDataSourceProvider, preferenceRepositoryProvider);
  }

  /**
   * Static form usable without providers. It is the one place where the module call and the null
   * check happen, and get() shares it.
   */
  public static TrackingManager bindTrackingManager(CoreModule instance, Context context,
      DeviceInfoDataSource deviceInfoDataSource, PreferenceRepository preferenceRepository) {
    return Preconditions.checkNotNullFromProvides(instance.bindTrackingManager(context, deviceInfoDataSource, preferenceRepository));
  }
}
