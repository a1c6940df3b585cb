/*
 * Creates SharesNameRegistrationViewModel for Dagger from two providers, one per use case type.
 * The constructor only stores the providers. The get method resolves both and forwards them
 * through newInstance, and create is the static way to build the factory itself.
 */
package de.lanrovo.presentation.viewmodels.settings.sharesnameregistration;

import dagger.internal.Factory;

import de.lanrovo.domain.interactor.portfolio.ChangeRegistrationAccountUseCase;
import de.lanrovo.domain.interactor.portfolio.GetRegistrationAccountUseCase;

import javax.inject.Provider;

public final class SharesNameRegistrationViewModel_Factory implements Factory<SharesNameRegistrationViewModel> {
  private final Provider<GetRegistrationAccountUseCase> getRegistrationAccountUseCaseProvider;

  private final Provider<ChangeRegistrationAccountUseCase> changeRegistrationAccountUseCaseProvider;

  public SharesNameRegistrationViewModel_Factory(
      Provider<GetRegistrationAccountUseCase> getRegistrationAccountUseCaseProvider,
      Provider<ChangeRegistrationAccountUseCase> changeRegistrationAccountUseCaseProvider) {
    this.getRegistrationAccountUseCaseProvider = getRegistrationAccountUseCaseProvider;
    this.changeRegistrationAccountUseCaseProvider = changeRegistrationAccountUseCaseProvider;
  }

  @Override
  public SharesNameRegistrationViewModel get() {
    // The get-account use case comes first and the change-account use case second, matching the
    // view model constructor. Both are distinct types, so swapping them would not compile.
    return newInstance(getRegistrationAccountUseCaseProvider.get(), changeRegistrationAccountUseCaseProvider.get());
  }

  public static SharesNameRegistrationViewModel_Factory create(
      Provider<GetRegistrationAccountUseCase> getRegistrationAccountUseCaseProvider,
      Provider<ChangeRegistrationAccountUseCase> changeRegistrationAccountUseCaseProvider) {
    return new SharesNameRegistrationViewModel_Factory(getRegistrationAccountUseCaseProvider, changeRegistrationAccountUseCaseProvider);
  }

  /**
   * Static shortcut that builds the view model without going through providers.
   */
  public static SharesNameRegistrationViewModel newInstance(
      GetRegistrationAccountUseCase getRegistrationAccountUseCase,
      ChangeRegistrationAccountUseCase changeRegistrationAccountUseCase) {
    return new SharesNameRegistrationViewModel(getRegistrationAccountUseCase, changeRegistrationAccountUseCase);
  }
}
