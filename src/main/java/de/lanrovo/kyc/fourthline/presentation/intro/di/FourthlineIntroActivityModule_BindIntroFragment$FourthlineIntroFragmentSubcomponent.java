/*
 * Dagger subcomponent that injects a FourthlineIntroFragment with bindings from
 * FourthlineIntroModule, created by the parent graph through the nested Factory.
 */
package de.lanrovo.kyc.fourthline.presentation.intro.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.kyc.fourthline.presentation.intro.FourthlineIntroFragment;

@Subcomponent(modules = FourthlineIntroModule.class)
public interface FourthlineIntroActivityModule_BindIntroFragment$FourthlineIntroFragmentSubcomponent extends AndroidInjector<FourthlineIntroFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<FourthlineIntroFragment> { }
}
