/*
 * Subcomponent through which Dagger injects a SecuritiesTransferOverviewActivity, using
 * SecuritiesTransferActivityModule from the securitiestransfer package for its own bindings.
 */
package de.lanrovo.app.core.di.modules;

import de.lanrovo.securitiestransfer.ui.overview.SecuritiesTransferActivityModule;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.securitiestransfer.ui.overview.SecuritiesTransferOverviewActivity;

@Subcomponent(modules = SecuritiesTransferActivityModule.class)
public interface BuildersModule_BindSecuritiesTransferActivity$SecuritiesTransferOverviewActivitySubcomponent extends AndroidInjector<SecuritiesTransferOverviewActivity> {
  /**
   * Passing the activity to create makes it a binding within this subcomponent, so the module's
   * providers may depend on it.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<SecuritiesTransferOverviewActivity> {
  }
}
