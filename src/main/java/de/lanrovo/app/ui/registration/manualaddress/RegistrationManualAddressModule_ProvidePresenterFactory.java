/*
 * Builds the ManualAddressPresenter from a RegistrationManualAddressTracker, a
 * RegistrationManualAddressNavigator, an ErrorDialogCreator and an AppNavigator. The tracker and
 * navigator are the types returned by ProvideTrackerFactory and ProvideNavigatorFactory, so those
 * factories can feed these providers. get reads all four providers and then defers to the module,
 * with a null check on the result.
 */
package de.lanrovo.app.ui.registration.manualaddress;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.app.core.navigation.AppNavigator;
import de.lanrovo.app.ui.shared.manualaddress.ManualAddressPresenter;
import de.lanrovo.coreandroid.ErrorDialogCreator;

import javax.inject.Provider;

public final class RegistrationManualAddressModule_ProvidePresenterFactory implements Factory<ManualAddressPresenter> {
  private final RegistrationManualAddressModule module;

  private final Provider<RegistrationManualAddressTracker> trackerProvider;

  private final Provider<RegistrationManualAddressNavigator> navigatorProvider;

  private final Provider<ErrorDialogCreator> errorDialogCreatorProvider;

  private final Provider<AppNavigator> appNavigatorProvider;

  /**
   * Only stores the providers; no dependency is created until get runs.
   */
  public RegistrationManualAddressModule_ProvidePresenterFactory(
      RegistrationManualAddressModule module, Provider<RegistrationManualAddressTracker> trackerProvider,
      Provider<RegistrationManualAddressNavigator> navigatorProvider,
      Provider<ErrorDialogCreator> errorDialogCreatorProvider,
      Provider<AppNavigator> appNavigatorProvider) {
    this.module = module;
    this.trackerProvider = trackerProvider;
    this.navigatorProvider = navigatorProvider;
    this.errorDialogCreatorProvider = errorDialogCreatorProvider;
    this.appNavigatorProvider = appNavigatorProvider;
  }

  @Override
  public ManualAddressPresenter get() {
    // Providers are read in the order tracker, navigator, error dialog creator, app navigator,
    // which must match providePresenter's parameter list.
    return providePresenter(module, trackerProvider.get(), navigatorProvider.get(), errorDialogCreatorProvider.get(), appNavigatorProvider.get());
  }

  public static RegistrationManualAddressModule_ProvidePresenterFactory create(
      RegistrationManualAddressModule module, Provider<RegistrationManualAddressTracker> trackerProvider,
      Provider<RegistrationManualAddressNavigator> navigatorProvider,
      Provider<ErrorDialogCreator> errorDialogCreatorProvider,
      Provider<AppNavigator> appNavigatorProvider) {
    return new RegistrationManualAddressModule_ProvidePresenterFactory(module, trackerProvider, navigatorProvider, errorDialogCreatorProvider, appNavigatorProvider);
  }

  public static ManualAddressPresenter providePresenter(RegistrationManualAddressModule module,
      RegistrationManualAddressTracker tracker, RegistrationManualAddressNavigator navigator,
      ErrorDialogCreator errorDialogCreator, AppNavigator appNavigator) {
    // A null presenter from the module throws here instead of being returned.
    return Preconditions.checkNotNullFromProvides(module.providePresenter(tracker, navigator, errorDialogCreator, appNavigator));
  }
}
