/*
 * Declares a Dagger subcomponent that injects an AppearanceFragment with bindings from
 * AppearanceFragmentModule; dagger.android builds the injector for a given fragment through the
 * nested Factory.
 */
package de.lanrovo.app.ui.settings.appearance.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.settings.appearance.AppearanceFragment;

@Subcomponent(modules = AppearanceFragmentModule.class)
public interface AppearanceActivityModule_BindAppearanceFragment$AppearanceFragmentSubcomponent extends AndroidInjector<AppearanceFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<AppearanceFragment> {
  }
}
