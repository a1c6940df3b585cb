/*
 * Supplies a SimilarStockPriceViewModelProvider by delegating to InstrumentFragmentModule. The
 * instance form holds the module and two providers. On each get() it pulls a fragment and a
 * view-model factory from those providers and passes them to the static helper. The static helper
 * is the one place that calls the module method and rejects a null result.
 */
package de.lanrovo.app.ui.instrument.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.app.ui.instrument.InstrumentFragment;
import de.lanrovo.presentation.viewmodels.instrument.similarstock.SimilarStockPriceViewModelFactory;
import de.lanrovo.presentation.viewmodels.instrument.similarstock.SimilarStockPriceViewModelProvider;

import javax.inject.Provider;

public final class InstrumentFragmentModule_ProvideSimilarStockPriceViewModelProviderFactory implements Factory<SimilarStockPriceViewModelProvider> {
  private final InstrumentFragmentModule module;

  private final Provider<InstrumentFragment> fragmentProvider;

  private final Provider<SimilarStockPriceViewModelFactory> viewModelFactoryProvider;

  public InstrumentFragmentModule_ProvideSimilarStockPriceViewModelProviderFactory(
      InstrumentFragmentModule module, Provider<InstrumentFragment> fragmentProvider,
      Provider<SimilarStockPriceViewModelFactory> viewModelFactoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public SimilarStockPriceViewModelProvider get() {
    // Both providers are read on every call, fragment first and factory second, so nothing is
    // cached here; any reuse depends on the providers passed in.
    return provideSimilarStockPriceViewModelProvider(module, fragmentProvider.get(), viewModelFactoryProvider.get());
  }

  public static InstrumentFragmentModule_ProvideSimilarStockPriceViewModelProviderFactory create(
      InstrumentFragmentModule module, Provider<InstrumentFragment> fragmentProvider,
      Provider<SimilarStockPriceViewModelFactory> viewModelFactoryProvider) {
    return new InstrumentFragmentModule_ProvideSimilarStockPriceViewModelProviderFactory(module, fragmentProvider, viewModelFactoryProvider);
  }

  public static SimilarStockPriceViewModelProvider provideSimilarStockPriceViewModelProvider(
      InstrumentFragmentModule instance, InstrumentFragment fragment,
      SimilarStockPriceViewModelFactory viewModelFactory) {
    // Throws NullPointerException when the module method returns null, instead of handing null to
    // consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideSimilarStockPriceViewModelProvider(fragment, viewModelFactory));
  }
}
