package de.lanrovo.app.ui.settings.referenceaccount.di;

import dagger.Module;

/**
 * The injectors that ChangeReferenceAccountActivityFragmentModule contributes: one binding module per screen or receiver, each mapping its class to
 * its AndroidInjector factory.
 */
@Module(includes = {
    ChangeReferenceAccountActivityFragmentModule_BindChangeReferenceAccountPukFragment.class,
    ChangeReferenceAccountActivityFragmentModule_BindChangeReferenceAccountSmsCodeFragment.class,
    ChangeReferenceAccountActivityFragmentModule_BindCurrentReferenceAccountFragment.class
})
public abstract class ChangeReferenceAccountActivityFragmentModule {
  private ChangeReferenceAccountActivityFragmentModule() {
  }
}
