/*
 * Builds AddressVerificationDocumentTypesViewModel instances for Dagger from three providers. The
 * constructor or create() only stores the providers, and each get() resolves them and hands the
 * results to newInstance(), which calls the view model's constructor. Providers are resolved
 * lazily, only when get() runs, never when the factory is built.
 */
package de.lanrovo.presentation.viewmodels.registration.addressverification.documenttypes;

import dagger.internal.Factory;

import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase;
import de.lanrovo.common.feature.domain.registration.JurisdictionGetterUseCase;
import de.lanrovo.domain.interactor.registration.addressverification.GetDocumentTypesUseCase;

import javax.inject.Provider;

public final class AddressVerificationDocumentTypesViewModel_Factory implements Factory<AddressVerificationDocumentTypesViewModel> {
  /**
   * Held unresolved, so a null provider passed in here is only noticed as a NullPointerException
   * on the first get().
   */
  private final Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider;

  private final Provider<GetDocumentTypesUseCase> getDocumentTypesUseCaseProvider;

  private final Provider<JurisdictionGetterUseCase> jurisdictionGetterUseCaseProvider;

  public AddressVerificationDocumentTypesViewModel_Factory(
      Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider,
      Provider<GetDocumentTypesUseCase> getDocumentTypesUseCaseProvider,
      Provider<JurisdictionGetterUseCase> jurisdictionGetterUseCaseProvider) {
    this.trackErrorEventUseCaseProvider = trackErrorEventUseCaseProvider;
    this.getDocumentTypesUseCaseProvider = getDocumentTypesUseCaseProvider;
    this.jurisdictionGetterUseCaseProvider = jurisdictionGetterUseCaseProvider;
  }

  @Override
  public AddressVerificationDocumentTypesViewModel get() {
    // Each call resolves all three providers in argument order and returns a new view model, since
    // newInstance() always uses new.
    return newInstance(trackErrorEventUseCaseProvider.get(), getDocumentTypesUseCaseProvider.get(), jurisdictionGetterUseCaseProvider.get());
  }

  public static AddressVerificationDocumentTypesViewModel_Factory create(
      Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider,
      Provider<GetDocumentTypesUseCase> getDocumentTypesUseCaseProvider,
      Provider<JurisdictionGetterUseCase> jurisdictionGetterUseCaseProvider) {
    return new AddressVerificationDocumentTypesViewModel_Factory(trackErrorEventUseCaseProvider, getDocumentTypesUseCaseProvider, jurisdictionGetterUseCaseProvider);
  }

  /**
   * Lets callers that already hold the three use cases build the view model directly, without any
   * providers.
   */
  public static AddressVerificationDocumentTypesViewModel newInstance(
      TrackErrorEventUseCase trackErrorEventUseCase, GetDocumentTypesUseCase getDocumentTypesUseCase,
      JurisdictionGetterUseCase jurisdictionGetterUseCase) {
    return new AddressVerificationDocumentTypesViewModel(trackErrorEventUseCase, getDocumentTypesUseCase, jurisdictionGetterUseCase);
  }
}
