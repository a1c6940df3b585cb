/*
 * Declares the Dagger subcomponent that injects a CurrentTaxIdActivity. It installs
 * CurrentTaxIdActivityFragmentModule, so those bindings reach the activity, and the nested Factory
 * builds the injector for the activity passed in.
 */
package de.lanrovo.app.core.di.modules;

import de.lanrovo.app.ui.settings.currenttaxid.di.CurrentTaxIdActivityFragmentModule;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.settings.currenttaxid.CurrentTaxIdActivity;

@Subcomponent(modules = CurrentTaxIdActivityFragmentModule.class)
public interface BuildersModule_BindCurrentTaxIdActivity$CurrentTaxIdActivitySubcomponent extends AndroidInjector<CurrentTaxIdActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<CurrentTaxIdActivity> {
  }
}
