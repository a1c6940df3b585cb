/*
 * Included by ChangeMobileNumberActivityFragmentModule. Despite the module's name, the class it
 * registers is ChangeMobileNumberPhoneNumberFragment.
 */
package de.lanrovo.app.ui.settings.mobilenumber.di;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.settings.mobilenumber.ChangeMobileNumberPhoneNumberFragment;

/**
 * Maps ChangeMobileNumberPhoneNumberFragment to the factory of its injector, ChangeMobileNumberActivityFragmentModule_BindChangeMobileNumberFragment$ChangeMobileNumberPhoneNumberFragmentSubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = ChangeMobileNumberActivityFragmentModule_BindChangeMobileNumberFragment$ChangeMobileNumberPhoneNumberFragmentSubcomponent.class)
public abstract class ChangeMobileNumberActivityFragmentModule_BindChangeMobileNumberFragment {
  /**
   * The constructor is private because the module carries annotations only.
   */
  private ChangeMobileNumberActivityFragmentModule_BindChangeMobileNumberFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(ChangeMobileNumberPhoneNumberFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChangeMobileNumberActivityFragmentModule_BindChangeMobileNumberFragment$ChangeMobileNumberPhoneNumberFragmentSubcomponent.Factory builder);
}
