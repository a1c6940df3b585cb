/*
 * Declares a Dagger Android subcomponent that injects a MobileNumberResetPukFragment; it lists no
 * modules, so every dependency the fragment asks for must come from the parent component.
 */
package de.lanrovo.app.ui.reset.mobilenumber.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.reset.mobilenumber.MobileNumberResetPukFragment;

@Subcomponent
public interface ResetMobileNumberActivityFragmentModule_BindMobileNumberResetPukFragment$MobileNumberResetPukFragmentSubcomponent extends AndroidInjector<MobileNumberResetPukFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<MobileNumberResetPukFragment> {}
}
