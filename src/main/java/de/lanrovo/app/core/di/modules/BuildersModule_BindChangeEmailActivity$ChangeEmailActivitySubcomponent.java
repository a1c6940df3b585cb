/*
 * Declares the Dagger subcomponent that injects a ChangeEmailActivity. It installs
 * ChangeEmailActivityFragmentModule, and the nested Factory builds the injector for the activity
 * instance passed to create.
 */
package de.lanrovo.app.core.di.modules;

import de.lanrovo.app.ui.settings.email.di.ChangeEmailActivityFragmentModule;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.settings.email.ChangeEmailActivity;

@Subcomponent(modules = ChangeEmailActivityFragmentModule.class)
public interface BuildersModule_BindChangeEmailActivity$ChangeEmailActivitySubcomponent extends AndroidInjector<ChangeEmailActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<ChangeEmailActivity> {
  }
}
