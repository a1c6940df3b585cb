/*
 * Subcomponent that injects TaxIdActivity, built from TaxIdActivityFragmentModule together with
 * the parent component's bindings.
 */
package de.lanrovo.app.core.di.modules;

import de.lanrovo.app.ui.settings.taxid.di.TaxIdActivityFragmentModule;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.settings.taxid.TaxIdActivity;

@Subcomponent(modules = TaxIdActivityFragmentModule.class)
public interface BuildersModule_BindTaxIdActivity$TaxIdActivitySubcomponent extends AndroidInjector<TaxIdActivity> {
  /**
   * create receives the activity and returns its injector.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<TaxIdActivity> {
  }
}
