/*
 * Declares the Dagger subcomponent that injects a BreakdownListActivity. It installs
 * BreakdownListFragmentModule for that activity's graph, and the nested Factory creates the
 * injector from the activity instance.
 */
package de.lanrovo.app.core.di.modules;

import de.lanrovo.app.ui.breakdown.di.BreakdownListFragmentModule;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.breakdown.BreakdownListActivity;

@Subcomponent(modules = BreakdownListFragmentModule.class)
public interface BuildersModule_BindBreakdownListActivity$BreakdownListActivitySubcomponent extends AndroidInjector<BreakdownListActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<BreakdownListActivity> {
  }
}
