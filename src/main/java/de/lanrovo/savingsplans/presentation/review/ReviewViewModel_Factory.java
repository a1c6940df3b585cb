/*
 * Builds a ReviewViewModel from five dependencies: the savings plan manager, Android Resources,
 * the biometrics prompt use case, a date formatter and the jurisdiction getter use case. The
 * constructor and create only keep the providers. get() resolves all five each time it is called
 * and passes them to newInstance in the order the ReviewViewModel constructor takes them.
 */
package de.lanrovo.savingsplans.presentation.review;

import android.content.res.Resources;

import dagger.internal.Factory;

import de.lanrovo.common.feature.domain.registration.JurisdictionGetterUseCase;
import de.lanrovo.coreandroid.biometrics.ShouldPromptForBiometricsUseCase;
import de.lanrovo.coreandroid.date.DateFormatter;
import de.lanrovo.savingsplans.presentation.SavingsPlanManager;

import javax.inject.Provider;

public final class ReviewViewModel_Factory implements Factory<ReviewViewModel> {
  private final Provider<SavingsPlanManager> savingsPlanManagerProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<ShouldPromptForBiometricsUseCase> shouldPromptForBiometricsUseCaseProvider;

  private final Provider<DateFormatter> dateFormatterProvider;

  private final Provider<JurisdictionGetterUseCase> jurisdictionGetterUseCaseProvider;

  /**
   * Parameter order matches create and newInstance; all five provider types differ, so passing
   * them in the wrong order fails to compile rather than wiring the wrong dependency.
   */
  public ReviewViewModel_Factory(
      Provider<SavingsPlanManager> savingsPlanManagerProvider,
      Provider<Resources> resourcesProvider,
      Provider<ShouldPromptForBiometricsUseCase> shouldPromptForBiometricsUseCaseProvider,
      Provider<DateFormatter> dateFormatterProvider,
      Provider<JurisdictionGetterUseCase> jurisdictionGetterUseCaseProvider) {
    this.savingsPlanManagerProvider = savingsPlanManagerProvider;
    this.resourcesProvider = resourcesProvider;
    this.shouldPromptForBiometricsUseCaseProvider = shouldPromptForBiometricsUseCaseProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.jurisdictionGetterUseCaseProvider = jurisdictionGetterUseCaseProvider;
  }

  @Override
  public ReviewViewModel get() {
    // Providers are resolved left to right before the constructor runs, so an exception from any
    // of them aborts the build; nothing is cached, so each call yields a new view model.
    return newInstance(savingsPlanManagerProvider.get(), resourcesProvider.get(), shouldPromptForBiometricsUseCaseProvider.get(), dateFormatterProvider.get(), jurisdictionGetterUseCaseProvider.get());
  }

  public static ReviewViewModel_Factory create(
      Provider<SavingsPlanManager> savingsPlanManagerProvider,
      Provider<Resources> resourcesProvider,
      Provider<ShouldPromptForBiometricsUseCase> shouldPromptForBiometricsUseCaseProvider,
      Provider<DateFormatter> dateFormatterProvider,
      Provider<JurisdictionGetterUseCase> jurisdictionGetterUseCaseProvider) {
    return new ReviewViewModel_Factory(savingsPlanManagerProvider, resourcesProvider, shouldPromptForBiometricsUseCaseProvider, dateFormatterProvider, jurisdictionGetterUseCaseProvider);
  }

  /**
   * Lets callers that already hold the five dependencies build the view model without providers;
   * get() also routes through here.
   */
  public static ReviewViewModel newInstance(SavingsPlanManager savingsPlanManager,
      Resources resources,
      ShouldPromptForBiometricsUseCase shouldPromptForBiometricsUseCase,
      DateFormatter dateFormatter, JurisdictionGetterUseCase jurisdictionGetterUseCase) {
    return new ReviewViewModel(savingsPlanManager, resources, shouldPromptForBiometricsUseCase, dateFormatter, jurisdictionGetterUseCase);
  }
}
