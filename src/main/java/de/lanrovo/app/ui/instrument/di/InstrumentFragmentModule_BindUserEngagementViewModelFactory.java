/*
 * Supplies a UserEngagementViewModel as a ViewModel by way of
 * InstrumentFragmentModule.bindUserEngagementViewModel. get() asks the stored provider for a view
 * model on each call and passes it, with the module, to the static helper.
 */
package de.lanrovo.app.ui.instrument.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.presentation.viewmodels.instrument.viewmodels.userengagement.UserEngagementViewModel;

import javax.inject.Provider;

public final class InstrumentFragmentModule_BindUserEngagementViewModelFactory implements Factory<ViewModel> {
  private final InstrumentFragmentModule module;

  private final Provider<UserEngagementViewModel> viewModelProvider;

  public InstrumentFragmentModule_BindUserEngagementViewModelFactory(
      InstrumentFragmentModule module, Provider<UserEngagementViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModel get() {
    return bindUserEngagementViewModel(module, viewModelProvider.get());
  }

  /**
   * Works like the constructor; nothing is resolved until get() runs.
   */
  public static InstrumentFragmentModule_BindUserEngagementViewModelFactory create(
      InstrumentFragmentModule module, Provider<UserEngagementViewModel> viewModelProvider) {
    return new InstrumentFragmentModule_BindUserEngagementViewModelFactory(module, viewModelProvider);
  }

  /**
   * Calls the module method, discards its return value and returns the given view model unchanged,
   * throwing NullPointerException when that view model is null.
   */
  public static ViewModel bindUserEngagementViewModel(InstrumentFragmentModule instance,
      UserEngagementViewModel viewModel) {
    instance.bindUserEngagementViewModel(viewModel);
    return Preconditions.checkNotNullFromProvides(viewModel);
  }
}
