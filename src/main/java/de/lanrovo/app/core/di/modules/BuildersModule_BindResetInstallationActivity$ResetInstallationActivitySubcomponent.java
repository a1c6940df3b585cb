/*
 * Declares the Dagger subcomponent that injects a ResetInstallationActivity. It installs
 * ResetInstallationActivityFragmentModule to extend the graph, and the nested Factory creates the
 * injector for the specific activity instance it is given.
 */
package de.lanrovo.app.core.di.modules;

import de.lanrovo.app.ui.reset.installation.di.ResetInstallationActivityFragmentModule;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.reset.installation.ResetInstallationActivity;

@Subcomponent(modules = ResetInstallationActivityFragmentModule.class)
public interface BuildersModule_BindResetInstallationActivity$ResetInstallationActivitySubcomponent extends AndroidInjector<ResetInstallationActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<ResetInstallationActivity> {
  }
}
