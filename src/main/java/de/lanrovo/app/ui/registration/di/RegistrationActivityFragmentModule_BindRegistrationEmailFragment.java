/*
 * Registers RegistrationEmailFragment's injector factory in the registration graph. The fragment's
 * view model, RegistrationEmailViewModel, is added to the ViewModel map separately in
 * RegistrationActivityFragmentModule.
 */
package de.lanrovo.app.ui.registration.di;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.registration.email.RegistrationEmailFragment;

/**
 * Maps RegistrationEmailFragment to the factory of its injector, RegistrationActivityFragmentModule_BindRegistrationEmailFragment$RegistrationEmailFragmentSubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = RegistrationActivityFragmentModule_BindRegistrationEmailFragment$RegistrationEmailFragmentSubcomponent.class)
public abstract class RegistrationActivityFragmentModule_BindRegistrationEmailFragment {
  /**
   * The private constructor means Dagger uses only this module's abstract binding and never
   * creates an instance.
   */
  private RegistrationActivityFragmentModule_BindRegistrationEmailFragment() {
  }

  /**
   * Injecting RegistrationEmailFragment finds this factory by class key and builds a subcomponent
   * for that instance. The same key bound twice fails the graph.
   */
  @Binds
  @IntoMap
  @ClassKey(RegistrationEmailFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RegistrationActivityFragmentModule_BindRegistrationEmailFragment$RegistrationEmailFragmentSubcomponent.Factory builder);
}
