/*
 * Declares the injector subcomponent for IssuingCountryFragment, built with
 * IssuingCountryFragmentModule; a parent component uses its nested Factory to create one injector
 * around the fragment instance it receives.
 */
package de.lanrovo.kyc.fourthline.presentation.issuingcountry.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.kyc.fourthline.presentation.issuingcountry.IssuingCountryFragment;

@Subcomponent(modules = IssuingCountryFragmentModule.class)
public interface IssuingCountryActivityModule_BindIssuingCountryFragment$IssuingCountryFragmentSubcomponent extends AndroidInjector<IssuingCountryFragment> {

  @Subcomponent.Factory
  public interface Factory extends AndroidInjector.Factory<IssuingCountryFragment> {
  }
}
