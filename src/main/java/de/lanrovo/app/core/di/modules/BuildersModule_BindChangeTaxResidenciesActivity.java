/*
 * Declares ChangeTaxResidenciesActivity's subcomponent and maps the activity's class to its
 * Factory, so injecting that activity builds this subcomponent and injects through it.
 */
package de.lanrovo.app.core.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.settings.taxresidencies.ChangeTaxResidenciesActivity;

/**
 * Maps ChangeTaxResidenciesActivity to the factory of its injector, BuildersModule_BindChangeTaxResidenciesActivity$ChangeTaxResidenciesActivitySubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = BuildersModule_BindChangeTaxResidenciesActivity$ChangeTaxResidenciesActivitySubcomponent.class)
public abstract class BuildersModule_BindChangeTaxResidenciesActivity {
  /**
   * Private; the module is used only through its annotations.
   */
  private BuildersModule_BindChangeTaxResidenciesActivity() {
  }

  /**
   * The Factory parameter resolves because the subcomponent is declared in the module annotation,
   * which makes Dagger bind that Factory.
   */
  @Binds
  @IntoMap
  @ClassKey(ChangeTaxResidenciesActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BuildersModule_BindChangeTaxResidenciesActivity$ChangeTaxResidenciesActivitySubcomponent.Factory builder);
}
