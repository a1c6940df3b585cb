/*
 * Adds ChangeReferenceAccountActivity to the injector map: its subcomponent is declared here and
 * its Factory is stored under the activity's class, which is what DispatchingAndroidInjector
 * consults at injection time.
 */
package de.lanrovo.app.core.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.settings.referenceaccount.ChangeReferenceAccountActivity;

/**
 * Maps ChangeReferenceAccountActivity to the factory of its injector, BuildersModule_BindChangeReferenceAccountActivity$ChangeReferenceAccountActivitySubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = BuildersModule_BindChangeReferenceAccountActivity$ChangeReferenceAccountActivitySubcomponent.class)
public abstract class BuildersModule_BindChangeReferenceAccountActivity {
  /**
   * Private constructor: Dagger reads this module without creating it.
   */
  private BuildersModule_BindChangeReferenceAccountActivity() {
  }

  /**
   * The entry is keyed by the exact runtime class, so it matches only this activity type.
   */
  @Binds
  @IntoMap
  @ClassKey(ChangeReferenceAccountActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BuildersModule_BindChangeReferenceAccountActivity$ChangeReferenceAccountActivitySubcomponent.Factory builder);
}
