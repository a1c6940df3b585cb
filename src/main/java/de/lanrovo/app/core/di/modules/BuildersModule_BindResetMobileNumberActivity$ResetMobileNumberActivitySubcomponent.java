/*
 * Declares the Dagger subcomponent that injects a ResetMobileNumberActivity. It installs
 * ResetMobileNumberActivityFragmentModule so its bindings reach the activity, and the nested
 * Factory builds the injector for the activity passed in.
 */
package de.lanrovo.app.core.di.modules;

import de.lanrovo.app.ui.reset.mobilenumber.di.ResetMobileNumberActivityFragmentModule;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.reset.mobilenumber.ResetMobileNumberActivity;

@Subcomponent(modules = ResetMobileNumberActivityFragmentModule.class)
public interface BuildersModule_BindResetMobileNumberActivity$ResetMobileNumberActivitySubcomponent extends AndroidInjector<ResetMobileNumberActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<ResetMobileNumberActivity> {
  }
}
