/*
 * Declares a Dagger subcomponent that injects CurrentPinFragment with CurrentPinFragmentModule
 * installed. That module's view model binding is served by
 * CurrentPinFragmentModule_BindViewModelFactory.
 */
package de.lanrovo.app.ui.settings.pin.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.settings.pin.CurrentPinFragment;

@Subcomponent(modules = CurrentPinFragmentModule.class)
public interface ChangePinActivityFragmentModule_BindChangeCurrentPinFragment$CurrentPinFragmentSubcomponent extends AndroidInjector<CurrentPinFragment> {
  @Subcomponent.Factory
  public interface Factory extends AndroidInjector.Factory<CurrentPinFragment> {}
}
