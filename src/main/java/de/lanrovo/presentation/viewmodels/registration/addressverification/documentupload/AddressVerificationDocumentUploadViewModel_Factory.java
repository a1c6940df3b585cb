/*
 * Supplies AddressVerificationDocumentUploadViewModel to Dagger by holding five providers and
 * turning them into constructor arguments on demand. The constructor and create() only store the
 * providers. get() resolves each provider once and passes the five results, in the constructor's
 * parameter order, to newInstance(), which builds the view model with new. GetDocumentMimeType is
 * used without an import, so it belongs to this same package.
 */
package de.lanrovo.presentation.viewmodels.registration.addressverification.documentupload;

import dagger.internal.Factory;

import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase;
import de.lanrovo.domain.interactor.registration.SendCompleteRegistration;
import de.lanrovo.domain.interactor.registration.addressverification.GetCustomerDocumentUploadUrlUseCase;
import de.lanrovo.domain.interactor.registration.addressverification.UploadCustomerDocumentUseCase;

import javax.inject.Provider;

public final class AddressVerificationDocumentUploadViewModel_Factory implements Factory<AddressVerificationDocumentUploadViewModel> {
  private final Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider;

  private final Provider<GetCustomerDocumentUploadUrlUseCase> getCustomerDocumentUploadUrlUseCaseProvider;

  private final Provider<GetDocumentMimeType> getDocumentMimeTypeProvider;

  private final Provider<UploadCustomerDocumentUseCase> uploadCustomerDocumentUseCaseProvider;

  private final Provider<SendCompleteRegistration> sendCompleteRegistrationProvider;

  /**
   * Stores the providers without calling get() on any of them, so building the factory creates no
   * dependencies and does no null checking.
   */
  public AddressVerificationDocumentUploadViewModel_Factory(
      Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider,
      Provider<GetCustomerDocumentUploadUrlUseCase> getCustomerDocumentUploadUrlUseCaseProvider,
      Provider<GetDocumentMimeType> getDocumentMimeTypeProvider,
      Provider<UploadCustomerDocumentUseCase> uploadCustomerDocumentUseCaseProvider,
      Provider<SendCompleteRegistration> sendCompleteRegistrationProvider) {
    this.trackErrorEventUseCaseProvider = trackErrorEventUseCaseProvider;
    this.getCustomerDocumentUploadUrlUseCaseProvider = getCustomerDocumentUploadUrlUseCaseProvider;
    this.getDocumentMimeTypeProvider = getDocumentMimeTypeProvider;
    this.uploadCustomerDocumentUseCaseProvider = uploadCustomerDocumentUseCaseProvider;
    this.sendCompleteRegistrationProvider = sendCompleteRegistrationProvider;
  }

  @Override
  public AddressVerificationDocumentUploadViewModel get() {
    // A fresh view model comes out of every call. Dependencies are requested from their providers
    // anew each time, so whether two view models share a use case instance depends on how each
    // provider is bound.
    return newInstance(trackErrorEventUseCaseProvider.get(), getCustomerDocumentUploadUrlUseCaseProvider.get(), getDocumentMimeTypeProvider.get(), uploadCustomerDocumentUseCaseProvider.get(), sendCompleteRegistrationProvider.get());
  }

  public static AddressVerificationDocumentUploadViewModel_Factory create(
      Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider,
      Provider<GetCustomerDocumentUploadUrlUseCase> getCustomerDocumentUploadUrlUseCaseProvider,
      Provider<GetDocumentMimeType> getDocumentMimeTypeProvider,
      Provider<UploadCustomerDocumentUseCase> uploadCustomerDocumentUseCaseProvider,
      Provider<SendCompleteRegistration> sendCompleteRegistrationProvider) {
    // create() is only a static shorthand for this constructor and keeps no cached factory, so two
    // calls give two separate factories.
    return new AddressVerificationDocumentUploadViewModel_Factory(trackErrorEventUseCaseProvider, getCustomerDocumentUploadUrlUseCaseProvider, getDocumentMimeTypeProvider, uploadCustomerDocumentUseCaseProvider, sendCompleteRegistrationProvider);
  }

  /**
   * Path for code that already has the five collaborators: it skips the providers entirely and is
   * the single place where both get() and direct callers reach the view model's constructor.
   */
  public static AddressVerificationDocumentUploadViewModel newInstance(
      TrackErrorEventUseCase trackErrorEventUseCase,
      GetCustomerDocumentUploadUrlUseCase getCustomerDocumentUploadUrlUseCase,
      GetDocumentMimeType getDocumentMimeType,
      UploadCustomerDocumentUseCase uploadCustomerDocumentUseCase,
      SendCompleteRegistration sendCompleteRegistration) {
    return new AddressVerificationDocumentUploadViewModel(trackErrorEventUseCase, getCustomerDocumentUploadUrlUseCase, getDocumentMimeType, uploadCustomerDocumentUseCase, sendCompleteRegistration);
  }
}
