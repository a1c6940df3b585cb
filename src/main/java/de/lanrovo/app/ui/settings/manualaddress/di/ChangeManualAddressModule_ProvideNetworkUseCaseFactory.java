/*
 * Factory for ChangeManualSubmitAddressUseCase. get() takes an AddressChangeRepository from its
 * provider and passes it to ChangeManualAddressModule.provideNetworkUseCase, so the submit use
 * case is built on that repository.
 */
package de.lanrovo.app.ui.settings.manualaddress.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.domain.repository.user.AddressChangeRepository;
import de.lanrovo.presentation.viewmodels.manualaddress.ChangeManualSubmitAddressUseCase;

import javax.inject.Provider;

public final class ChangeManualAddressModule_ProvideNetworkUseCaseFactory implements Factory<ChangeManualSubmitAddressUseCase> {
  private final ChangeManualAddressModule module;

  private final Provider<AddressChangeRepository> addressChangeRepositoryProvider;

  public ChangeManualAddressModule_ProvideNetworkUseCaseFactory(ChangeManualAddressModule module,
      Provider<AddressChangeRepository> addressChangeRepositoryProvider) {
    this.module = module;
    this.addressChangeRepositoryProvider = addressChangeRepositoryProvider;
  }

  /**
   * The repository is requested again on every call, so whether submit use cases share one
   * repository depends on how that provider is bound.
   */
  @Override
  public ChangeManualSubmitAddressUseCase get() {
    return provideNetworkUseCase(module, addressChangeRepositoryProvider.get());
  }

  public static ChangeManualAddressModule_ProvideNetworkUseCaseFactory create(
      ChangeManualAddressModule module,
      Provider<AddressChangeRepository> addressChangeRepositoryProvider) {
    return new ChangeManualAddressModule_ProvideNetworkUseCaseFactory(module, addressChangeRepositoryProvider);
  }

  public static ChangeManualSubmitAddressUseCase provideNetworkUseCase(
      ChangeManualAddressModule instance, AddressChangeRepository addressChangeRepository) {
    ChangeManualSubmitAddressUseCase provided = instance.provideNetworkUseCase(addressChangeRepository);
    // A null use case from the module fails here with a NullPointerException rather than being
    // handed to the view model factory.
    return Preconditions.checkNotNullFromProvides(provided);
  }
}
