/*
 * Declares the Dagger subcomponent that injects a ChangeReferenceAccountActivity. It installs
 * ChangeReferenceAccountActivityFragmentModule so its bindings are visible there, and the nested
 * Factory builds the injector for each given activity instance.
 */
package de.lanrovo.app.core.di.modules;

import de.lanrovo.app.ui.settings.referenceaccount.di.ChangeReferenceAccountActivityFragmentModule;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.settings.referenceaccount.ChangeReferenceAccountActivity;

@Subcomponent(modules = ChangeReferenceAccountActivityFragmentModule.class)
public interface BuildersModule_BindChangeReferenceAccountActivity$ChangeReferenceAccountActivitySubcomponent extends AndroidInjector<ChangeReferenceAccountActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<ChangeReferenceAccountActivity> {
  }
}
