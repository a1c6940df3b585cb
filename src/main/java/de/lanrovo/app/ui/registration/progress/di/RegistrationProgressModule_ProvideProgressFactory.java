/*
 * Derives the registration ProgressState from a RegistrationProgressFragment. Its get takes the
 * fragment from its provider, and the static provideProgress asks the module to compute the state
 * from it, failing on null.
 */
package de.lanrovo.app.ui.registration.progress.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.app.ui.registration.progress.RegistrationProgressFragment;
import de.lanrovo.presentation.viewmodels.registration.progress.RegistrationProgressViewModelContract.ProgressState;

import javax.inject.Provider;

public final class RegistrationProgressModule_ProvideProgressFactory implements Factory<ProgressState> {
  private final RegistrationProgressModule module;

  /**
   * The fragment comes through a provider, so it is looked up at each get rather than when the
   * factory is constructed.
   */
  private final Provider<RegistrationProgressFragment> fragmentProvider;

  public RegistrationProgressModule_ProvideProgressFactory(RegistrationProgressModule module,
      Provider<RegistrationProgressFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ProgressState get() {
    return provideProgress(module, fragmentProvider.get());
  }

  public static RegistrationProgressModule_ProvideProgressFactory create(
      RegistrationProgressModule module,
      Provider<RegistrationProgressFragment> fragmentProvider) {
    return new RegistrationProgressModule_ProvideProgressFactory(module, fragmentProvider);
  }

  public static ProgressState provideProgress(RegistrationProgressModule instance,
      RegistrationProgressFragment fragment) {
    // Unlike the view model factories, this one returns the module's own result.
    // checkNotNullFromProvides throws NullPointerException if that result is null.
    return Preconditions.<ProgressState>checkNotNullFromProvides(instance.provideProgress(fragment));
  }
}
