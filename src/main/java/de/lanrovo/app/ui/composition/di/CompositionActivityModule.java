package de.lanrovo.app.ui.composition.di;

import dagger.Module;

/**
 * The injectors that CompositionActivityModule contributes: one binding module per screen or receiver, each mapping its class to
 * its AndroidInjector factory.
 */
@Module(includes = {
    CompositionActivityModule_BindCompositionListFragment.class
})
public abstract class CompositionActivityModule {
  private CompositionActivityModule() {
  }
}
