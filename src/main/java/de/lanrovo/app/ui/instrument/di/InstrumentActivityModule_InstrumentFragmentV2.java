package de.lanrovo.app.ui.instrument.di;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.instrumentV2.InstrumentFragmentV2;

/**
 * Maps InstrumentFragmentV2 to the factory of its injector, InstrumentActivityModule_InstrumentFragmentV2$InstrumentFragmentV2Subcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = InstrumentActivityModule_InstrumentFragmentV2$InstrumentFragmentV2Subcomponent.class)
public abstract class InstrumentActivityModule_InstrumentFragmentV2 {
  private InstrumentActivityModule_InstrumentFragmentV2() {
  }

  @Binds
  @IntoMap
  @ClassKey(InstrumentFragmentV2.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(InstrumentActivityModule_InstrumentFragmentV2$InstrumentFragmentV2Subcomponent.Factory builder);
}
