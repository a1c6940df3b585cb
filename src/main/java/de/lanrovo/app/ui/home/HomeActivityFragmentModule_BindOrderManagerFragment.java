/*
 * HomeActivityFragmentModule includes this module. Through it, the including component gains the
 * OrderManagerFragment subcomponent and a map entry that links the fragment's class to that
 * subcomponent's Factory.
 */
package de.lanrovo.app.ui.home;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.home.orders.OrderManagerFragment;

/**
 * Maps OrderManagerFragment to the factory of its injector, HomeActivityFragmentModule_BindOrderManagerFragment$OrderManagerFragmentSubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = HomeActivityFragmentModule_BindOrderManagerFragment$OrderManagerFragmentSubcomponent.class)
public abstract class HomeActivityFragmentModule_BindOrderManagerFragment {
  /**
   * Private, so only Dagger uses this class.
   */
  private HomeActivityFragmentModule_BindOrderManagerFragment() {
  }

  /**
   * The value is the subcomponent's Factory, bound directly with no written body.
   */
  @Binds
  @IntoMap
  @ClassKey(OrderManagerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HomeActivityFragmentModule_BindOrderManagerFragment$OrderManagerFragmentSubcomponent.Factory builder);
}
