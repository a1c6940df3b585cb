/*
 * Declares the Dagger subcomponent that injects a ResetPinActivity. It installs
 * ResetPinActivityFragmentModule for that graph, and the nested Factory creates the injector for
 * the given activity instance.
 */
package de.lanrovo.app.core.di.modules;

import de.lanrovo.app.ui.reset.pin.di.ResetPinActivityFragmentModule;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.reset.pin.ResetPinActivity;

@Subcomponent(modules = ResetPinActivityFragmentModule.class)
public interface BuildersModule_BindResetPinActivity$ResetPinActivitySubcomponent extends AndroidInjector<ResetPinActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<ResetPinActivity> {
  }
}
