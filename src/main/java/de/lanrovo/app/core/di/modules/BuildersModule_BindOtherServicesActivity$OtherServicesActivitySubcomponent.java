/*
 * Declares the Dagger subcomponent that injects an OtherServicesActivity. It installs
 * OtherServicesModule so its bindings reach the activity, and the nested Factory creates the
 * injector for the given activity instance.
 */
package de.lanrovo.app.core.di.modules;

import de.lanrovo.app.ui.settings.otherservices.di.OtherServicesModule;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.settings.otherservices.OtherServicesActivity;

@Subcomponent(modules = OtherServicesModule.class)
public interface BuildersModule_BindOtherServicesActivity$OtherServicesActivitySubcomponent extends AndroidInjector<OtherServicesActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<OtherServicesActivity> {
  }
}
