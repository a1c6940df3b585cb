/*
 * Provides ChangeTaxExemptionViewModel through Dagger and holds four providers: the
 * exemption-setting use case, the click and error tracking use cases, and the secure phone number
 * use case. Each get call resolves all four in constructor order and routes them through
 * newInstance. The create method builds the factory from the same providers in the same order.
 */
package de.lanrovo.presentation.viewmodels.settings.taxexemption;

import dagger.internal.Factory;

import de.lanrovo.common.core.tracking.interactor.TrackClickEventUseCase;
import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase;
import de.lanrovo.domain.interactor.exemption.SetOrderExemptionUseCase;
import de.lanrovo.domain.interactor.securedata.SecurePhoneNumberUseCase;

import javax.inject.Provider;

public final class ChangeTaxExemptionViewModel_Factory implements Factory<ChangeTaxExemptionViewModel> {
  private final Provider<SetOrderExemptionUseCase> setOrderExemptionUseCaseProvider;

  private final Provider<TrackClickEventUseCase> trackClickEventUseCaseProvider;

  private final Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider;

  /**
   * This provider is named phoneNumberUseCaseProvider rather than after its type. It feeds the
   * constructor's fourth argument.
   */
  private final Provider<SecurePhoneNumberUseCase> phoneNumberUseCaseProvider;

  public ChangeTaxExemptionViewModel_Factory(
      Provider<SetOrderExemptionUseCase> setOrderExemptionUseCaseProvider,
      Provider<TrackClickEventUseCase> trackClickEventUseCaseProvider,
      Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider,
      Provider<SecurePhoneNumberUseCase> phoneNumberUseCaseProvider) {
    this.setOrderExemptionUseCaseProvider = setOrderExemptionUseCaseProvider;
    this.trackClickEventUseCaseProvider = trackClickEventUseCaseProvider;
    this.trackErrorEventUseCaseProvider = trackErrorEventUseCaseProvider;
    this.phoneNumberUseCaseProvider = phoneNumberUseCaseProvider;
  }

  @Override
  public ChangeTaxExemptionViewModel get() {
    // Both tracking providers are resolved on every call. Because all four dependencies have
    // different types, the compiler checks the argument order here. Each provider's binding
    // decides whether calls share instances.
    return newInstance(setOrderExemptionUseCaseProvider.get(), trackClickEventUseCaseProvider.get(), trackErrorEventUseCaseProvider.get(), phoneNumberUseCaseProvider.get());
  }

  public static ChangeTaxExemptionViewModel_Factory create(
      Provider<SetOrderExemptionUseCase> setOrderExemptionUseCaseProvider,
      Provider<TrackClickEventUseCase> trackClickEventUseCaseProvider,
      Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider,
      Provider<SecurePhoneNumberUseCase> phoneNumberUseCaseProvider) {
    return new ChangeTaxExemptionViewModel_Factory(setOrderExemptionUseCaseProvider, trackClickEventUseCaseProvider, trackErrorEventUseCaseProvider, phoneNumberUseCaseProvider);
  }

  /**
   * Takes dependencies that are already resolved, so callers can construct the view model without
   * providers. The parameter order matches get above.
   */
  public static ChangeTaxExemptionViewModel newInstance(
      SetOrderExemptionUseCase setOrderExemptionUseCase, TrackClickEventUseCase trackClickEventUseCase,
      TrackErrorEventUseCase trackErrorEventUseCase, SecurePhoneNumberUseCase phoneNumberUseCase) {
    return new ChangeTaxExemptionViewModel(setOrderExemptionUseCase, trackClickEventUseCase, trackErrorEventUseCase, phoneNumberUseCase);
  }
}
