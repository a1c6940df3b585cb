/*
 * The last of the four modules that ChangeMobileNumberActivityFragmentModule includes. It
 * registers CurrentPhoneNumberFragment, which sits in its own subpackage but is injected through
 * the same component.
 */
package de.lanrovo.app.ui.settings.mobilenumber.di;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.settings.mobilenumber.currentphonenumber.CurrentPhoneNumberFragment;

/**
 * Maps CurrentPhoneNumberFragment to the factory of its injector, ChangeMobileNumberActivityFragmentModule_BindCurrentPhoneNumberFragment$CurrentPhoneNumberFragmentSubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = ChangeMobileNumberActivityFragmentModule_BindCurrentPhoneNumberFragment$CurrentPhoneNumberFragmentSubcomponent.class)
public abstract class ChangeMobileNumberActivityFragmentModule_BindCurrentPhoneNumberFragment {
  /**
   * The constructor is private because the module holds annotations only.
   */
  private ChangeMobileNumberActivityFragmentModule_BindCurrentPhoneNumberFragment() {
  }

  /**
   * The Factory bound here creates the CurrentPhoneNumberFragment subcomponent on demand. Nothing
   * is built until that fragment is injected.
   */
  @Binds
  @IntoMap
  @ClassKey(CurrentPhoneNumberFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChangeMobileNumberActivityFragmentModule_BindCurrentPhoneNumberFragment$CurrentPhoneNumberFragmentSubcomponent.Factory builder);
}
