/*
 * Subcomponent used to inject a SharesNameRegistrationActivity, with SharesNameRegistrationModule
 * adding bindings beyond the parent's.
 */
package de.lanrovo.app.core.di.modules;

import de.lanrovo.app.ui.settings.sharesnameregistration.di.SharesNameRegistrationModule;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.settings.sharesnameregistration.SharesNameRegistrationActivity;

@Subcomponent(modules = SharesNameRegistrationModule.class)
public interface BuildersModule_BindSharesNameRegistrationActivity$SharesNameRegistrationActivitySubcomponent extends AndroidInjector<SharesNameRegistrationActivity> {
  /**
   * create takes the activity and yields the injector, and the activity is then available as a
   * binding inside this subcomponent.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<SharesNameRegistrationActivity> {
  }
}
