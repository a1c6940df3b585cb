/*
 * Registers the injector for IssuingCountryActivity. The subcomponent named in @Module joins any
 * component that includes this module, and its factory becomes the map entry under the activity's
 * class key.
 */
package de.lanrovo.kyc.fourthline.presentation.issuingcountry.di;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.kyc.fourthline.presentation.issuingcountry.IssuingCountryActivity;

/**
 * Maps IssuingCountryActivity to the factory of its injector, IssuingCountryModule_BindIssuingCountryActivity$IssuingCountryActivitySubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = IssuingCountryModule_BindIssuingCountryActivity$IssuingCountryActivitySubcomponent.class)
public abstract class IssuingCountryModule_BindIssuingCountryActivity {
  /**
   * Abstract with a private constructor, so no instance exists; Dagger reads only the annotations.
   */
  private IssuingCountryModule_BindIssuingCountryActivity() {
  }

  /**
   * The map value is the subcomponent factory itself. A duplicate IssuingCountryActivity key in
   * the same component fails the Dagger build.
   */
  @Binds
  @IntoMap
  @ClassKey(IssuingCountryActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(IssuingCountryModule_BindIssuingCountryActivity$IssuingCountryActivitySubcomponent.Factory builder);
}
