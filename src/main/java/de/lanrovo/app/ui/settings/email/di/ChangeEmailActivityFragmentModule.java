package de.lanrovo.app.ui.settings.email.di;

import dagger.Module;

/**
 * The injectors that ChangeEmailActivityFragmentModule contributes: one binding module per screen or receiver, each mapping its class to
 * its AndroidInjector factory.
 */
@Module(includes = {
    ChangeEmailActivityFragmentModule_BindChangeEmailFragment.class
})
public abstract class ChangeEmailActivityFragmentModule {
  private ChangeEmailActivityFragmentModule() {
  }
}
