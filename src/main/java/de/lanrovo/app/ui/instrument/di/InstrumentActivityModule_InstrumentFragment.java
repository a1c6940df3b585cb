package de.lanrovo.app.ui.instrument.di;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.instrument.InstrumentFragment;

/**
 * Maps InstrumentFragment to the factory of its injector, InstrumentActivityModule_InstrumentFragment$InstrumentFragmentSubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = InstrumentActivityModule_InstrumentFragment$InstrumentFragmentSubcomponent.class)
public abstract class InstrumentActivityModule_InstrumentFragment {
  private InstrumentActivityModule_InstrumentFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(InstrumentFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(InstrumentActivityModule_InstrumentFragment$InstrumentFragmentSubcomponent.Factory builder);
}
