package de.lanrovo.kyc.fourthline.presentation.issuingcountry.di;

import dagger.android.AndroidInjector;

import de.lanrovo.kyc.fourthline.presentation.issuingcountry.IssuingCountryActivity;

/**
 * Injector for one IssuingCountryActivity, created per activity instance by its Factory.
 */
public interface IssuingCountryModule_BindIssuingCountryActivity$IssuingCountryActivitySubcomponent extends AndroidInjector<IssuingCountryActivity> {

  public interface Factory extends AndroidInjector.Factory<IssuingCountryActivity> {
  }
}
