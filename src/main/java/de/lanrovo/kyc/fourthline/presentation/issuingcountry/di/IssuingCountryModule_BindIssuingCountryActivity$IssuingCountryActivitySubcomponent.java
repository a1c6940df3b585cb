/*
 * Declares the injector subcomponent for IssuingCountryActivity, wired with
 * IssuingCountryActivityModule; its nested Factory creates an injector around the activity
 * instance handed to it, and that module in turn supplies fragment bindings.
 */
package de.lanrovo.kyc.fourthline.presentation.issuingcountry.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.kyc.fourthline.presentation.issuingcountry.IssuingCountryActivity;

@Subcomponent(modules = IssuingCountryActivityModule.class)
public interface IssuingCountryModule_BindIssuingCountryActivity$IssuingCountryActivitySubcomponent extends AndroidInjector<IssuingCountryActivity> {

  @Subcomponent.Factory

  public interface Factory extends AndroidInjector.Factory<IssuingCountryActivity> {
  }
}
