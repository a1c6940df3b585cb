/*
 * BreakdownListFragmentModule includes this module, so its parent component gains the
 * BreakdownListFragment subcomponent and an injector map entry for that fragment's class.
 */
package de.lanrovo.app.ui.breakdown.di;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.breakdown.BreakdownListFragment;

/**
 * Maps BreakdownListFragment to the factory of its injector, BreakdownListFragmentModule_BindBreakdownListFragment$BreakdownListFragmentSubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = BreakdownListFragmentModule_BindBreakdownListFragment$BreakdownListFragmentSubcomponent.class)
public abstract class BreakdownListFragmentModule_BindBreakdownListFragment {
  /**
   * Private, so the class exists only for Dagger.
   */
  private BreakdownListFragmentModule_BindBreakdownListFragment() {
  }

  /**
   * Exact class match: injecting a subclass of BreakdownListFragment would not find this entry.
   */
  @Binds
  @IntoMap
  @ClassKey(BreakdownListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BreakdownListFragmentModule_BindBreakdownListFragment$BreakdownListFragmentSubcomponent.Factory builder);
}
