/*
 * Maps RegistrationRealNameFragment to its injector factory in the registration graph. The module
 * name says EnterName, but injection depends only on the fragment's class key below.
 */
package de.lanrovo.app.ui.registration.di;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.registration.realname.RegistrationRealNameFragment;

/**
 * Maps RegistrationRealNameFragment to the factory of its injector, RegistrationActivityFragmentModule_BindRegistrationEnterNameFragment$RegistrationRealNameFragmentSubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = RegistrationActivityFragmentModule_BindRegistrationEnterNameFragment$RegistrationRealNameFragmentSubcomponent.class)
public abstract class RegistrationActivityFragmentModule_BindRegistrationEnterNameFragment {
  /**
   * The module exists for its abstract binding; its private constructor means Dagger never
   * instantiates it.
   */
  private RegistrationActivityFragmentModule_BindRegistrationEnterNameFragment() {
  }

  /**
   * Each injection of RegistrationRealNameFragment resolves to this factory by exact class. Its
   * RealNameViewModel is bound separately in RegistrationActivityFragmentModule.
   */
  @Binds
  @IntoMap
  @ClassKey(RegistrationRealNameFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RegistrationActivityFragmentModule_BindRegistrationEnterNameFragment$RegistrationRealNameFragmentSubcomponent.Factory builder);
}
