/*
 * Builds PortfolioViewModel objects for Dagger injection. The constructor keeps thirteen
 * javax.inject Providers, one for each view-model dependency. get() asks each of them for a value
 * and hands the results to newInstance, which calls the PortfolioViewModel constructor with the
 * same thirteen arguments in the same order. create() is the static way to wrap the providers, and
 * newInstance() serves callers that already hold resolved dependencies. The factory keeps no state
 * besides its final provider references, and every get() constructs a new view model.
 */
package de.lanrovo.presentation.viewmodels.portfolio;

import dagger.internal.Factory;

import de.lanrovo.common.feature.domain.registration.JurisdictionGetterUseCase;
import de.lanrovo.common.feature.settings.domain.SettingsRepository;
import de.lanrovo.coreandroid.tracking.SimpleTrackingManager;
import de.lanrovo.domain.interactor.instrument.GetExchangeNameUseCase;
import de.lanrovo.domain.interactor.portfolio.HasActivePortfolioUseCase;
import de.lanrovo.domain.interactor.preferences.MessageOfTheDayUseCase;
import de.lanrovo.domain.interactor.preferences.PerformanceTagTypeUseCase;
import de.lanrovo.domain.interactor.registration.taxresedencies.ShowInviteReferralUseCase;
import de.lanrovo.domain.repository.instrument.WatchlistRepository;
import de.lanrovo.domain.repository.portfolio.PortfolioRepository;

import io.reactivex.rxjava3.core.Scheduler;

import javax.inject.Provider;

/**
 * Because dagger.internal.Factory extends Provider, this class can stand wherever a
 * Provider<PortfolioViewModel> is expected.
 */
public final class PortfolioViewModel_Factory implements Factory<PortfolioViewModel> {
  /**
   * Providers are stored rather than resolved, so no dependency is created until get() runs.
   */
  private final Provider<PortfolioRepository> portfolioRepositoryProvider;

  private final Provider<WatchlistRepository> watchlistRepositoryProvider;

  private final Provider<PortfolioPositionsUseCase> portfolioPositionsUseCaseProvider;

  private final Provider<MessageOfTheDayUseCase> messageOfTheDayUseCaseProvider;

  /**
   * Holds a Provider of PortfolioEntriesViewModelProvider. get() unwraps it once, so the view
   * model receives the PortfolioEntriesViewModelProvider itself, not this Provider.
   */
  private final Provider<PortfolioEntriesViewModelProvider> viewModelProvider;

  private final Provider<HasActivePortfolioUseCase> hasActivePortfolioUseCaseProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<PerformanceTagTypeUseCase> performanceTagTypeUseCaseProvider;

  private final Provider<GetExchangeNameUseCase> getExchangeNameUseCaseProvider;

  /**
   * The Scheduler carries no qualifier here, so the view model gets whichever unqualified RxJava
   * Scheduler the injector supplies.
   */
  private final Provider<Scheduler> schedulerProvider;

  private final Provider<ShowInviteReferralUseCase> showInviteReferralUseCaseProvider;

  private final Provider<SimpleTrackingManager> simpleTrackingManagerProvider;

  private final Provider<JurisdictionGetterUseCase> jurisdictionGetterUseCaseProvider;

  /**
   * Parameter order matches the field order and the argument order in get(), create() and
   * newInstance(). Adding or removing a dependency means keeping all four in step.
   */
  public PortfolioViewModel_Factory(Provider<PortfolioRepository> portfolioRepositoryProvider,
      Provider<WatchlistRepository> watchlistRepositoryProvider,
      Provider<PortfolioPositionsUseCase> portfolioPositionsUseCaseProvider,
      Provider<MessageOfTheDayUseCase> messageOfTheDayUseCaseProvider,
      Provider<PortfolioEntriesViewModelProvider> viewModelProvider,
      Provider<HasActivePortfolioUseCase> hasActivePortfolioUseCaseProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<PerformanceTagTypeUseCase> performanceTagTypeUseCaseProvider,
      Provider<GetExchangeNameUseCase> getExchangeNameUseCaseProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<ShowInviteReferralUseCase> showInviteReferralUseCaseProvider,
      Provider<SimpleTrackingManager> simpleTrackingManagerProvider,
      Provider<JurisdictionGetterUseCase> jurisdictionGetterUseCaseProvider) {
    // These are plain assignments with no null checks, so a null provider only shows up as a
    // NullPointerException on the first get(), not at construction.
    this.portfolioRepositoryProvider = portfolioRepositoryProvider;
    this.watchlistRepositoryProvider = watchlistRepositoryProvider;
    this.portfolioPositionsUseCaseProvider = portfolioPositionsUseCaseProvider;
    this.messageOfTheDayUseCaseProvider = messageOfTheDayUseCaseProvider;
    this.viewModelProvider = viewModelProvider;
    this.hasActivePortfolioUseCaseProvider = hasActivePortfolioUseCaseProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.performanceTagTypeUseCaseProvider = performanceTagTypeUseCaseProvider;
    this.getExchangeNameUseCaseProvider = getExchangeNameUseCaseProvider;
    this.schedulerProvider = schedulerProvider;
    this.showInviteReferralUseCaseProvider = showInviteReferralUseCaseProvider;
    this.simpleTrackingManagerProvider = simpleTrackingManagerProvider;
    this.jurisdictionGetterUseCaseProvider = jurisdictionGetterUseCaseProvider;
  }

