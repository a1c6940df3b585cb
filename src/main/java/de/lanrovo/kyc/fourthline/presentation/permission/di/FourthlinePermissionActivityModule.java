package de.lanrovo.kyc.fourthline.presentation.permission.di;

import dagger.Module;

/**
 * The injectors that FourthlinePermissionActivityModule contributes: one binding module per screen or receiver, each mapping its class to
 * its AndroidInjector factory.
 */
@Module(includes = {
    FourthlinePermissionActivityModule_BindPermissionFragment.class
})
public abstract class FourthlinePermissionActivityModule {
  private FourthlinePermissionActivityModule() {
  }
}
