/*
 * Declares a Dagger Android subcomponent that injects a ResetPinFragment, installing
 * ResetPinFragmentModule so the fragment can receive the view model that module binds.
 */
package de.lanrovo.app.ui.reset.pin.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.reset.pin.ResetPinFragment;

@Subcomponent(modules = ResetPinFragmentModule.class)
public interface ResetPinActivityFragmentModule_BindResetPinFragment$ResetPinFragmentSubcomponent extends AndroidInjector<ResetPinFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<ResetPinFragment> {}
}
