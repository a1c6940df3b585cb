/*
 * The third module that ChangeAddressActivityFragmentModule includes. Its entry lets
 * ChangeManualAddressFragment be injected through the same component as the other two address
 * fragments.
 */
package de.lanrovo.app.ui.settings.manualaddress.di;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.settings.manualaddress.ChangeManualAddressFragment;

/**
 * Maps ChangeManualAddressFragment to the factory of its injector, ChangeAddressActivityFragmentModule_BindChangeManualAddressFragment$ChangeManualAddressFragmentSubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = ChangeAddressActivityFragmentModule_BindChangeManualAddressFragment$ChangeManualAddressFragmentSubcomponent.class)
public abstract class ChangeAddressActivityFragmentModule_BindChangeManualAddressFragment {
  /**
   * The constructor is private so this annotation-only module cannot be instantiated.
   */
  private ChangeAddressActivityFragmentModule_BindChangeManualAddressFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(ChangeManualAddressFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChangeAddressActivityFragmentModule_BindChangeManualAddressFragment$ChangeManualAddressFragmentSubcomponent.Factory builder);
}
