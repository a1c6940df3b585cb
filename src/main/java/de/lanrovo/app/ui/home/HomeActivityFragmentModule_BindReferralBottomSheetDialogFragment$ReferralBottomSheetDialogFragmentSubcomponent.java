/*
 * Dagger subcomponent that injects a ReferralBottomSheetDialogFragment. It lists no modules, so
 * every dependency must come from its ancestor components; the Factory creates the injector from
 * the fragment.
 */
package de.lanrovo.app.ui.home;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.shared.referral.ReferralBottomSheetDialogFragment;

@Subcomponent
public interface HomeActivityFragmentModule_BindReferralBottomSheetDialogFragment$ReferralBottomSheetDialogFragmentSubcomponent extends AndroidInjector<ReferralBottomSheetDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ReferralBottomSheetDialogFragment> {}
}