  @Override
  public PortfolioViewModel get() {
    // Each call queries every provider in declaration order, and an exception from any of them
    // aborts before newInstance runs. Whether the resolved values are fresh or shared depends on
    // each binding's own scope, but the PortfolioViewModel is always new.
    return newInstance(portfolioRepositoryProvider.get(), watchlistRepositoryProvider.get(), portfolioPositionsUseCaseProvider.get(), messageOfTheDayUseCaseProvider.get(), viewModelProvider.get(), hasActivePortfolioUseCaseProvider.get(), settingsRepositoryProvider.get(), performanceTagTypeUseCaseProvider.get(), getExchangeNameUseCaseProvider.get(), schedulerProvider.get(), showInviteReferralUseCaseProvider.get(), simpleTrackingManagerProvider.get(), jurisdictionGetterUseCaseProvider.get());
  }

  /**
   * Static entry point that only wraps the given providers; nothing is resolved until get() is
   * called on the returned factory.
   */
  public static PortfolioViewModel_Factory create(
      Provider<PortfolioRepository> portfolioRepositoryProvider,
      Provider<WatchlistRepository> watchlistRepositoryProvider,
      Provider<PortfolioPositionsUseCase> portfolioPositionsUseCaseProvider,
      Provider<MessageOfTheDayUseCase> messageOfTheDayUseCaseProvider,
      Provider<PortfolioEntriesViewModelProvider> viewModelProvider,
      Provider<HasActivePortfolioUseCase> hasActivePortfolioUseCaseProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<PerformanceTagTypeUseCase> performanceTagTypeUseCaseProvider,
      Provider<GetExchangeNameUseCase> getExchangeNameUseCaseProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<ShowInviteReferralUseCase> showInviteReferralUseCaseProvider,
      Provider<SimpleTrackingManager> simpleTrackingManagerProvider,
      Provider<JurisdictionGetterUseCase> jurisdictionGetterUseCaseProvider) {
    return new PortfolioViewModel_Factory(portfolioRepositoryProvider, watchlistRepositoryProvider, portfolioPositionsUseCaseProvider, messageOfTheDayUseCaseProvider, viewModelProvider, hasActivePortfolioUseCaseProvider, settingsRepositoryProvider, performanceTagTypeUseCaseProvider, getExchangeNameUseCaseProvider, schedulerProvider, showInviteReferralUseCaseProvider, simpleTrackingManagerProvider, jurisdictionGetterUseCaseProvider);
  }

  /**
   * Builds the view model directly from already-resolved dependencies, without any Provider; get()
   * delegates here after unwrapping.
   */
  public static PortfolioViewModel newInstance(PortfolioRepository portfolioRepository,
      WatchlistRepository watchlistRepository,
      PortfolioPositionsUseCase portfolioPositionsUseCase,
      MessageOfTheDayUseCase messageOfTheDayUseCase,
      PortfolioEntriesViewModelProvider viewModelProvider,
      HasActivePortfolioUseCase hasActivePortfolioUseCase, SettingsRepository settingsRepository,
      PerformanceTagTypeUseCase performanceTagTypeUseCase,
      GetExchangeNameUseCase getExchangeNameUseCase, Scheduler scheduler,
      ShowInviteReferralUseCase showInviteReferralUseCase,
      SimpleTrackingManager simpleTrackingManager,
      JurisdictionGetterUseCase jurisdictionGetterUseCase) {
    // Arguments pass straight through in the order the PortfolioViewModel constructor declares
    // them.
    return new PortfolioViewModel(portfolioRepository, watchlistRepository, portfolioPositionsUseCase, messageOfTheDayUseCase, viewModelProvider, hasActivePortfolioUseCase, settingsRepository, performanceTagTypeUseCase, getExchangeNameUseCase, scheduler, showInviteReferralUseCase, simpleTrackingManager, jurisdictionGetterUseCase);
  }
}
