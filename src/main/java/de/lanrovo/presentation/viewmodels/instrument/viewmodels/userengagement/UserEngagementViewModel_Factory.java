/*
 * Supplies UserEngagementViewModel objects for Dagger from four providers: an AppReviewManager, a
 * UserEngagementSelectionStrategy, a SettingsRepository and a UserEngagementUseCase. Each get()
 * resolves all four in that order and passes them to newInstance, which builds a new view model.
 * The static create wraps the providers without resolving any of them.
 */
package de.lanrovo.presentation.viewmodels.instrument.viewmodels.userengagement;

import dagger.internal.Factory;

import de.lanrovo.common.feature.settings.domain.SettingsRepository;

import javax.inject.Provider;

public final class UserEngagementViewModel_Factory implements Factory<UserEngagementViewModel> {
  private final Provider<AppReviewManager> appReviewManagerProvider;

  private final Provider<UserEngagementSelectionStrategy> userEngagementSelectionStrategyProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<UserEngagementUseCase> userEngagementUseCaseProvider;

  public UserEngagementViewModel_Factory(Provider<AppReviewManager> appReviewManagerProvider,
      Provider<UserEngagementSelectionStrategy> userEngagementSelectionStrategyProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<UserEngagementUseCase> userEngagementUseCaseProvider) {
    this.appReviewManagerProvider = appReviewManagerProvider;
    this.userEngagementSelectionStrategyProvider = userEngagementSelectionStrategyProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.userEngagementUseCaseProvider = userEngagementUseCaseProvider;
  }

  /**
   * Every call builds a new view model with freshly resolved dependencies, so two view models
   * share a dependency only when its provider returns the same object.
   */
  @Override
  public UserEngagementViewModel get() {
    return newInstance(appReviewManagerProvider.get(), userEngagementSelectionStrategyProvider.get(), settingsRepositoryProvider.get(), userEngagementUseCaseProvider.get());
  }

  public static UserEngagementViewModel_Factory create(
      Provider<AppReviewManager> appReviewManagerProvider,
      Provider<UserEngagementSelectionStrategy> userEngagementSelectionStrategyProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<UserEngagementUseCase> userEngagementUseCaseProvider) {
    return new UserEngagementViewModel_Factory(appReviewManagerProvider, userEngagementSelectionStrategyProvider, settingsRepositoryProvider, userEngagementUseCaseProvider);
  }

  /**
   * Parameter order matches the UserEngagementViewModel constructor: review manager, selection
   * strategy, settings repository, use case. Since all four types differ, a mismatch there fails
   * to compile rather than wiring the wrong objects.
   */
  public static UserEngagementViewModel newInstance(AppReviewManager appReviewManager,
      UserEngagementSelectionStrategy userEngagementSelectionStrategy,
      SettingsRepository settingsRepository,
      UserEngagementUseCase userEngagementUseCase) {
    return new UserEngagementViewModel(appReviewManager, userEngagementSelectionStrategy, settingsRepository, userEngagementUseCase);
  }
}
