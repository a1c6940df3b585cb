/*
 * Contributes ChangeBankAccountFragment's injector: the subcomponent declared here is generated
 * under the component that installs this module, and its Factory is published under the fragment's
 * class.
 */
package de.lanrovo.app.core.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.settings.bankaccount.ChangeBankAccountFragment;

/**
 * Maps ChangeBankAccountFragment to the factory of its injector, BuildersModule_BindChangeBankAccountFragment$ChangeBankAccountFragmentSubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = BuildersModule_BindChangeBankAccountFragment$ChangeBankAccountFragmentSubcomponent.class)
public abstract class BuildersModule_BindChangeBankAccountFragment {
  /**
   * Holds no state and is never constructed.
   */
  private BuildersModule_BindChangeBankAccountFragment() {
  }

  /**
   * Abstract binding: Dagger supplies the subcomponent Factory as the map value without any method
   * body.
   */
  @Binds
  @IntoMap
  @ClassKey(ChangeBankAccountFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BuildersModule_BindChangeBankAccountFragment$ChangeBankAccountFragmentSubcomponent.Factory builder);
}
