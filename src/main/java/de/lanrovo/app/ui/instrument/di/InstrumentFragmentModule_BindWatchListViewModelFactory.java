/*
 * Supplies an InstrumentWatchListViewModel as a ViewModel through
 * InstrumentFragmentModule.bindWatchListViewModel. get() takes a watch list view model from its
 * provider and forwards it, with the module, to the static bindWatchListViewModel.
 */
package de.lanrovo.app.ui.instrument.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.presentation.viewmodels.instrument.InstrumentWatchListViewModel;

import javax.inject.Provider;

public final class InstrumentFragmentModule_BindWatchListViewModelFactory implements Factory<ViewModel> {
  private final InstrumentFragmentModule module;

  /**
   * This provider is resolved once per get() call; whether that yields a new instance depends on
   * how the provider is bound.
   */
  private final Provider<InstrumentWatchListViewModel> watchListViewModelProvider;

  public InstrumentFragmentModule_BindWatchListViewModelFactory(InstrumentFragmentModule module,
      Provider<InstrumentWatchListViewModel> watchListViewModelProvider) {
    this.module = module;
    this.watchListViewModelProvider = watchListViewModelProvider;
  }

  @Override
  public ViewModel get() {
    return bindWatchListViewModel(module, watchListViewModelProvider.get());
  }

  public static InstrumentFragmentModule_BindWatchListViewModelFactory create(
      InstrumentFragmentModule module,
      Provider<InstrumentWatchListViewModel> watchListViewModelProvider) {
    return new InstrumentFragmentModule_BindWatchListViewModelFactory(module, watchListViewModelProvider);
  }

  public static ViewModel bindWatchListViewModel(InstrumentFragmentModule instance,
      InstrumentWatchListViewModel watchListViewModel) {
    // The call's return value is dropped, so the non-null check below applies to the argument.
    instance.bindWatchListViewModel(watchListViewModel);
    return Preconditions.checkNotNullFromProvides(watchListViewModel);
  }
}
