package de.lanrovo.app.ui.settings.appearance.di;

import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.settings.appearance.AppearanceFragment;

/**
 * Injector for one AppearanceFragment instance. The nested Factory builds it from that fragment.
 */
public interface AppearanceActivityModule_BindAppearanceFragment$AppearanceFragmentSubcomponent extends AndroidInjector<AppearanceFragment> {
  interface Factory extends AndroidInjector.Factory<AppearanceFragment> {
  }
}
