/*
 * Supplies the open-orders screen's ViewModel binding. Each get() asks the provider for an
 * InstrumentOpenOrdersViewModel, passes it to the module's bindViewModel, and returns that same
 * object typed as a plain ViewModel.
 */
package de.lanrovo.app.ui.orders.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.presentation.viewmodels.orders.instrument.InstrumentOpenOrdersViewModel;

import javax.inject.Provider;

public final class InstrumentOpenOrdersActivityModule_BindViewModelFactory implements Factory<ViewModel> {
  private final InstrumentOpenOrdersActivityModule module;

  private final Provider<InstrumentOpenOrdersViewModel> viewModelProvider;

  public InstrumentOpenOrdersActivityModule_BindViewModelFactory(
      InstrumentOpenOrdersActivityModule module,
      Provider<InstrumentOpenOrdersViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModel get() {
    return bindViewModel(module, viewModelProvider.get());
  }

  public static InstrumentOpenOrdersActivityModule_BindViewModelFactory create(
      InstrumentOpenOrdersActivityModule module,
      Provider<InstrumentOpenOrdersViewModel> viewModelProvider) {
    return new InstrumentOpenOrdersActivityModule_BindViewModelFactory(module, viewModelProvider);
  }

  public static ViewModel bindViewModel(InstrumentOpenOrdersActivityModule instance,
      InstrumentOpenOrdersViewModel viewModel) {
    // The module call runs first, only for its side effect, and any result it has is ignored. The
    // argument itself is then returned after checkNotNullFromProvides, which throws
    // NullPointerException on null, so a null from the provider reaches the module before it
    // fails.
    instance.bindViewModel(viewModel);
    return Preconditions.checkNotNullFromProvides(viewModel);
  }
}
