package de.lanrovo.app.core.di.modules;

import dagger.android.AndroidInjector;

import de.lanrovo.securitiestransfer.ui.overview.SecuritiesTransferOverviewActivity;

/**
 * Injector for SecuritiesTransferOverviewActivity, which lives in the securitiestransfer package
 * but is bound here alongside the app screens.
 */
public interface BuildersModule_BindSecuritiesTransferActivity$SecuritiesTransferOverviewActivitySubcomponent extends AndroidInjector<SecuritiesTransferOverviewActivity> {
  /**
   * Yields a fresh subcomponent for every activity instance passed in.
   */
  interface Factory extends AndroidInjector.Factory<SecuritiesTransferOverviewActivity> {
  }
}
