/*
 * Registers ChangeTaxResidenciesSearchActivity, the class named in the ClassKey, by declaring that
 * activity's subcomponent and mapping the class to the subcomponent's Factory.
 */
package de.lanrovo.app.core.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.settings.selectcountry.ChangeTaxResidenciesSearchActivity;

/**
 * Maps ChangeTaxResidenciesSearchActivity to the factory of its injector, BuildersModule_BindChangeCountrySearchActivity$ChangeTaxResidenciesSearchActivitySubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = BuildersModule_BindChangeCountrySearchActivity$ChangeTaxResidenciesSearchActivitySubcomponent.class)
public abstract class BuildersModule_BindChangeCountrySearchActivity {
  /**
   * Never instantiated; only the annotations matter.
   */
  private BuildersModule_BindChangeCountrySearchActivity() {
  }

  /**
   * The ClassKey, not the module's name, decides which activity this entry serves when injection
   * looks it up.
   */
  @Binds
  @IntoMap
  @ClassKey(ChangeTaxResidenciesSearchActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BuildersModule_BindChangeCountrySearchActivity$ChangeTaxResidenciesSearchActivitySubcomponent.Factory builder);
}
