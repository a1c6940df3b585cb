/*
 * Contributes InstrumentOpenOrdersActivity's injector: its declared subcomponent is generated
 * under the component that installs this module, and its Factory is placed under the activity's
 * class key.
 */
package de.lanrovo.app.core.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.orders.InstrumentOpenOrdersActivity;

/**
 * Maps InstrumentOpenOrdersActivity to the factory of its injector, BuildersModule_BindInstrumentOpenOrdersActivity$InstrumentOpenOrdersActivitySubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = BuildersModule_BindInstrumentOpenOrdersActivity$InstrumentOpenOrdersActivitySubcomponent.class)
public abstract class BuildersModule_BindInstrumentOpenOrdersActivity {
  /**
   * Only the annotations are used, so no instance is made.
   */
  private BuildersModule_BindInstrumentOpenOrdersActivity() {
  }

  /**
   * Each injection of this activity asks the Factory for a new injector built from this
   * subcomponent.
   */
  @Binds
  @IntoMap
  @ClassKey(InstrumentOpenOrdersActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BuildersModule_BindInstrumentOpenOrdersActivity$InstrumentOpenOrdersActivitySubcomponent.Factory builder);
}
