/*
 * Supplies the PhoneNumberSearchViewModel to Dagger under the wider type ViewModel. Each get()
 * asks the view model provider for an instance, passes it to the fragment module's
 * bindPhoneNumberSearchViewModel, checks it is not null and returns it. The module and provider
 * are fixed at construction, through either the constructor or create. The static bind method
 * needs no factory instance, so it can also be called directly.
 */
package de.lanrovo.app.ui.shared.phonenumberprefixsearch.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.presentation.viewmodels.simplesearch.PhoneNumberSearchViewModel;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PhoneNumberPrefixSearchActivityFragmentModule_PhoneNumberPrefixSearchFragmentModule_BindPhoneNumberSearchViewModelFactory implements Factory<ViewModel> {
  private final PhoneNumberPrefixSearchActivityFragmentModule.PhoneNumberPrefixSearchFragmentModule module;

  // Whether repeated get() calls give the same or new view models depends on this provider, not on
  // this class.
  private final Provider<PhoneNumberSearchViewModel> viewModelProvider;

  public PhoneNumberPrefixSearchActivityFragmentModule_PhoneNumberPrefixSearchFragmentModule_BindPhoneNumberSearchViewModelFactory(
      PhoneNumberPrefixSearchActivityFragmentModule.PhoneNumberPrefixSearchFragmentModule module,
      Provider<PhoneNumberSearchViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModel get() {
    // The view model is fetched first and then handed to the static helper, so the provider runs
    // on every get().
    return bindPhoneNumberSearchViewModel(module, viewModelProvider.get());
  }

  public static PhoneNumberPrefixSearchActivityFragmentModule_PhoneNumberPrefixSearchFragmentModule_BindPhoneNumberSearchViewModelFactory create(
      PhoneNumberPrefixSearchActivityFragmentModule.PhoneNumberPrefixSearchFragmentModule module,
      Provider<PhoneNumberSearchViewModel> viewModelProvider) {
    return new PhoneNumberPrefixSearchActivityFragmentModule_PhoneNumberPrefixSearchFragmentModule_BindPhoneNumberSearchViewModelFactory(module, viewModelProvider);
  }

  public static ViewModel bindPhoneNumberSearchViewModel(
      PhoneNumberPrefixSearchActivityFragmentModule.PhoneNumberPrefixSearchFragmentModule instance,
      PhoneNumberSearchViewModel viewModel) {
    // The module method is called for its effect only; its return value is ignored and the
    // argument itself is returned.
    instance.bindPhoneNumberSearchViewModel(viewModel);
    // Throws NullPointerException if the provider gave null, after the module method above has
    // already received that value.
    Preconditions.checkNotNullFromProvides(viewModel);
    return viewModel;
  }
}
