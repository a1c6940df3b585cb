/*
 * Subcomponent that injects SettingsActivity, taking bindings from two modules,
 * ReferralFragmentModule and SettingsModule, plus whatever the parent component exposes.
 */
package de.lanrovo.app.core.di.modules;

import de.lanrovo.app.ui.settings.ReferralFragmentModule;
import de.lanrovo.app.ui.settings.SettingsModule;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.settings.SettingsActivity;

@Subcomponent(modules = {ReferralFragmentModule.class, SettingsModule.class})
public interface BuildersModule_BindSettingsActivity$SettingsActivitySubcomponent extends AndroidInjector<SettingsActivity> {
  // A fresh injector comes from create, with the activity as its argument.
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<SettingsActivity> {
  }
}
