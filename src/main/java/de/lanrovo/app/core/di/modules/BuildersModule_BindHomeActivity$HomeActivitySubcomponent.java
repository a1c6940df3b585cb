/*
 * Declares the Dagger subcomponent that injects a HomeActivity. It installs
 * HomeActivityFragmentModule, and the nested Factory creates the injector for the specific
 * activity it is given.
 */
package de.lanrovo.app.core.di.modules;

import de.lanrovo.app.ui.home.HomeActivityFragmentModule;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.home.HomeActivity;

@Subcomponent(modules = HomeActivityFragmentModule.class)
public interface BuildersModule_BindHomeActivity$HomeActivitySubcomponent extends AndroidInjector<HomeActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<HomeActivity> {
  }
}
