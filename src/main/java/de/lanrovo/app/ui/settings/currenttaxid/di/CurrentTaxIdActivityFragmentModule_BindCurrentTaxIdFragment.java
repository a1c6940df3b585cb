/*
 * Included by CurrentTaxIdActivityFragmentModule. It registers the injector for
 * CurrentTaxIdFragment, whose TAX_ID constant is the key that currentTaxIdIntentExtras writes.
 */
package de.lanrovo.app.ui.settings.currenttaxid.di;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.settings.currenttaxid.CurrentTaxIdFragment;

/**
 * Maps CurrentTaxIdFragment to the factory of its injector, CurrentTaxIdActivityFragmentModule_BindCurrentTaxIdFragment$CurrentTaxIdFragmentSubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = CurrentTaxIdActivityFragmentModule_BindCurrentTaxIdFragment$CurrentTaxIdFragmentSubcomponent.class)
public abstract class CurrentTaxIdActivityFragmentModule_BindCurrentTaxIdFragment {
  /**
   * The constructor is private because Dagger uses only the annotations.
   */
  private CurrentTaxIdActivityFragmentModule_BindCurrentTaxIdFragment() {
  }

  /**
   * If no installed component carries this entry, injecting a CurrentTaxIdFragment fails at run
   * time, since the dispatcher finds no factory for its class.
   */
  @Binds
  @IntoMap
  @ClassKey(CurrentTaxIdFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CurrentTaxIdActivityFragmentModule_BindCurrentTaxIdFragment$CurrentTaxIdFragmentSubcomponent.Factory builder);
}
