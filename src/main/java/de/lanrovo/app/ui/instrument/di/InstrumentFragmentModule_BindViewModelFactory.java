/*
 * Supplies the InstrumentViewModel as a ViewModel through InstrumentFragmentModule.bindViewModel.
 * The factory stores the module and a provider, and it obtains the view model only when get()
 * runs, so building the factory creates no view model.
 */
package de.lanrovo.app.ui.instrument.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.presentation.viewmodels.instrument.InstrumentViewModel;

import javax.inject.Provider;

public final class InstrumentFragmentModule_BindViewModelFactory implements Factory<ViewModel> {
  private final InstrumentFragmentModule module;

  private final Provider<InstrumentViewModel> instrumentViewModelProvider;

  public InstrumentFragmentModule_BindViewModelFactory(InstrumentFragmentModule module,
      Provider<InstrumentViewModel> instrumentViewModelProvider) {
    this.module = module;
    this.instrumentViewModelProvider = instrumentViewModelProvider;
  }

  @Override
  public ViewModel get() {
    return bindViewModel(module, instrumentViewModelProvider.get());
  }

  public static InstrumentFragmentModule_BindViewModelFactory create(
      InstrumentFragmentModule module,
      Provider<InstrumentViewModel> instrumentViewModelProvider) {
    return new InstrumentFragmentModule_BindViewModelFactory(module, instrumentViewModelProvider);
  }

  /**
   * Runs the module method first, then returns the passed view model rather than the method's
   * result; a null view model raises NullPointerException here.
   */
  public static ViewModel bindViewModel(InstrumentFragmentModule instance,
      InstrumentViewModel instrumentViewModel) {
    instance.bindViewModel(instrumentViewModel);
    return Preconditions.checkNotNullFromProvides(instrumentViewModel);
  }
}
