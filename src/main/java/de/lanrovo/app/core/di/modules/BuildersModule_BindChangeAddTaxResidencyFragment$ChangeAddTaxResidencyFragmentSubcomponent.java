/*
 * Declares the Dagger subcomponent that injects a ChangeAddTaxResidencyFragment. It installs
 * ChangeAddResidencyModule, so that module's bindings are visible to the fragment, and the nested
 * Factory builds the injector for a given fragment instance.
 */
package de.lanrovo.app.core.di.modules;

import de.lanrovo.app.ui.settings.addtaxresidency.ChangeAddResidencyModule;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.settings.addtaxresidency.ChangeAddTaxResidencyFragment;

@Subcomponent(modules = ChangeAddResidencyModule.class)
public interface BuildersModule_BindChangeAddTaxResidencyFragment$ChangeAddTaxResidencyFragmentSubcomponent extends AndroidInjector<ChangeAddTaxResidencyFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<ChangeAddTaxResidencyFragment> {
  }
}
