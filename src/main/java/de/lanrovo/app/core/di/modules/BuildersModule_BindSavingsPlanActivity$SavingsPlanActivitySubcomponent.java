/*
 * Declares the Dagger subcomponent that injects a SavingsPlanActivity, installing two savings-plan
 * modules. Because it carries ActivityScope, any binding in those modules marked with that scope
 * is created once per subcomponent and shared for that activity's injection.
 */
package de.lanrovo.app.core.di.modules;

import de.lanrovo.savingsplans.ui.SavingsPlanActivityFragmentModule;
import de.lanrovo.savingsplans.ui.SavingsPlanActivityModule;
import dagger.Subcomponent;
import de.lanrovo.coreandroid.di.ActivityScope;
import dagger.android.AndroidInjector;

import de.lanrovo.savingsplans.ui.SavingsPlanActivity;

/**
 * Dagger accepts ActivityScope-scoped bindings only in a component carrying the same scope, so
 * removing this annotation breaks such bindings in the installed modules.
 */
@ActivityScope
@Subcomponent(modules = {SavingsPlanActivityFragmentModule.class, SavingsPlanActivityModule.class})
public interface BuildersModule_BindSavingsPlanActivity$SavingsPlanActivitySubcomponent extends AndroidInjector<SavingsPlanActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<SavingsPlanActivity> {
  }
}
