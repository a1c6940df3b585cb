/*
 * Included by ChangePinActivityFragmentModule alongside the CurrentPinFragment and
 * ChangePinFragment modules. It adds the ChangePinConfirmFragment injector to their shared factory
 * map.
 */
package de.lanrovo.app.ui.settings.pin.di;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.settings.pin.ChangePinConfirmFragment;

/**
 * Maps ChangePinConfirmFragment to the factory of its injector, ChangePinActivityFragmentModule_BindChangePinConfirmFragment$ChangePinConfirmFragmentSubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = ChangePinActivityFragmentModule_BindChangePinConfirmFragment$ChangePinConfirmFragmentSubcomponent.class)
public abstract class ChangePinActivityFragmentModule_BindChangePinConfirmFragment {
  /**
   * The constructor is private because Dagger uses only the annotations.
   */
  private ChangePinActivityFragmentModule_BindChangePinConfirmFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(ChangePinConfirmFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChangePinActivityFragmentModule_BindChangePinConfirmFragment$ChangePinConfirmFragmentSubcomponent.Factory builder);
}
