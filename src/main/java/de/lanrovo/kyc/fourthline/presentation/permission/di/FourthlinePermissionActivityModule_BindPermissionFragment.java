/*
 * Wires FourthlinePermissionFragment into Dagger's Android injection. The @Module installs the
 * fragment's subcomponent, and the binding files its Factory under the fragment's class in the
 * multibound injector map.
 */
package de.lanrovo.kyc.fourthline.presentation.permission.di;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.kyc.fourthline.presentation.permission.FourthlinePermissionFragment;

/**
 * Maps FourthlinePermissionFragment to the factory of its injector, FourthlinePermissionActivityModule_BindPermissionFragment$FourthlinePermissionFragmentSubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = FourthlinePermissionActivityModule_BindPermissionFragment$FourthlinePermissionFragmentSubcomponent.class)
public abstract class FourthlinePermissionActivityModule_BindPermissionFragment {
  /**
   * The private constructor keeps the module from being instantiated; Dagger only reads the
   * abstract binding.
   */
  private FourthlinePermissionActivityModule_BindPermissionFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(FourthlinePermissionFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FourthlinePermissionActivityModule_BindPermissionFragment$FourthlinePermissionFragmentSubcomponent.Factory builder);
}
