package de.lanrovo.kyc.fourthline.presentation.intro.di;

import dagger.android.AndroidInjector;

import de.lanrovo.kyc.fourthline.presentation.intro.FourthlineIntroFragment;

/**
 * Injector for FourthlineIntroFragment, created per fragment through its Factory.
 */
public interface FourthlineIntroActivityModule_BindIntroFragment$FourthlineIntroFragmentSubcomponent extends AndroidInjector<FourthlineIntroFragment> {
  interface Factory extends AndroidInjector.Factory<FourthlineIntroFragment> { }
}
