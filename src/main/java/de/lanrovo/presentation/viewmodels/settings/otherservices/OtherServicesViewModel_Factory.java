/*
 * Supplies OtherServicesViewModel to Dagger from a single JurisdictionGetterUseCase provider. The
 * get method resolves the provider on each call and hands the value to newInstance, which runs the
 * constructor.
 */
package de.lanrovo.presentation.viewmodels.settings.otherservices;

import dagger.internal.Factory;

import de.lanrovo.common.feature.domain.registration.JurisdictionGetterUseCase;

import javax.inject.Provider;

public final class OtherServicesViewModel_Factory implements Factory<OtherServicesViewModel> {
  private final Provider<JurisdictionGetterUseCase> jurisdictionGetterUseCaseProvider;

  public OtherServicesViewModel_Factory(
      Provider<JurisdictionGetterUseCase> jurisdictionGetterUseCaseProvider) {
    this.jurisdictionGetterUseCaseProvider = jurisdictionGetterUseCaseProvider;
  }

  @Override
  public OtherServicesViewModel get() {
    // The provider is read on every call, so each view model receives whatever instance the
    // provider's binding yields at that moment.
    return newInstance(jurisdictionGetterUseCaseProvider.get());
  }

  public static OtherServicesViewModel_Factory create(
      Provider<JurisdictionGetterUseCase> jurisdictionGetterUseCaseProvider) {
    return new OtherServicesViewModel_Factory(jurisdictionGetterUseCaseProvider);
  }

  public static OtherServicesViewModel newInstance(
      JurisdictionGetterUseCase jurisdictionGetterUseCase) {
    return new OtherServicesViewModel(jurisdictionGetterUseCase);
  }
}
