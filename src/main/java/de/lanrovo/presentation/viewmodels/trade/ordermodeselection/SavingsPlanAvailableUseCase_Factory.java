/*
 * Supplies SavingsPlanAvailableUseCase instances from three providers: a TradeManager, a
 * GetInstrumentUseCase and a SavingsPlanRepository. get resolves all three on every call and
 * passes them to newInstance, which calls the constructor directly; create only wraps the
 * providers and resolves none of them.
 */
package de.lanrovo.presentation.viewmodels.trade.ordermodeselection;

import dagger.internal.Factory;

import de.lanrovo.common.feature.savingsplan.domain.SavingsPlanRepository;
import de.lanrovo.domain.interactor.instrument.GetInstrumentUseCase;
import de.lanrovo.presentation.viewmodels.trade.manager.TradeManager;

import javax.inject.Provider;

public final class SavingsPlanAvailableUseCase_Factory implements Factory<SavingsPlanAvailableUseCase> {
  private final Provider<TradeManager> tradeManagerProvider;

  private final Provider<GetInstrumentUseCase> getInstrumentUseCaseProvider;

  private final Provider<SavingsPlanRepository> savingsPlanRepositoryProvider;

  public SavingsPlanAvailableUseCase_Factory(Provider<TradeManager> tradeManagerProvider,
      Provider<GetInstrumentUseCase> getInstrumentUseCaseProvider,
      Provider<SavingsPlanRepository> savingsPlanRepositoryProvider) {
    this.tradeManagerProvider = tradeManagerProvider;
    this.getInstrumentUseCaseProvider = getInstrumentUseCaseProvider;
    this.savingsPlanRepositoryProvider = savingsPlanRepositoryProvider;
  }

  /**
   * The use case built here is injected into OrderModeSelectionViewModel_Factory, which also takes
   * its own TradeManager provider. The view model and this use case therefore see the same trade
   * state only when the TradeManager binding yields the same object to both.
   */
  @Override
  public SavingsPlanAvailableUseCase get() {
    return newInstance(tradeManagerProvider.get(), getInstrumentUseCaseProvider.get(), savingsPlanRepositoryProvider.get());
  }

  public static SavingsPlanAvailableUseCase_Factory create(
      Provider<TradeManager> tradeManagerProvider,
      Provider<GetInstrumentUseCase> getInstrumentUseCaseProvider,
      Provider<SavingsPlanRepository> savingsPlanRepositoryProvider) {
    return new SavingsPlanAvailableUseCase_Factory(tradeManagerProvider, getInstrumentUseCaseProvider, savingsPlanRepositoryProvider);
  }

  public static SavingsPlanAvailableUseCase newInstance(TradeManager tradeManager,
      GetInstrumentUseCase getInstrumentUseCase, SavingsPlanRepository savingsPlanRepository) {
    return new SavingsPlanAvailableUseCase(tradeManager, getInstrumentUseCase, savingsPlanRepository);
  }
}
