/*
 * Binds a ViewModel for the customer support activity. get() pulls a CustomerSupportRepository and
 * a JurisdictionGetterUseCase from providers and hands them, with the held module, to the module's
 * providesViewModel. The result is typed only as ViewModel, so the concrete class is whatever the
 * module returns.
 */
package de.lanrovo.customersupport;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.common.feature.domain.registration.JurisdictionGetterUseCase;

import javax.inject.Provider;

public final class CustomerSupportActivityModule_ProvidesViewModelFactory implements Factory<ViewModel> {
  private final CustomerSupportActivityModule module;

  private final Provider<CustomerSupportRepository> repositoryProvider;

  private final Provider<JurisdictionGetterUseCase> jurisdictionGetterUseCaseProvider;

  public CustomerSupportActivityModule_ProvidesViewModelFactory(
      CustomerSupportActivityModule module,
      Provider<CustomerSupportRepository> repositoryProvider,
      Provider<JurisdictionGetterUseCase> jurisdictionGetterUseCaseProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.jurisdictionGetterUseCaseProvider = jurisdictionGetterUseCaseProvider;
  }

  @Override
  public ViewModel get() {
    // Both dependencies are requested on every call, before the module method runs.
    return providesViewModel(module, repositoryProvider.get(), jurisdictionGetterUseCaseProvider.get());
  }

  public static CustomerSupportActivityModule_ProvidesViewModelFactory create(
      CustomerSupportActivityModule module, Provider<CustomerSupportRepository> repositoryProvider,
      Provider<JurisdictionGetterUseCase> jurisdictionGetterUseCaseProvider) {
    return new CustomerSupportActivityModule_ProvidesViewModelFactory(module, repositoryProvider, jurisdictionGetterUseCaseProvider);
  }

  public static ViewModel providesViewModel(CustomerSupportActivityModule instance,
      CustomerSupportRepository repository, JurisdictionGetterUseCase jguc) {
    // jguc is the jurisdiction use case, passed through unchanged. A null ViewModel from the
    // module throws instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.providesViewModel(repository, jguc));
  }
}
