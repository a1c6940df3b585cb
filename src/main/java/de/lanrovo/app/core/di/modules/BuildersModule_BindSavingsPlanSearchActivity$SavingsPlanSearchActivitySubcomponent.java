/*
 * Declares the Dagger subcomponent that injects a SavingsPlanSearchActivity. It installs
 * SavingsPlanSearchActivityModule for the activity's graph, and the nested Factory builds the
 * injector for the activity instance passed to create.
 */
package de.lanrovo.app.core.di.modules;

import de.lanrovo.app.ui.savingsplansearch.di.SavingsPlanSearchActivityModule;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.savingsplansearch.SavingsPlanSearchActivity;

@Subcomponent(modules = SavingsPlanSearchActivityModule.class)
public interface BuildersModule_BindSavingsPlanSearchActivity$SavingsPlanSearchActivitySubcomponent extends AndroidInjector<SavingsPlanSearchActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<SavingsPlanSearchActivity> {
  }
}
