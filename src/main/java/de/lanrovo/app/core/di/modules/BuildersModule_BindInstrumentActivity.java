package de.lanrovo.app.core.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.instrument.InstrumentActivity;

/**
 * Maps InstrumentActivity to the factory of its injector, BuildersModule_BindInstrumentActivity$InstrumentActivitySubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = BuildersModule_BindInstrumentActivity$InstrumentActivitySubcomponent.class)
public abstract class BuildersModule_BindInstrumentActivity {
  private BuildersModule_BindInstrumentActivity() {
  }

  @Binds
  @IntoMap
  @ClassKey(InstrumentActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BuildersModule_BindInstrumentActivity$InstrumentActivitySubcomponent.Factory builder);
}
