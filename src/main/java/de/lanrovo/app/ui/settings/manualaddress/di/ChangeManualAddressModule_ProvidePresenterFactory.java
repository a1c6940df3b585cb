/*
 * Factory for the ManualAddressPresenter of the change manual address screen. get() draws a
 * ChangeManualAddressNavigator, an ErrorDialogCreator, a ChangeManualAddressTracker and an
 * AppNavigator from their providers. It passes them in that order to
 * ChangeManualAddressModule.providePresenter and rejects a null result. The static create and the
 * static providePresenter allow construction with or without a factory instance.
 */
package de.lanrovo.app.ui.settings.manualaddress.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.app.core.navigation.AppNavigator;
import de.lanrovo.app.ui.settings.manualaddress.ChangeManualAddressNavigator;
import de.lanrovo.app.ui.settings.manualaddress.ChangeManualAddressTracker;
import de.lanrovo.app.ui.shared.manualaddress.ManualAddressPresenter;
import de.lanrovo.coreandroid.ErrorDialogCreator;

import javax.inject.Provider;

public final class ChangeManualAddressModule_ProvidePresenterFactory implements Factory<ManualAddressPresenter> {
  private final ChangeManualAddressModule module;

  private final Provider<ChangeManualAddressNavigator> navigatorProvider;

  private final Provider<ErrorDialogCreator> errorDialogCreatorProvider;

  /**
   * ChangeManualAddressTracker is final and its click callbacks are empty, so any tracker passed
   * to the presenter records nothing.
   */
  private final Provider<ChangeManualAddressTracker> trackerProvider;

  private final Provider<AppNavigator> appNavigatorProvider;

  public ChangeManualAddressModule_ProvidePresenterFactory(ChangeManualAddressModule module,
      Provider<ChangeManualAddressNavigator> navigatorProvider,
      Provider<ErrorDialogCreator> errorDialogCreatorProvider,
      Provider<ChangeManualAddressTracker> trackerProvider,
      Provider<AppNavigator> appNavigatorProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
    this.errorDialogCreatorProvider = errorDialogCreatorProvider;
    this.trackerProvider = trackerProvider;
    this.appNavigatorProvider = appNavigatorProvider;
  }

  /**
   * Every call resolves all four providers once, so a new get() may produce a presenter with
   * different collaborators if those providers are unscoped.
   */
  @Override
  public ManualAddressPresenter get() {
    return providePresenter(module, navigatorProvider.get(), errorDialogCreatorProvider.get(), trackerProvider.get(), appNavigatorProvider.get());
  }

  public static ChangeManualAddressModule_ProvidePresenterFactory create(
      ChangeManualAddressModule module,
      Provider<ChangeManualAddressNavigator> navigatorProvider,
      Provider<ErrorDialogCreator> errorDialogCreatorProvider,
      Provider<ChangeManualAddressTracker> trackerProvider,
      Provider<AppNavigator> appNavigatorProvider) {
    return new ChangeManualAddressModule_ProvidePresenterFactory(module, navigatorProvider, errorDialogCreatorProvider, trackerProvider, appNavigatorProvider);
  }

  public static ManualAddressPresenter providePresenter(ChangeManualAddressModule instance,
      ChangeManualAddressNavigator navigator, ErrorDialogCreator errorDialogCreator,
      ChangeManualAddressTracker tracker, AppNavigator appNavigator) {
    ManualAddressPresenter provided = instance.providePresenter(navigator, errorDialogCreator, tracker, appNavigator);
    // A null presenter from the module fails here with a NullPointerException, so the fragment's
    // presenter field is never set to null through this path.
    return Preconditions.checkNotNullFromProvides(provided);
  }
}
