package de.lanrovo.app.ui.settings.taxid.di;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.settings.taxid.TaxIdFragment;

/**
 * Maps TaxIdFragment to the factory of its injector, TaxIdActivityFragmentModule_BindTaxIdFragment$TaxIdFragmentSubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = TaxIdActivityFragmentModule_BindTaxIdFragment$TaxIdFragmentSubcomponent.class)
public abstract class TaxIdActivityFragmentModule_BindTaxIdFragment {
  private TaxIdActivityFragmentModule_BindTaxIdFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(TaxIdFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TaxIdActivityFragmentModule_BindTaxIdFragment$TaxIdFragmentSubcomponent.Factory builder);
}
