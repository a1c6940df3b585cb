/*
 * Registers the injector for IssuingCountryFragment. Including this module installs the listed
 * subcomponent and binds its factory as the fragment's injector factory in the class-keyed map.
 */
package de.lanrovo.kyc.fourthline.presentation.issuingcountry.di;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.kyc.fourthline.presentation.issuingcountry.IssuingCountryFragment;

/**
 * Maps IssuingCountryFragment to the factory of its injector, IssuingCountryActivityModule_BindIssuingCountryFragment$IssuingCountryFragmentSubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = IssuingCountryActivityModule_BindIssuingCountryFragment$IssuingCountryFragmentSubcomponent.class)
public abstract class IssuingCountryActivityModule_BindIssuingCountryFragment {
  /**
   * Never instantiated; only the annotations matter to Dagger.
   */
  private IssuingCountryActivityModule_BindIssuingCountryFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(IssuingCountryFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(IssuingCountryActivityModule_BindIssuingCountryFragment$IssuingCountryFragmentSubcomponent.Factory builder);
}
