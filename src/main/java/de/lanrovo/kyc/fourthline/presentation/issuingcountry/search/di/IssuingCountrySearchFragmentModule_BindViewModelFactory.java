/*
 * Produces the search screen's ViewModel by handing three dependencies to
 * IssuingCountrySearchFragmentModule.bindViewModel: the fragment itself, a GetFlagUrl interactor
 * and a SimpleTrackingManager. Unlike the issuing country factory, the module here builds the
 * object, and whatever it returns is what callers get. Providers are stored at construction and
 * resolved only in get, so each request pulls its inputs from them anew.
 */
package de.lanrovo.kyc.fourthline.presentation.issuingcountry.search.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.coreandroid.tracking.SimpleTrackingManager;
import de.lanrovo.domain.interactor.assets.GetFlagUrl;
import de.lanrovo.kyc.fourthline.presentation.issuingcountry.search.IssuingCountrySearchFragment;

import javax.inject.Provider;

public final class IssuingCountrySearchFragmentModule_BindViewModelFactory implements Factory<ViewModel> {
  private final IssuingCountrySearchFragmentModule module;

  /**
   * Hands the module the fragment instance currently being injected, so the created view model
   * receives that very fragment.
   */
  private final Provider<IssuingCountrySearchFragment> fragmentProvider;

  private final Provider<GetFlagUrl> getFlagUrlProvider;

  private final Provider<SimpleTrackingManager> simpleTrackingManagerProvider;

  public IssuingCountrySearchFragmentModule_BindViewModelFactory(
      IssuingCountrySearchFragmentModule module,
      Provider<IssuingCountrySearchFragment> fragmentProvider,
      Provider<GetFlagUrl> getFlagUrlProvider,
      Provider<SimpleTrackingManager> simpleTrackingManagerProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.getFlagUrlProvider = getFlagUrlProvider;
    this.simpleTrackingManagerProvider = simpleTrackingManagerProvider;
  }

  @Override
  public ViewModel get() {
    // Providers are resolved in argument order, fragment first and tracking manager last; if any
    // of them throws, the module method is never called.
    return bindViewModel(module, fragmentProvider.get(), getFlagUrlProvider.get(), simpleTrackingManagerProvider.get());
  }

  public static IssuingCountrySearchFragmentModule_BindViewModelFactory create(
      IssuingCountrySearchFragmentModule module,
      Provider<IssuingCountrySearchFragment> fragmentProvider,
      Provider<GetFlagUrl> getFlagUrlProvider,
      Provider<SimpleTrackingManager> simpleTrackingManagerProvider) {
    return new IssuingCountrySearchFragmentModule_BindViewModelFactory(module, fragmentProvider, getFlagUrlProvider, simpleTrackingManagerProvider);
  }

  public static ViewModel bindViewModel(IssuingCountrySearchFragmentModule instance,
      IssuingCountrySearchFragment fragment, GetFlagUrl getFlagUrl,
      SimpleTrackingManager simpleTrackingManager) {
    // A null result from the module raises NullPointerException here rather than reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.bindViewModel(fragment, getFlagUrl, simpleTrackingManager));
  }
}
