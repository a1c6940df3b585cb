/*
 * Dagger factory that hands out a ProfileViewModel typed as a plain ViewModel. Its get() asks the
 * provider for an instance, passes it to the module's bindViewModel, and returns that same
 * instance.
 */
package de.lanrovo.app.ui.home.profile.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.presentation.viewmodels.profile.ProfileViewModel;

import javax.inject.Provider;

public final class ProfileFragmentModule_BindViewModelFactory implements Factory<ViewModel> {
  private final ProfileFragmentModule module;

  private final Provider<ProfileViewModel> viewModelProvider;

  public ProfileFragmentModule_BindViewModelFactory(ProfileFragmentModule module,
      Provider<ProfileViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModel get() {
    return bindViewModel(module, viewModelProvider.get());
  }

  public static ProfileFragmentModule_BindViewModelFactory create(ProfileFragmentModule module,
      Provider<ProfileViewModel> viewModelProvider) {
    return new ProfileFragmentModule_BindViewModelFactory(module, viewModelProvider);
  }

  public static ViewModel bindViewModel(ProfileFragmentModule instance,
      ProfileViewModel viewModel) {
    instance.bindViewModel(viewModel);
    // The module method's own result is discarded and the provided view model is returned instead.
    // A null view model throws NullPointerException here rather than escaping into the graph.
    return Preconditions.checkNotNullFromProvides(viewModel);
  }
}
