/*
 * The last module that ChangeReferenceAccountActivityFragmentModule includes. It registers
 * CurrentReferenceAccountFragment in the class-keyed injector factory map that the other two
 * reference account modules also fill.
 */
package de.lanrovo.app.ui.settings.referenceaccount.di;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.settings.referenceaccount.CurrentReferenceAccountFragment;

/**
 * Maps CurrentReferenceAccountFragment to the factory of its injector, ChangeReferenceAccountActivityFragmentModule_BindCurrentReferenceAccountFragment$CurrentReferenceAccountFragmentSubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = ChangeReferenceAccountActivityFragmentModule_BindCurrentReferenceAccountFragment$CurrentReferenceAccountFragmentSubcomponent.class)
public abstract class ChangeReferenceAccountActivityFragmentModule_BindCurrentReferenceAccountFragment {
  /**
   * The constructor is private because the module holds annotations only.
   */
  private ChangeReferenceAccountActivityFragmentModule_BindCurrentReferenceAccountFragment() {
  }

  /**
   * If no installed component contributes this entry, injecting a CurrentReferenceAccountFragment
   * fails at run time because the dispatcher has no factory for that class.
   */
  @Binds
  @IntoMap
  @ClassKey(CurrentReferenceAccountFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChangeReferenceAccountActivityFragmentModule_BindCurrentReferenceAccountFragment$CurrentReferenceAccountFragmentSubcomponent.Factory builder);
}
