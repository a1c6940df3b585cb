/*
 * Supplies ChangeTaxExemptionSmsCodeViewModel instances to Dagger. Three providers, for the
 * exemption order repository and the click and error trackers, are kept in final fields. get pulls
 * one value from each, and newInstance passes them to the view-model constructor.
 */
package de.lanrovo.presentation.viewmodels.smscode;

import dagger.internal.Factory;

import de.lanrovo.common.core.tracking.interactor.TrackClickEventUseCase;
import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase;
import de.lanrovo.domain.repository.user.ExemptionOrderRepository;

import javax.inject.Provider;

public final class ChangeTaxExemptionSmsCodeViewModel_Factory implements Factory<ChangeTaxExemptionSmsCodeViewModel> {
  /**
   * Resolved lazily: the repository is fetched from this provider on each get, not at
   * construction.
   */
  private final Provider<ExemptionOrderRepository> exemptionOrderRepositoryProvider;

  private final Provider<TrackClickEventUseCase> trackClickEventUseCaseProvider;

  private final Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider;

  public ChangeTaxExemptionSmsCodeViewModel_Factory(
      Provider<ExemptionOrderRepository> exemptionOrderRepositoryProvider,
      Provider<TrackClickEventUseCase> trackClickEventUseCaseProvider,
      Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider) {
    this.exemptionOrderRepositoryProvider = exemptionOrderRepositoryProvider;
    this.trackClickEventUseCaseProvider = trackClickEventUseCaseProvider;
    this.trackErrorEventUseCaseProvider = trackErrorEventUseCaseProvider;
  }

  /**
   * Returns a new view model per call. The order of the provider calls matches the constructor's
   * parameter order.
   */
  @Override
  public ChangeTaxExemptionSmsCodeViewModel get() {
    return newInstance(exemptionOrderRepositoryProvider.get(), trackClickEventUseCaseProvider.get(), trackErrorEventUseCaseProvider.get());
  }

  /**
   * Equivalent to calling the constructor with the same three providers.
   */
  public static ChangeTaxExemptionSmsCodeViewModel_Factory create(
      Provider<ExemptionOrderRepository> exemptionOrderRepositoryProvider,
      Provider<TrackClickEventUseCase> trackClickEventUseCaseProvider,
      Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider) {
    return new ChangeTaxExemptionSmsCodeViewModel_Factory(exemptionOrderRepositoryProvider, trackClickEventUseCaseProvider, trackErrorEventUseCaseProvider);
  }

  /**
   * Takes concrete dependencies and bypasses the providers, for code that builds the view model
   * itself.
   */
  public static ChangeTaxExemptionSmsCodeViewModel newInstance(
      ExemptionOrderRepository exemptionOrderRepository, TrackClickEventUseCase trackClickEventUseCase,
      TrackErrorEventUseCase trackErrorEventUseCase) {
    return new ChangeTaxExemptionSmsCodeViewModel(exemptionOrderRepository, trackClickEventUseCase, trackErrorEventUseCase);
  }
}
