/*
 * Dagger factory that builds AddressViewModel from five dependencies: error tracking, address
 * autocomplete, address lookup by id, account reset and a jurisdiction getter. Each dependency is
 * held as a Provider and is only resolved inside get(). get() hands all five to newInstance in
 * constructor order, so each get() creates a new view model from whatever instances the providers
 * return at that moment. create() is the static way to wrap the providers. newInstance lets a
 * caller build the view model directly from instances it has already resolved.
 */
package de.lanrovo.presentation.viewmodels.address;

import dagger.internal.Factory;

import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase;
import de.lanrovo.common.feature.domain.registration.JurisdictionGetterUseCase;
import de.lanrovo.domain.interactor.registration.address.GetAddressByIdUseCase;
import de.lanrovo.domain.interactor.registration.address.GetAutocompleteAddressUseCase;

import javax.inject.Provider;

public final class AddressViewModel_Factory implements Factory<AddressViewModel> {
  private final Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider;

  private final Provider<GetAutocompleteAddressUseCase> getAutocompleteAddressUseCaseProvider;

  private final Provider<GetAddressByIdUseCase> getAddressByIdUseCaseProvider;

  /**
   * ResetAccountUseCase is used without an import, so it comes from this same package; its own
   * factory appears further below.
   */
  private final Provider<ResetAccountUseCase> resetAccountUseCaseProvider;

  private final Provider<JurisdictionGetterUseCase> jurisdictionGetterUseCaseProvider;

  public AddressViewModel_Factory(
      Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider,
      Provider<GetAutocompleteAddressUseCase> getAutocompleteAddressUseCaseProvider,
      Provider<GetAddressByIdUseCase> getAddressByIdUseCaseProvider,
      Provider<ResetAccountUseCase> resetAccountUseCaseProvider,
      Provider<JurisdictionGetterUseCase> jurisdictionGetterUseCaseProvider) {
    // Only stores the providers and resolves none of them, so building the factory never touches
    // the use cases themselves.
    this.trackErrorEventUseCaseProvider = trackErrorEventUseCaseProvider;
    this.getAutocompleteAddressUseCaseProvider = getAutocompleteAddressUseCaseProvider;
    this.getAddressByIdUseCaseProvider = getAddressByIdUseCaseProvider;
    this.resetAccountUseCaseProvider = resetAccountUseCaseProvider;
    this.jurisdictionGetterUseCaseProvider = jurisdictionGetterUseCaseProvider;
  }

  @Override
  public AddressViewModel get() {
    // All five providers are queried on every call. A scoped provider therefore hands back a
    // shared use case, while an unscoped one yields a fresh one each time.
    return newInstance(trackErrorEventUseCaseProvider.get(), getAutocompleteAddressUseCaseProvider.get(), getAddressByIdUseCaseProvider.get(), resetAccountUseCaseProvider.get(), jurisdictionGetterUseCaseProvider.get());
  }

  public static AddressViewModel_Factory create(
      Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider,
      Provider<GetAutocompleteAddressUseCase> getAutocompleteAddressUseCaseProvider,
      Provider<GetAddressByIdUseCase> getAddressByIdUseCaseProvider,
      Provider<ResetAccountUseCase> resetAccountUseCaseProvider,
      Provider<JurisdictionGetterUseCase> jurisdictionGetterUseCaseProvider) {
    return new AddressViewModel_Factory(trackErrorEventUseCaseProvider, getAutocompleteAddressUseCaseProvider, getAddressByIdUseCaseProvider, resetAccountUseCaseProvider, jurisdictionGetterUseCaseProvider);
  }

  /**
   * Arguments must stay in the same order as the AddressViewModel constructor. get() and any
   * direct caller both build the view model through this method.
   */
  public static AddressViewModel newInstance(TrackErrorEventUseCase trackErrorEventUseCase,
      GetAutocompleteAddressUseCase getAutocompleteAddressUseCase,
      GetAddressByIdUseCase getAddressByIdUseCase, ResetAccountUseCase resetAccountUseCase,
      JurisdictionGetterUseCase jurisdictionGetterUseCase) {
    return new AddressViewModel(trackErrorEventUseCase, getAutocompleteAddressUseCase, getAddressByIdUseCase, resetAccountUseCase, jurisdictionGetterUseCase);
  }
}
