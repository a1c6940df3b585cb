/*
 * Builds the ViewModel for the articles screen. get() resolves a CustomerSupportRepository, a
 * CustomerSupportArticles screen value and a JurisdictionGetterUseCase, then calls the module's
 * providesViewModel with them. The same module also derives that screen value from the injected
 * fragment. This ties the ViewModel to the fragment it is created for.
 */
package de.lanrovo.customersupport;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.common.feature.domain.registration.JurisdictionGetterUseCase;

import javax.inject.Provider;

public final class CustomerSupportArticlesFragmentModule_ProvidesViewModelFactory implements Factory<ViewModel> {
  private final CustomerSupportArticlesFragmentModule module;

  private final Provider<CustomerSupportRepository> repositoryProvider;

  /**
   * Source of the CustomerSupportArticles screen value, which this module builds from the
   * fragment.
   */
  private final Provider<CustomerSupportScreen.CustomerSupportArticles> articlesProvider;

  private final Provider<JurisdictionGetterUseCase> jurisdictionGetterUseCaseProvider;

  public CustomerSupportArticlesFragmentModule_ProvidesViewModelFactory(
      CustomerSupportArticlesFragmentModule module,
      Provider<CustomerSupportRepository> repositoryProvider,
      Provider<CustomerSupportScreen.CustomerSupportArticles> articlesProvider,
      Provider<JurisdictionGetterUseCase> jurisdictionGetterUseCaseProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.articlesProvider = articlesProvider;
    this.jurisdictionGetterUseCaseProvider = jurisdictionGetterUseCaseProvider;
  }

  @Override
  public ViewModel get() {
    // All three providers are queried on every call in the listed order. Each new ViewModel
    // therefore comes with a fresh repository request and screen lookup.
    return providesViewModel(module, repositoryProvider.get(), articlesProvider.get(), jurisdictionGetterUseCaseProvider.get());
  }

  public static CustomerSupportArticlesFragmentModule_ProvidesViewModelFactory create(
      CustomerSupportArticlesFragmentModule module,
      Provider<CustomerSupportRepository> repositoryProvider,
      Provider<CustomerSupportScreen.CustomerSupportArticles> articlesProvider,
      Provider<JurisdictionGetterUseCase> jurisdictionGetterUseCaseProvider) {
    return new CustomerSupportArticlesFragmentModule_ProvidesViewModelFactory(module, repositoryProvider, articlesProvider, jurisdictionGetterUseCaseProvider);
  }

  public static ViewModel providesViewModel(CustomerSupportArticlesFragmentModule instance,
      CustomerSupportRepository repository, CustomerSupportScreen.CustomerSupportArticles articles,
      JurisdictionGetterUseCase jurisdictionGetterUseCase) {
    // A null from the module method raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesViewModel(repository, articles, jurisdictionGetterUseCase));
  }
}
