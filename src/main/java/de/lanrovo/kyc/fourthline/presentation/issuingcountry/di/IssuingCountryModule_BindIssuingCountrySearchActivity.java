/*
 * Registers the injector for IssuingCountrySearchActivity. Including this module installs the
 * listed subcomponent, and its factory is bound into the injector map under that activity's class
 * key.
 */
package de.lanrovo.kyc.fourthline.presentation.issuingcountry.di;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.kyc.fourthline.presentation.issuingcountry.search.IssuingCountrySearchActivity;

/**
 * Maps IssuingCountrySearchActivity to the factory of its injector, IssuingCountryModule_BindIssuingCountrySearchActivity$IssuingCountrySearchActivitySubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = IssuingCountryModule_BindIssuingCountrySearchActivity$IssuingCountrySearchActivitySubcomponent.class)
public abstract class IssuingCountryModule_BindIssuingCountrySearchActivity {
  /**
   * Never instantiated; Dagger uses only the annotations.
   */
  private IssuingCountryModule_BindIssuingCountrySearchActivity() {
  }

  @Binds
  @IntoMap
  @ClassKey(IssuingCountrySearchActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(IssuingCountryModule_BindIssuingCountrySearchActivity$IssuingCountrySearchActivitySubcomponent.Factory builder);
}
