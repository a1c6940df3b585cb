/*
 * Supplies an IssuingCountryViewModel, typed as a plain ViewModel, whenever get is called. The
 * held provider is only resolved inside get, so each call asks it for a view model again, then
 * runs that object through the module's bindViewModel before handing it back.
 */
package de.lanrovo.kyc.fourthline.presentation.issuingcountry.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.kyc.fourthline.presentation.issuingcountry.IssuingCountryViewModel;

import javax.inject.Provider;

public final class IssuingCountryFragmentModule_BindViewModelFactory implements Factory<ViewModel> {
  private final IssuingCountryFragmentModule module;

  private final Provider<IssuingCountryViewModel> viewModelProvider;

  public IssuingCountryFragmentModule_BindViewModelFactory(IssuingCountryFragmentModule module,
      Provider<IssuingCountryViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModel get() {
    // The provider is resolved here rather than in the constructor, so nothing is created until a
    // ViewModel is requested.
    return bindViewModel(module, viewModelProvider.get());
  }

  public static IssuingCountryFragmentModule_BindViewModelFactory create(
      IssuingCountryFragmentModule module,
      Provider<IssuingCountryViewModel> viewModelProvider) {
    return new IssuingCountryFragmentModule_BindViewModelFactory(module, viewModelProvider);
  }

  public static ViewModel bindViewModel(IssuingCountryFragmentModule instance,
      IssuingCountryViewModel viewModel) {
    // The module method's own return value is ignored; the object returned is the provided view
    // model itself.
    instance.bindViewModel(viewModel);
    // A null view model raises NullPointerException here instead of being passed on to the caller.
    Preconditions.checkNotNullFromProvides(viewModel);
    return viewModel;
  }
}
