/*
 * Declares a Dagger subcomponent that injects ChangePinConfirmFragment with
 * ChangePinConfirmFragmentModule. That module's view model binding is served by
 * ChangePinConfirmFragmentModule_BindViewModelFactory.
 */
package de.lanrovo.app.ui.settings.pin.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.settings.pin.ChangePinConfirmFragment;

@Subcomponent(modules = ChangePinConfirmFragmentModule.class)
public interface ChangePinActivityFragmentModule_BindChangePinConfirmFragment$ChangePinConfirmFragmentSubcomponent extends AndroidInjector<ChangePinConfirmFragment> {
  @Subcomponent.Factory
  public interface Factory extends AndroidInjector.Factory<ChangePinConfirmFragment> {}
}
