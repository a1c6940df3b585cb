/*
 * Supplies the map entry through which ViewTaxExemptionFragment gets its own subcomponent: the
 * @Module attribute declares that subcomponent, and the abstract method binds its factory.
 */
package de.lanrovo.app.ui.settings.taxexemption.di;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.settings.taxexemption.ViewTaxExemptionFragment;

/**
 * Maps ViewTaxExemptionFragment to the factory of its injector, TaxExemptionActivityFragmentModule_BindViewTaxExemptionFragment$ViewTaxExemptionFragmentSubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = TaxExemptionActivityFragmentModule_BindViewTaxExemptionFragment$ViewTaxExemptionFragmentSubcomponent.class)
public abstract class TaxExemptionActivityFragmentModule_BindViewTaxExemptionFragment {
  /**
   * Private constructor; with the class abstract, the module exists only as annotations for
   * Dagger.
   */
  private TaxExemptionActivityFragmentModule_BindViewTaxExemptionFragment() {
  }

  /**
   * Dagger implements this alias itself; the key is the fragment's exact class, so a subclass
   * needs its own entry.
   */
  @Binds
  @IntoMap
  @ClassKey(ViewTaxExemptionFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TaxExemptionActivityFragmentModule_BindViewTaxExemptionFragment$ViewTaxExemptionFragmentSubcomponent.Factory builder);
}
