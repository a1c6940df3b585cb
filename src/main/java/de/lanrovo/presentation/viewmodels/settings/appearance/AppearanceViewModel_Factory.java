/*
 * Supplies AppearanceViewModel instances to Dagger. get pulls a ThemeManager from the held
 * provider and passes it to newInstance, which calls the constructor.
 */
package de.lanrovo.presentation.viewmodels.settings.appearance;

import dagger.internal.Factory;

import de.lanrovo.coreandroid.manager.theme.ThemeManager;

import javax.inject.Provider;

public final class AppearanceViewModel_Factory implements Factory<AppearanceViewModel> {
  private final Provider<ThemeManager> themeManagerProvider;

  public AppearanceViewModel_Factory(Provider<ThemeManager> themeManagerProvider) {
    this.themeManagerProvider = themeManagerProvider;
  }

  @Override
  public AppearanceViewModel get() {
    // Asks the provider anew on every call and builds a new view model each time, so whether the
    // ThemeManager is shared depends on that provider's scope.
    return newInstance(themeManagerProvider.get());
  }

  public static AppearanceViewModel_Factory create(Provider<ThemeManager> themeManagerProvider) {
    return new AppearanceViewModel_Factory(themeManagerProvider);
  }

  public static AppearanceViewModel newInstance(ThemeManager themeManager) {
    return new AppearanceViewModel(themeManager);
  }
}
