/*
 * Declares a Dagger Android subcomponent for MobileNumberResetSuccessFragment with no modules of
 * its own, so the fragment's injection can use only bindings inherited from the parent component.
 */
package de.lanrovo.app.ui.reset.mobilenumber.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.reset.mobilenumber.MobileNumberResetSuccessFragment;

@Subcomponent
public interface ResetMobileNumberActivityFragmentModule_BindMobileNumberResetSuccessFragment$MobileNumberResetSuccessFragmentSubcomponent extends AndroidInjector<MobileNumberResetSuccessFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<MobileNumberResetSuccessFragment> {}
}
