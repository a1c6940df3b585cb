/*
 * Declares a Dagger subcomponent that has no modules of its own and injects a
 * ReferralBottomSheetDialogFragment; dagger.android builds the injector for a given fragment
 * through the nested Factory.
 */
package de.lanrovo.app.ui.settings;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.shared.referral.ReferralBottomSheetDialogFragment;

@Subcomponent
public interface ReferralFragmentModule_BindReferralBottomSheetDialogFragment$ReferralBottomSheetDialogFragmentSubcomponent extends AndroidInjector<ReferralBottomSheetDialogFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<ReferralBottomSheetDialogFragment> {
  }
}
