/*
 * Declares the Dagger subcomponent that performs member injection on a
 * ReferralBottomSheetDialogFragment.
 */
package de.lanrovo.app.ui.instrument.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.shared.referral.ReferralBottomSheetDialogFragment;

@Subcomponent
public interface InstrumentActivityModule_BindReferralBottomSheetDialogFragment$ReferralBottomSheetDialogFragmentSubcomponent extends AndroidInjector<ReferralBottomSheetDialogFragment> {
  /**
   * Factory whose create call takes the fragment instance and returns the injector for it.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<ReferralBottomSheetDialogFragment> {
  }
}
