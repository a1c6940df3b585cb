/*
 * Dagger factory for ThemeManager. get() resolves an AppearanceThemeTypeUseCase and passes it to
 * CoreModule.providesThemeManager, and checkNotNullFromProvides throws if the result is null. The
 * constructor calls this dependency appearanceUseCaseProvider and the static helper calls it
 * appearanceThemeTypeUseCase; both names refer to the same dependency.
 */
package de.lanrovo.coreandroid.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.coreandroid.domain.appearance.AppearanceThemeTypeUseCase;
import de.lanrovo.coreandroid.manager.theme.ThemeManager;

import javax.inject.Provider;

public final class CoreModule_ProvidesThemeManagerFactory implements Factory<ThemeManager> {
  private final CoreModule module;

  private final Provider<AppearanceThemeTypeUseCase> appearanceUseCaseProvider;

  public CoreModule_ProvidesThemeManagerFactory(CoreModule module,
      Provider<AppearanceThemeTypeUseCase> appearanceUseCaseProvider) {
    this.module = module;
    this.appearanceUseCaseProvider = appearanceUseCaseProvider;
  }

  @Override
  public ThemeManager get() {
    return providesThemeManager(module, appearanceUseCaseProvider.get());
  }

  public static CoreModule_ProvidesThemeManagerFactory create(CoreModule module,
      Provider<AppearanceThemeTypeUseCase> appearanceUseCaseProvider) {
    return new CoreModule_ProvidesThemeManagerFactory(module, appearanceUseCaseProvider);
  }

  public static ThemeManager providesThemeManager(CoreModule instance,
      AppearanceThemeTypeUseCase appearanceThemeTypeUseCase) {
    // Each call invokes the module method again. Since this class keeps no instance, reuse of one
    // ThemeManager depends on scoping outside it.
    return Preconditions.checkNotNullFromProvides(instance.providesThemeManager(appearanceThemeTypeUseCase));
  }
}
