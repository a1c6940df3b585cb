package de.lanrovo.kyc.fourthline.presentation.issuingcountry.di;

import dagger.android.AndroidInjector;

import de.lanrovo.kyc.fourthline.presentation.issuingcountry.search.IssuingCountrySearchActivity;

/**
 * Injector for one IssuingCountrySearchActivity, created per activity instance by its Factory.
 */
public interface IssuingCountryModule_BindIssuingCountrySearchActivity$IssuingCountrySearchActivitySubcomponent extends AndroidInjector<IssuingCountrySearchActivity> {

  public interface Factory extends AndroidInjector.Factory<IssuingCountrySearchActivity> {
  }
}
