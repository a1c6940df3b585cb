/*
 * Declares the injector subcomponent for IssuingCountrySearchFragment with
 * IssuingCountrySearchFragmentModule, whose view model factory is defined below; the nested
 * Factory creates an injector around the given fragment instance.
 */
package de.lanrovo.kyc.fourthline.presentation.issuingcountry.search.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.kyc.fourthline.presentation.issuingcountry.search.IssuingCountrySearchFragment;

@Subcomponent(modules = IssuingCountrySearchFragmentModule.class)
public interface IssuingCountrySearchActivityModule_BindIssuingCountrySearchFragment$IssuingCountrySearchFragmentSubcomponent extends AndroidInjector<IssuingCountrySearchFragment> {

  @Subcomponent.Factory

  public interface Factory extends AndroidInjector.Factory<IssuingCountrySearchFragment> {
  }
}
