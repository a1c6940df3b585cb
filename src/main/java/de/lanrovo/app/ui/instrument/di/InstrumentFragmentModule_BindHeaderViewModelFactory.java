/*
 * Supplies an InstrumentHeaderViewModel, typed as a plain ViewModel, through
 * InstrumentFragmentModule.bindHeaderViewModel. The instance keeps the module and a provider.
 * get() resolves the provider and hands both values to the static bindHeaderViewModel, which calls
 * the module method and then returns the view model it was passed.
 */
package de.lanrovo.app.ui.instrument.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.presentation.viewmodels.instrument.InstrumentHeaderViewModel;

import javax.inject.Provider;

public final class InstrumentFragmentModule_BindHeaderViewModelFactory implements Factory<ViewModel> {
  private final InstrumentFragmentModule module;

  private final Provider<InstrumentHeaderViewModel> instrumentHeaderViewModelProvider;

  public InstrumentFragmentModule_BindHeaderViewModelFactory(InstrumentFragmentModule module,
      Provider<InstrumentHeaderViewModel> instrumentHeaderViewModelProvider) {
    this.module = module;
    this.instrumentHeaderViewModelProvider = instrumentHeaderViewModelProvider;
  }

  @Override
  public ViewModel get() {
    return bindHeaderViewModel(module, instrumentHeaderViewModelProvider.get());
  }

  public static InstrumentFragmentModule_BindHeaderViewModelFactory create(
      InstrumentFragmentModule module,
      Provider<InstrumentHeaderViewModel> instrumentHeaderViewModelProvider) {
    return new InstrumentFragmentModule_BindHeaderViewModelFactory(module, instrumentHeaderViewModelProvider);
  }

  /**
   * Ignores what the module method returns, because the result is the argument itself;
   * checkNotNullFromProvides throws NullPointerException if that argument is null.
   */
  public static ViewModel bindHeaderViewModel(InstrumentFragmentModule instance,
      InstrumentHeaderViewModel instrumentHeaderViewModel) {
    instance.bindHeaderViewModel(instrumentHeaderViewModel);
    return Preconditions.checkNotNullFromProvides(instrumentHeaderViewModel);
  }
}
