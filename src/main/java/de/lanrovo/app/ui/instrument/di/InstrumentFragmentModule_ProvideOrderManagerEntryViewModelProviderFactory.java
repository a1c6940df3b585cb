/*
 * Provides an OpenOrderCellViewModelProvider that
 * InstrumentFragmentModule.provideOrderManagerEntryViewModelProvider builds from the
 * InstrumentFragment and an OpenOrderViewModelFactory. get() resolves the fragment and then the
 * view model factory from their providers, and hands both, with the module, to the static helper.
 */
package de.lanrovo.app.ui.instrument.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.app.ui.instrument.InstrumentFragment;
import de.lanrovo.presentation.viewmodels.orders.open.OpenOrderCellViewModelProvider;
import de.lanrovo.presentation.viewmodels.orders.open.OpenOrderViewModelFactory;

import javax.inject.Provider;

public final class InstrumentFragmentModule_ProvideOrderManagerEntryViewModelProviderFactory implements Factory<OpenOrderCellViewModelProvider> {
  private final InstrumentFragmentModule module;

  private final Provider<InstrumentFragment> fragmentProvider;

  /**
   * Supplies the OpenOrderViewModelFactory that is passed alongside the fragment; it is resolved
   * on each get() call.
   */
  private final Provider<OpenOrderViewModelFactory> viewModelFactoryProvider;

  public InstrumentFragmentModule_ProvideOrderManagerEntryViewModelProviderFactory(
      InstrumentFragmentModule module, Provider<InstrumentFragment> fragmentProvider,
      Provider<OpenOrderViewModelFactory> viewModelFactoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public OpenOrderCellViewModelProvider get() {
    // The argument order matters: the fragment comes first and the view model factory second,
    // matching the module method's parameters.
    return provideOrderManagerEntryViewModelProvider(module, fragmentProvider.get(), viewModelFactoryProvider.get());
  }

  /**
   * Builds the factory without resolving either provider.
   */
  public static InstrumentFragmentModule_ProvideOrderManagerEntryViewModelProviderFactory create(
      InstrumentFragmentModule module, Provider<InstrumentFragment> fragmentProvider,
      Provider<OpenOrderViewModelFactory> viewModelFactoryProvider) {
    return new InstrumentFragmentModule_ProvideOrderManagerEntryViewModelProviderFactory(module, fragmentProvider, viewModelFactoryProvider);
  }

  public static OpenOrderCellViewModelProvider provideOrderManagerEntryViewModelProvider(
      InstrumentFragmentModule instance, InstrumentFragment fragment,
      OpenOrderViewModelFactory viewModelFactory) {
    // Returns the module's result unchanged after checkNotNullFromProvides, which throws
    // NullPointerException on null instead of letting a null provider reach the fragment.
    return Preconditions.checkNotNullFromProvides(instance.provideOrderManagerEntryViewModelProvider(fragment, viewModelFactory));
  }
}
