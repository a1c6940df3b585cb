/*
 * Supplies ViewTaxExemptionViewModel to Dagger from one GetTaxExemptionUseCase provider. The get
 * method resolves it on each call and passes it through newInstance to the constructor.
 */
package de.lanrovo.presentation.viewmodels.settings.taxexemption;

import dagger.internal.Factory;

import de.lanrovo.common.feature.settings.domain.interactor.GetTaxExemptionUseCase;

import javax.inject.Provider;

public final class ViewTaxExemptionViewModel_Factory implements Factory<ViewTaxExemptionViewModel> {
  private final Provider<GetTaxExemptionUseCase> getTaxExemptionUseCaseProvider;

  public ViewTaxExemptionViewModel_Factory(
      Provider<GetTaxExemptionUseCase> getTaxExemptionUseCaseProvider) {
    this.getTaxExemptionUseCaseProvider = getTaxExemptionUseCaseProvider;
  }

  @Override
  public ViewTaxExemptionViewModel get() {
    return newInstance(getTaxExemptionUseCaseProvider.get());
  }

  public static ViewTaxExemptionViewModel_Factory create(
      Provider<GetTaxExemptionUseCase> getTaxExemptionUseCaseProvider) {
    return new ViewTaxExemptionViewModel_Factory(getTaxExemptionUseCaseProvider);
  }

  /**
   * Builds the view model from a use case that is already resolved. By contrast, create builds the
   * factory around a provider.
   */
  public static ViewTaxExemptionViewModel newInstance(
      GetTaxExemptionUseCase getTaxExemptionUseCase) {
    return new ViewTaxExemptionViewModel(getTaxExemptionUseCase);
  }
}
