/*
 * Writes three dependencies into a CountryOverviewFragment's fields, one static method per field:
 * the list controller, the ViewModel factory and the error dialog creator. Each method is a plain
 * assignment with no null check. The methods are independent of one another. The annotation above
 * each one names the exact field it fills.
 */
package de.lanrovo.app.ui.shared.countryoverview;

import dagger.internal.InjectedFieldSignature;
import androidx.lifecycle.ViewModelProvider;

import de.lanrovo.app.ui.shared.countryoverview.controller.CountryOverviewController;
import de.lanrovo.coreandroid.ErrorDialogCreator;

public final class CountryOverviewFragment_MembersInjector {
  @InjectedFieldSignature("de.lanrovo.app.ui.shared.countryoverview.CountryOverviewFragment.controller")
  public static void injectController(CountryOverviewFragment instance,
      CountryOverviewController controller) {
    instance.controller = controller;
  }

  @InjectedFieldSignature("de.lanrovo.app.ui.shared.countryoverview.CountryOverviewFragment.viewModelFactory")
  public static void injectViewModelFactory(CountryOverviewFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("de.lanrovo.app.ui.shared.countryoverview.CountryOverviewFragment.errorDialogCreator")
  public static void injectErrorDialogCreator(CountryOverviewFragment instance,
      ErrorDialogCreator errorDialogCreator) {
    instance.errorDialogCreator = errorDialogCreator;
  }
}
