/*
 * Builds RegistrationCitizenshipSelectionViewModel instances for Dagger. It holds a Provider for
 * each of the view model's four dependencies and resolves them only when a view model is
 * requested. The constructor and create just store the providers. get then pulls one value from
 * each provider and hands them to newInstance, which calls the view model constructor in the same
 * parameter order.
 */
package de.lanrovo.presentation.viewmodels.citizenshipselection;

import dagger.internal.Factory;

import de.lanrovo.common.feature.domain.registration.JurisdictionGetterUseCase;
import de.lanrovo.domain.interactor.assets.GetFlagUrl;
import de.lanrovo.domain.interactor.registration.citizenship.DeleteCitizenship;
import de.lanrovo.domain.interactor.registration.citizenship.GetCitizenships;

import javax.inject.Provider;

public final class RegistrationCitizenshipSelectionViewModel_Factory implements Factory<RegistrationCitizenshipSelectionViewModel> {
  private final Provider<GetCitizenships> getCitizenshipsProvider;

  private final Provider<DeleteCitizenship> deleteCitizenshipProvider;

  private final Provider<GetFlagUrl> getFlagUrlProvider;

  private final Provider<JurisdictionGetterUseCase> jurisdictionGetterUseCaseProvider;

  public RegistrationCitizenshipSelectionViewModel_Factory(
      Provider<GetCitizenships> getCitizenshipsProvider,
      Provider<DeleteCitizenship> deleteCitizenshipProvider,
      Provider<GetFlagUrl> getFlagUrlProvider,
      Provider<JurisdictionGetterUseCase> jurisdictionGetterUseCaseProvider) {
    this.getCitizenshipsProvider = getCitizenshipsProvider;
    this.deleteCitizenshipProvider = deleteCitizenshipProvider;
    this.getFlagUrlProvider = getFlagUrlProvider;
    this.jurisdictionGetterUseCaseProvider = jurisdictionGetterUseCaseProvider;
  }

  /**
   * Every call asks each provider again, so whether two view models share a dependency depends on
   * how those providers are scoped, not on this class.
   */
  @Override
  public RegistrationCitizenshipSelectionViewModel get() {
    return newInstance(getCitizenshipsProvider.get(), deleteCitizenshipProvider.get(), getFlagUrlProvider.get(), jurisdictionGetterUseCaseProvider.get());
  }

  /**
   * Static shortcut that does the same as the constructor and returns a new factory on each call.
   */
  public static RegistrationCitizenshipSelectionViewModel_Factory create(
      Provider<GetCitizenships> getCitizenshipsProvider,
      Provider<DeleteCitizenship> deleteCitizenshipProvider,
      Provider<GetFlagUrl> getFlagUrlProvider,
      Provider<JurisdictionGetterUseCase> jurisdictionGetterUseCaseProvider) {
    return new RegistrationCitizenshipSelectionViewModel_Factory(getCitizenshipsProvider, deleteCitizenshipProvider, getFlagUrlProvider, jurisdictionGetterUseCaseProvider);
  }

  /**
   * Takes already resolved dependencies in the view model constructor's order, so a view model can
   * be built without going through providers.
   */
  public static RegistrationCitizenshipSelectionViewModel newInstance(
      GetCitizenships getCitizenships, DeleteCitizenship deleteCitizenship, GetFlagUrl getFlagUrl,
      JurisdictionGetterUseCase jurisdictionGetterUseCase) {
    return new RegistrationCitizenshipSelectionViewModel(getCitizenships, deleteCitizenship, getFlagUrl, jurisdictionGetterUseCase);
  }
}
