/*
 * Included by ChangeReferenceAccountActivityFragmentModule, which also binds
 * ChangeReferenceAccountPukViewModel. This module adds the ChangeReferenceAccountPukFragment
 * injector to the same component's class-keyed factory map.
 */
package de.lanrovo.app.ui.settings.referenceaccount.di;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.settings.referenceaccount.ChangeReferenceAccountPukFragment;

/**
 * Maps ChangeReferenceAccountPukFragment to the factory of its injector, ChangeReferenceAccountActivityFragmentModule_BindChangeReferenceAccountPukFragment$ChangeReferenceAccountPukFragmentSubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = ChangeReferenceAccountActivityFragmentModule_BindChangeReferenceAccountPukFragment$ChangeReferenceAccountPukFragmentSubcomponent.class)
public abstract class ChangeReferenceAccountActivityFragmentModule_BindChangeReferenceAccountPukFragment {
  /**
   * The constructor is private because the module carries annotations only and is never
   * instantiated.
   */
  private ChangeReferenceAccountActivityFragmentModule_BindChangeReferenceAccountPukFragment() {
  }

  /**
   * When a ChangeReferenceAccountPukFragment instance asks for injection, the dispatcher finds
   * this Factory by its exact class and builds a subcomponent for that instance.
   */
  @Binds
  @IntoMap
  @ClassKey(ChangeReferenceAccountPukFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChangeReferenceAccountActivityFragmentModule_BindChangeReferenceAccountPukFragment$ChangeReferenceAccountPukFragmentSubcomponent.Factory builder);
}
