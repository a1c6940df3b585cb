/*
 * Declares the Dagger subcomponent that injects a ChangeMobileNumberActivity. It installs
 * ChangeMobileNumberActivityFragmentModule to extend the graph, and the nested Factory builds the
 * injector for a given activity instance.
 */
package de.lanrovo.app.core.di.modules;

import de.lanrovo.app.ui.settings.mobilenumber.di.ChangeMobileNumberActivityFragmentModule;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.settings.mobilenumber.ChangeMobileNumberActivity;

@Subcomponent(modules = ChangeMobileNumberActivityFragmentModule.class)
public interface BuildersModule_BindChangeMobileNumberActivity$ChangeMobileNumberActivitySubcomponent extends AndroidInjector<ChangeMobileNumberActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<ChangeMobileNumberActivity> {
  }
}
