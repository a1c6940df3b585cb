/*
 * Declares a Dagger subcomponent that injects ChangePinFragment with ChangePinFragmentModule
 * installed. That module's view model binding comes through
 * ChangePinFragmentModule_BindViewModelFactory.
 */
package de.lanrovo.app.ui.settings.pin.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.settings.pin.ChangePinFragment;

@Subcomponent(modules = ChangePinFragmentModule.class)
public interface ChangePinActivityFragmentModule_BindChangePinFragment$ChangePinFragmentSubcomponent extends AndroidInjector<ChangePinFragment> {
  @Subcomponent.Factory
  public interface Factory extends AndroidInjector.Factory<ChangePinFragment> {}
}
