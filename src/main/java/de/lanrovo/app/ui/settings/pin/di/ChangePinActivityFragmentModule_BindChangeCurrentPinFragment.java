/*
 * Included by ChangePinActivityFragmentModule. The module's name says ChangeCurrentPin, while the
 * key it adds is CurrentPinFragment.
 */
package de.lanrovo.app.ui.settings.pin.di;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.settings.pin.CurrentPinFragment;

/**
 * Maps CurrentPinFragment to the factory of its injector, ChangePinActivityFragmentModule_BindChangeCurrentPinFragment$CurrentPinFragmentSubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = ChangePinActivityFragmentModule_BindChangeCurrentPinFragment$CurrentPinFragmentSubcomponent.class)
public abstract class ChangePinActivityFragmentModule_BindChangeCurrentPinFragment {
  /**
   * The constructor is private because the module is annotations only.
   */
  private ChangePinActivityFragmentModule_BindChangeCurrentPinFragment() {
  }

  /**
   * Only the CurrentPinFragment key matters for lookup. Dagger fails the build if that key appears
   * twice in one component.
   */
  @Binds
  @IntoMap
  @ClassKey(CurrentPinFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChangePinActivityFragmentModule_BindChangeCurrentPinFragment$CurrentPinFragmentSubcomponent.Factory builder);
}
