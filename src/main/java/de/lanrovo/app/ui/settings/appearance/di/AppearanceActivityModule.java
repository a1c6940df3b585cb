package de.lanrovo.app.ui.settings.appearance.di;

import dagger.Module;

/**
 * The injectors that AppearanceActivityModule contributes: one binding module per screen or receiver, each mapping its class to
 * its AndroidInjector factory.
 */
@Module(includes = {
    AppearanceActivityModule_BindAppearanceFragment.class
})
public abstract class AppearanceActivityModule {
  private AppearanceActivityModule() {
  }
}
