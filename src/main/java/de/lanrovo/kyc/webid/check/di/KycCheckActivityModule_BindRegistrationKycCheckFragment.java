/*
 * Declares RegistrationKycCheckFragment's subcomponent and binds that subcomponent's Factory under
 * the fragment's class in a Class-keyed map of AndroidInjector factories. Looking up the
 * fragment's class in that map then builds its subcomponent.
 */
package de.lanrovo.kyc.webid.check.di;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.kyc.webid.check.RegistrationKycCheckFragment;

/**
 * Maps RegistrationKycCheckFragment to the factory of its injector, KycCheckActivityModule_BindRegistrationKycCheckFragment$RegistrationKycCheckFragmentSubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = KycCheckActivityModule_BindRegistrationKycCheckFragment$RegistrationKycCheckFragmentSubcomponent.class)
public abstract class KycCheckActivityModule_BindRegistrationKycCheckFragment {
  /**
   * Dagger only reads this class's annotations, so it is never instantiated.
   */
  private KycCheckActivityModule_BindRegistrationKycCheckFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(RegistrationKycCheckFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(KycCheckActivityModule_BindRegistrationKycCheckFragment$RegistrationKycCheckFragmentSubcomponent.Factory builder);
}
