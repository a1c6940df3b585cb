/*
 * Declares a Dagger Android subcomponent that injects a ResetMobileNumberPhoneNumberFragment,
 * installing ResetMobileNumberPhoneNumberModule, whose view model binding is produced by the
 * factory class alongside it.
 */
package de.lanrovo.app.ui.reset.mobilenumber.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.reset.mobilenumber.ResetMobileNumberPhoneNumberFragment;

@Subcomponent(modules = ResetMobileNumberPhoneNumberModule.class)
public interface ResetMobileNumberActivityFragmentModule_BindResetMobileNumberPhoneNumberFragment$ResetMobileNumberPhoneNumberFragmentSubcomponent extends AndroidInjector<ResetMobileNumberPhoneNumberFragment> {
  /**
   * The parent calls this factory with the fragment instance to get the injector for it.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<ResetMobileNumberPhoneNumberFragment> {}
}
