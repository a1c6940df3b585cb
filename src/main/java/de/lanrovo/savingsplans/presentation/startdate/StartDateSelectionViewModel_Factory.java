/*
 * Builds a StartDateSelectionViewModel from a SavingsPlanManager and a StartDateViewStateMapper.
 * The constructor and create only store the two providers. get() resolves both on each call and
 * passes them, in constructor order, to newInstance, which callers that already hold both
 * instances can also use directly.
 */
package de.lanrovo.savingsplans.presentation.startdate;

import dagger.internal.Factory;

import de.lanrovo.savingsplans.presentation.SavingsPlanManager;

import javax.inject.Provider;

public final class StartDateSelectionViewModel_Factory implements Factory<StartDateSelectionViewModel> {
  private final Provider<SavingsPlanManager> savingsPlanManagerProvider;

  private final Provider<StartDateViewStateMapper> viewStateMapperProvider;

  public StartDateSelectionViewModel_Factory(
      Provider<SavingsPlanManager> savingsPlanManagerProvider,
      Provider<StartDateViewStateMapper> viewStateMapperProvider) {
    this.savingsPlanManagerProvider = savingsPlanManagerProvider;
    this.viewStateMapperProvider = viewStateMapperProvider;
  }

  @Override
  public StartDateSelectionViewModel get() {
    // Both providers are asked anew on every call, so each view model receives whatever instances
    // the providers hand out, whether scoped or not.
    return newInstance(savingsPlanManagerProvider.get(), viewStateMapperProvider.get());
  }

  public static StartDateSelectionViewModel_Factory create(
      Provider<SavingsPlanManager> savingsPlanManagerProvider,
      Provider<StartDateViewStateMapper> viewStateMapperProvider) {
    return new StartDateSelectionViewModel_Factory(savingsPlanManagerProvider, viewStateMapperProvider);
  }

  public static StartDateSelectionViewModel newInstance(
      SavingsPlanManager savingsPlanManager, StartDateViewStateMapper viewStateMapper) {
    return new StartDateSelectionViewModel(savingsPlanManager, viewStateMapper);
  }
}
