/*
 * Declares the Dagger subcomponent that injects a ChangePinActivity. It installs
 * ChangePinActivityFragmentModule, and the nested Factory creates the injector from the activity
 * it is handed.
 */
package de.lanrovo.app.core.di.modules;

import de.lanrovo.app.ui.settings.pin.di.ChangePinActivityFragmentModule;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.settings.pin.ChangePinActivity;

@Subcomponent(modules = ChangePinActivityFragmentModule.class)
public interface BuildersModule_BindChangePinActivity$ChangePinActivitySubcomponent extends AndroidInjector<ChangePinActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<ChangePinActivity> {
  }
}
