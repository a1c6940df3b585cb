/*
 * Builds PayoutViewModel instances for dependency injection from five providers: the settings and
 * payout repositories, the secure phone number use case, and the use cases for cash available for
 * payout and total cash. The constructor or the static create stores the providers without calling
 * them. get() pulls one value from each provider and hands them to newInstance, which calls the
 * view model constructor directly. The factory keeps no view model of its own, so every get()
 * yields a new one.
 */
package de.lanrovo.presentation.viewmodels.payout;

import dagger.internal.Factory;

import de.lanrovo.common.feature.settings.domain.SettingsRepository;
import de.lanrovo.domain.interactor.payout.GetAvailableCashForPayoutUseCase;
import de.lanrovo.domain.interactor.portfolio.GetTotalCashUseCase;
import de.lanrovo.domain.interactor.securedata.SecurePhoneNumberUseCase;
import de.lanrovo.domain.repository.profile.PayoutRepository;

import javax.inject.Provider;

public final class PayoutViewModel_Factory implements Factory<PayoutViewModel> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<PayoutRepository> payoutRepositoryProvider;

  private final Provider<SecurePhoneNumberUseCase> phoneNumberUseCaseProvider;

  private final Provider<GetAvailableCashForPayoutUseCase> getAvailableCashForPayoutUseCaseProvider;

  private final Provider<GetTotalCashUseCase> totalCashUseCaseProvider;

  /**
   * No dependency is resolved here. A null provider is accepted silently and only fails later,
   * with a NullPointerException, when get() calls it.
   */
  public PayoutViewModel_Factory(Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<PayoutRepository> payoutRepositoryProvider,
      Provider<SecurePhoneNumberUseCase> phoneNumberUseCaseProvider,
      Provider<GetAvailableCashForPayoutUseCase> getAvailableCashForPayoutUseCaseProvider,
      Provider<GetTotalCashUseCase> totalCashUseCaseProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.payoutRepositoryProvider = payoutRepositoryProvider;
    this.phoneNumberUseCaseProvider = phoneNumberUseCaseProvider;
    this.getAvailableCashForPayoutUseCaseProvider = getAvailableCashForPayoutUseCaseProvider;
    this.totalCashUseCaseProvider = totalCashUseCaseProvider;
  }

  @Override
  public PayoutViewModel get() {
    // Java evaluates the arguments left to right, so providers are queried in parameter order and
    // a throwing provider stops the rest from being called. Whether two calls receive the same
    // repository or use case depends on how each provider is bound, not on this factory.
    return newInstance(settingsRepositoryProvider.get(), payoutRepositoryProvider.get(), phoneNumberUseCaseProvider.get(), getAvailableCashForPayoutUseCaseProvider.get(), totalCashUseCaseProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same providers in the same order.
   */
  public static PayoutViewModel_Factory create(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<PayoutRepository> payoutRepositoryProvider,
      Provider<SecurePhoneNumberUseCase> phoneNumberUseCaseProvider,
      Provider<GetAvailableCashForPayoutUseCase> getAvailableCashForPayoutUseCaseProvider,
      Provider<GetTotalCashUseCase> totalCashUseCaseProvider) {
    return new PayoutViewModel_Factory(settingsRepositoryProvider, payoutRepositoryProvider, phoneNumberUseCaseProvider, getAvailableCashForPayoutUseCaseProvider, totalCashUseCaseProvider);
  }

  /**
   * Lets a caller that already holds the five dependencies build the view model without wrapping
   * them in providers. The parameter order must match the PayoutViewModel constructor.
   */
  public static PayoutViewModel newInstance(SettingsRepository settingsRepository,
      PayoutRepository payoutRepository, SecurePhoneNumberUseCase phoneNumberUseCase,
      GetAvailableCashForPayoutUseCase getAvailableCashForPayoutUseCase,
      GetTotalCashUseCase totalCashUseCase) {
    return new PayoutViewModel(settingsRepository, payoutRepository, phoneNumberUseCase, getAvailableCashForPayoutUseCase, totalCashUseCase);
  }
}
