/*
 * CompositionActivityModule includes this module. Through it, the parent component installs the
 * CompositionListFragment subcomponent and maps that fragment class to the subcomponent's Factory.
 */
package de.lanrovo.app.ui.composition.di;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.composition.CompositionListFragment;

/**
 * Maps CompositionListFragment to the factory of its injector, CompositionActivityModule_BindCompositionListFragment$CompositionListFragmentSubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = CompositionActivityModule_BindCompositionListFragment$CompositionListFragmentSubcomponent.class)
public abstract class CompositionActivityModule_BindCompositionListFragment {
  /**
   * Private, so this class is never instantiated.
   */
  private CompositionActivityModule_BindCompositionListFragment() {
  }

  /**
   * Dagger supplies the implementation; the parameter is the subcomponent's Factory, bound as the
   * map value.
   */
  @Binds
  @IntoMap
  @ClassKey(CompositionListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CompositionActivityModule_BindCompositionListFragment$CompositionListFragmentSubcomponent.Factory builder);
}
