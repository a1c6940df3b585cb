/*
 * Subcomponent that injects TransferInformationActivity from the securitiestransfer package, with
 * TransferInformationActivityModule as its listed module.
 */
package de.lanrovo.app.core.di.modules;

import de.lanrovo.securitiestransfer.ui.information.TransferInformationActivityModule;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.securitiestransfer.ui.information.TransferInformationActivity;

@Subcomponent(modules = TransferInformationActivityModule.class)
public interface BuildersModule_BindTransferInformationActivity$TransferInformationActivitySubcomponent extends AndroidInjector<TransferInformationActivity> {
  /**
   * create takes the activity, binds it into this subcomponent and returns the injector that fills
   * its fields.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<TransferInformationActivity> {
  }
}
