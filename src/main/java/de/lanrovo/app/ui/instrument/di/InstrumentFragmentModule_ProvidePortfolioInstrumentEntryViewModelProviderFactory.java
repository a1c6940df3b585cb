/*
 * Provides an AndroidX ViewModelProvider that
 * InstrumentFragmentModule.providePortfolioInstrumentEntryViewModelProvider produces from the
 * InstrumentFragment and an InstrumentEntryViewModelFactory. Because the result is a
 * ViewModelProvider, consumers use it to obtain view models; the factory itself only wires the
 * fragment and the entry factory into the module call.
 */
package de.lanrovo.app.ui.instrument.di;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.app.ui.instrument.InstrumentFragment;
import de.lanrovo.presentation.viewmodels.instrument.InstrumentEntryViewModelFactory;

import javax.inject.Provider;

public final class InstrumentFragmentModule_ProvidePortfolioInstrumentEntryViewModelProviderFactory implements Factory<ViewModelProvider> {
  private final InstrumentFragmentModule module;

  private final Provider<InstrumentFragment> fragmentProvider;

  /**
   * Resolved on each get() alongside the fragment; both values go straight to the module method.
   */
  private final Provider<InstrumentEntryViewModelFactory> instrumentEntryViewModelFactoryProvider;

  public InstrumentFragmentModule_ProvidePortfolioInstrumentEntryViewModelProviderFactory(
      InstrumentFragmentModule module, Provider<InstrumentFragment> fragmentProvider,
      Provider<InstrumentEntryViewModelFactory> instrumentEntryViewModelFactoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.instrumentEntryViewModelFactoryProvider = instrumentEntryViewModelFactoryProvider;
  }

  @Override
  public ViewModelProvider get() {
    // Each get() asks both providers again and calls the module again, so this factory caches
    // nothing.
    return providePortfolioInstrumentEntryViewModelProvider(module, fragmentProvider.get(), instrumentEntryViewModelFactoryProvider.get());
  }

  /**
   * Static equivalent of the constructor.
   */
  public static InstrumentFragmentModule_ProvidePortfolioInstrumentEntryViewModelProviderFactory create(
      InstrumentFragmentModule module, Provider<InstrumentFragment> fragmentProvider,
      Provider<InstrumentEntryViewModelFactory> instrumentEntryViewModelFactoryProvider) {
    return new InstrumentFragmentModule_ProvidePortfolioInstrumentEntryViewModelProviderFactory(module, fragmentProvider, instrumentEntryViewModelFactoryProvider);
  }

  public static ViewModelProvider providePortfolioInstrumentEntryViewModelProvider(
      InstrumentFragmentModule instance, InstrumentFragment fragment,
      InstrumentEntryViewModelFactory instrumentEntryViewModelFactory) {
    // A null result from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providePortfolioInstrumentEntryViewModelProvider(fragment, instrumentEntryViewModelFactory));
  }
}
