/*
 * Declares the Dagger subcomponent that injects an AppearanceActivity. It installs
 * AppearanceActivityModule so that module's bindings are available, and the nested Factory builds
 * the injector for a given activity.
 */
package de.lanrovo.app.core.di.modules;

import de.lanrovo.app.ui.settings.appearance.di.AppearanceActivityModule;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.settings.appearance.AppearanceActivity;

@Subcomponent(modules = AppearanceActivityModule.class)
public interface BuildersModule_BindAppearanceActivity$AppearanceActivitySubcomponent extends AndroidInjector<AppearanceActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<AppearanceActivity> {
  }
}
