/*
 * Wires ResetMobileNumberPhoneNumberFragment into injection by declaring a subcomponent for it and
 * binding that subcomponent's Factory into the class-keyed injector map. When the fragment is
 * injected, the dispatching injector looks up this entry by class and uses the factory to build
 * the subcomponent.
 */
package de.lanrovo.app.ui.reset.mobilenumber.di;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.reset.mobilenumber.ResetMobileNumberPhoneNumberFragment;

/**
 * Maps ResetMobileNumberPhoneNumberFragment to the factory of its injector, ResetMobileNumberActivityFragmentModule_BindResetMobileNumberPhoneNumberFragment$ResetMobileNumberPhoneNumberFragmentSubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = ResetMobileNumberActivityFragmentModule_BindResetMobileNumberPhoneNumberFragment$ResetMobileNumberPhoneNumberFragmentSubcomponent.class)
public abstract class ResetMobileNumberActivityFragmentModule_BindResetMobileNumberPhoneNumberFragment {
  /**
   * The constructor is private because the module holds a single abstract declaration and no
   * instance of it is ever needed.
   */
  private ResetMobileNumberActivityFragmentModule_BindResetMobileNumberPhoneNumberFragment() {
  }

  /**
   * Dagger supplies the parameter from the subcomponent declared on the module. The entry's key is
   * ResetMobileNumberPhoneNumberFragment.class, and a duplicate key in the same map fails the
   * build.
   */
  @Binds
  @IntoMap
  @ClassKey(ResetMobileNumberPhoneNumberFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ResetMobileNumberActivityFragmentModule_BindResetMobileNumberPhoneNumberFragment$ResetMobileNumberPhoneNumberFragmentSubcomponent.Factory builder);
}
