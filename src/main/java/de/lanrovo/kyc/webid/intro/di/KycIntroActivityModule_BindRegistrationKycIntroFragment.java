/*
 * Declares RegistrationKycIntroFragment's subcomponent and binds its Factory under the fragment's
 * class in a Class-keyed map of AndroidInjector factories. The fragment's injector is then found
 * by its class.
 */
package de.lanrovo.kyc.webid.intro.di;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.kyc.webid.intro.RegistrationKycIntroFragment;

/**
 * Maps RegistrationKycIntroFragment to the factory of its injector, KycIntroActivityModule_BindRegistrationKycIntroFragment$RegistrationKycIntroFragmentSubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = KycIntroActivityModule_BindRegistrationKycIntroFragment$RegistrationKycIntroFragmentSubcomponent.class)
public abstract class KycIntroActivityModule_BindRegistrationKycIntroFragment {
  /**
   * Dagger only reads this class's annotations, so it is never instantiated.
   */
  private KycIntroActivityModule_BindRegistrationKycIntroFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(RegistrationKycIntroFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(KycIntroActivityModule_BindRegistrationKycIntroFragment$RegistrationKycIntroFragmentSubcomponent.Factory builder);
}
