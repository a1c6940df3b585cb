/*
 * Included by ChangePinActivityFragmentModule. It registers ChangePinFragment with the factory map
 * of the component that installs that parent.
 */
package de.lanrovo.app.ui.settings.pin.di;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.settings.pin.ChangePinFragment;

/**
 * Maps ChangePinFragment to the factory of its injector, ChangePinActivityFragmentModule_BindChangePinFragment$ChangePinFragmentSubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = ChangePinActivityFragmentModule_BindChangePinFragment$ChangePinFragmentSubcomponent.class)
public abstract class ChangePinActivityFragmentModule_BindChangePinFragment {
  /**
   * The constructor is private so the module cannot be instantiated.
   */
  private ChangePinActivityFragmentModule_BindChangePinFragment() {
  }

  /**
   * This abstract method has no body, and Dagger generates the entry from the key and the
   * parameter type.
   */
  @Binds
  @IntoMap
  @ClassKey(ChangePinFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChangePinActivityFragmentModule_BindChangePinFragment$ChangePinFragmentSubcomponent.Factory builder);
}
