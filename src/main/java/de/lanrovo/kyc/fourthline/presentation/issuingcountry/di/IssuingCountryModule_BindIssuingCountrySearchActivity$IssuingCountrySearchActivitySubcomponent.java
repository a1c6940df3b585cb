/*
 * Declares the injector subcomponent for IssuingCountrySearchActivity, using
 * IssuingCountrySearchActivityModule from the search.di package; its nested Factory creates an
 * injector around the activity instance passed in, so each search activity gets its dependencies
 * through this path.
 */
package de.lanrovo.kyc.fourthline.presentation.issuingcountry.di;

import de.lanrovo.kyc.fourthline.presentation.issuingcountry.search.di.IssuingCountrySearchActivityModule;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.kyc.fourthline.presentation.issuingcountry.search.IssuingCountrySearchActivity;

@Subcomponent(modules = IssuingCountrySearchActivityModule.class)
public interface IssuingCountryModule_BindIssuingCountrySearchActivity$IssuingCountrySearchActivitySubcomponent extends AndroidInjector<IssuingCountrySearchActivity> {

  @Subcomponent.Factory

  public interface Factory extends AndroidInjector.Factory<IssuingCountrySearchActivity> {
  }
}
