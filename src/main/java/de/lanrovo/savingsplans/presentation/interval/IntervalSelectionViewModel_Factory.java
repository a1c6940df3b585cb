/*
 * Builds an IntervalSelectionViewModel from a SavingsPlanManager and an IntervalViewStateMapper.
 * The constructor and create only store the two providers. get() resolves both on each call and
 * passes them, in constructor order, to newInstance, which callers that already hold both
 * instances can also use directly.
 */
package de.lanrovo.savingsplans.presentation.interval;

import dagger.internal.Factory;

import de.lanrovo.savingsplans.presentation.SavingsPlanManager;

import javax.inject.Provider;

public final class IntervalSelectionViewModel_Factory implements Factory<IntervalSelectionViewModel> {
  private final Provider<SavingsPlanManager> savingsPlanManagerProvider;

  private final Provider<IntervalViewStateMapper> viewStateMapperProvider;

  public IntervalSelectionViewModel_Factory(
      Provider<SavingsPlanManager> savingsPlanManagerProvider,
      Provider<IntervalViewStateMapper> viewStateMapperProvider) {
    this.savingsPlanManagerProvider = savingsPlanManagerProvider;
    this.viewStateMapperProvider = viewStateMapperProvider;
  }

  @Override
  public IntervalSelectionViewModel get() {
    // Both providers are asked anew on every call, so each view model receives whatever instances
    // the providers hand out, whether scoped or not.
    return newInstance(savingsPlanManagerProvider.get(), viewStateMapperProvider.get());
  }

  public static IntervalSelectionViewModel_Factory create(
      Provider<SavingsPlanManager> savingsPlanManagerProvider,
      Provider<IntervalViewStateMapper> viewStateMapperProvider) {
    return new IntervalSelectionViewModel_Factory(savingsPlanManagerProvider, viewStateMapperProvider);
  }

  public static IntervalSelectionViewModel newInstance(
      SavingsPlanManager savingsPlanManager, IntervalViewStateMapper viewStateMapper) {
    return new IntervalSelectionViewModel(savingsPlanManager, viewStateMapper);
  }
}
