/*
 * Declares a Dagger Android subcomponent that injects a ResetPinConfirmFragment, installing
 * ResetPinConfirmFragmentModule, whose view model binding is built by
 * ResetPinConfirmFragmentModule_BindViewModelFactory.
 */
package de.lanrovo.app.ui.reset.pin.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.reset.pin.ResetPinConfirmFragment;

@Subcomponent(modules = ResetPinConfirmFragmentModule.class)
public interface ResetPinActivityFragmentModule_BindResetPinConfirmFragment$ResetPinConfirmFragmentSubcomponent extends AndroidInjector<ResetPinConfirmFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<ResetPinConfirmFragment> {}
}
