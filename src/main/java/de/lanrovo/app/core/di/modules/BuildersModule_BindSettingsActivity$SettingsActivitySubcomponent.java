package de.lanrovo.app.core.di.modules;

import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.settings.SettingsActivity;

/**
 * Injector for SettingsActivity. It is keyed by the exact class, so subclasses need their own
 * binding.
 */
public interface BuildersModule_BindSettingsActivity$SettingsActivitySubcomponent extends AndroidInjector<SettingsActivity> {
  /**
   * Yields a fresh subcomponent for every activity instance passed in.
   */
  interface Factory extends AndroidInjector.Factory<SettingsActivity> {
  }
}
