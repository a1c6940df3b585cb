/*
 * Wires IssuingCountrySearchFragment into Dagger's Android injection. The @Module installs the
 * fragment's subcomponent under the component that includes this module. The single binding then
 * adds that subcomponent's Factory to a map keyed by the fragment's class.
 */
package de.lanrovo.kyc.fourthline.presentation.issuingcountry.search.di;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.kyc.fourthline.presentation.issuingcountry.search.IssuingCountrySearchFragment;

/**
 * Maps IssuingCountrySearchFragment to the factory of its injector, IssuingCountrySearchActivityModule_BindIssuingCountrySearchFragment$IssuingCountrySearchFragmentSubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = IssuingCountrySearchActivityModule_BindIssuingCountrySearchFragment$IssuingCountrySearchFragmentSubcomponent.class)
public abstract class IssuingCountrySearchActivityModule_BindIssuingCountrySearchFragment {
  /**
   * The private constructor keeps the module from being instantiated; Dagger only reads its
   * abstract binding.
   */
  private IssuingCountrySearchActivityModule_BindIssuingCountrySearchFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(IssuingCountrySearchFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(IssuingCountrySearchActivityModule_BindIssuingCountrySearchFragment$IssuingCountrySearchFragmentSubcomponent.Factory builder);
}
