/*
 * Included by ChangeAddressActivityFragmentModule beside the AddressFragment and
 * ChangeManualAddressFragment modules. It adds the ChangeAddressFragment entry to the factory map
 * that all three modules share.
 */
package de.lanrovo.app.ui.settings.manualaddress.di;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.settings.manualaddress.ChangeAddressFragment;

/**
 * Maps ChangeAddressFragment to the factory of its injector, ChangeAddressActivityFragmentModule_BindChangeAddressFragment$ChangeAddressFragmentSubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = ChangeAddressActivityFragmentModule_BindChangeAddressFragment$ChangeAddressFragmentSubcomponent.class)
public abstract class ChangeAddressActivityFragmentModule_BindChangeAddressFragment {
  /**
   * The constructor is private because Dagger reads only the annotations.
   */
  private ChangeAddressActivityFragmentModule_BindChangeAddressFragment() {
  }

  /**
   * When an injection is requested, the dispatcher uses the ChangeAddressFragment key to find this
   * Factory. The Factory then creates a subcomponent for that instance.
   */
  @Binds
  @IntoMap
  @ClassKey(ChangeAddressFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChangeAddressActivityFragmentModule_BindChangeAddressFragment$ChangeAddressFragmentSubcomponent.Factory builder);
}
