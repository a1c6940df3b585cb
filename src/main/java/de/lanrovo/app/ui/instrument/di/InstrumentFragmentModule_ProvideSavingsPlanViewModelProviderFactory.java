/*
 * Provides a SavingsPlanViewModelProvider that
 * InstrumentFragmentModule.provideSavingsPlanViewModelProvider creates from the InstrumentFragment
 * and a SavingsPlanViewModelFactory. The factory holds the module plus one provider for each
 * argument. get() resolves the fragment, then the view model factory, and forwards both through
 * the static helper.
 */
package de.lanrovo.app.ui.instrument.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.app.ui.instrument.InstrumentFragment;
import de.lanrovo.presentation.viewmodels.savingsplan.entities.SavingsPlanViewModelFactory;
import de.lanrovo.presentation.viewmodels.savingsplan.entities.SavingsPlanViewModelProvider;

import javax.inject.Provider;

public final class InstrumentFragmentModule_ProvideSavingsPlanViewModelProviderFactory implements Factory<SavingsPlanViewModelProvider> {
  private final InstrumentFragmentModule module;

  /**
   * Read on each get(), so the fragment passed is whatever this provider yields at call time.
   */
  private final Provider<InstrumentFragment> fragmentProvider;

  private final Provider<SavingsPlanViewModelFactory> viewModelFactoryProvider;

  public InstrumentFragmentModule_ProvideSavingsPlanViewModelProviderFactory(
      InstrumentFragmentModule module, Provider<InstrumentFragment> fragmentProvider,
      Provider<SavingsPlanViewModelFactory> viewModelFactoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public SavingsPlanViewModelProvider get() {
    // There is no caching here; every call reaches the module method again.
    return provideSavingsPlanViewModelProvider(module, fragmentProvider.get(), viewModelFactoryProvider.get());
  }

  public static InstrumentFragmentModule_ProvideSavingsPlanViewModelProviderFactory create(
      InstrumentFragmentModule module, Provider<InstrumentFragment> fragmentProvider,
      Provider<SavingsPlanViewModelFactory> viewModelFactoryProvider) {
    return new InstrumentFragmentModule_ProvideSavingsPlanViewModelProviderFactory(module, fragmentProvider, viewModelFactoryProvider);
  }

  public static SavingsPlanViewModelProvider provideSavingsPlanViewModelProvider(
      InstrumentFragmentModule instance, InstrumentFragment fragment,
      SavingsPlanViewModelFactory viewModelFactory) {
    // Returns the module's own result and throws NullPointerException when the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideSavingsPlanViewModelProvider(fragment, viewModelFactory));
  }
}
