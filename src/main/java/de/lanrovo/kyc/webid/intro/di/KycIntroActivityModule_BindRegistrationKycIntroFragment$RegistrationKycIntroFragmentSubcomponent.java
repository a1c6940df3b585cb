/*
 * Declares a Dagger subcomponent that injects RegistrationKycIntroFragment using the bindings in
 * KycIntroFragmentModule. Its nested Factory takes a fragment instance and returns the injector
 * for it.
 */
package de.lanrovo.kyc.webid.intro.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.kyc.webid.intro.RegistrationKycIntroFragment;

@Subcomponent(modules = KycIntroFragmentModule.class)
public interface KycIntroActivityModule_BindRegistrationKycIntroFragment$RegistrationKycIntroFragmentSubcomponent extends AndroidInjector<RegistrationKycIntroFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<RegistrationKycIntroFragment> {
  }
}
