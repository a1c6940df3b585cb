package de.lanrovo.kyc.fourthline.presentation.intro.di;

import dagger.Module;

/**
 * The injectors that FourthlineIntroActivityModule contributes: one binding module per screen or receiver, each mapping its class to
 * its AndroidInjector factory.
 */
@Module(includes = {
    FourthlineIntroActivityModule_BindIntroFragment.class
})
public abstract class FourthlineIntroActivityModule {
  private FourthlineIntroActivityModule() {
  }
}
