/*
 * Dagger subcomponent that injects a KycTanBottomSheetDialogFragment with KycTanModule's bindings.
 * The Android injector builds it for a given fragment instance through its nested Factory.
 */
package de.lanrovo.kyc.webid.di;

import de.lanrovo.kyc.webid.tan.di.KycTanModule;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.kyc.webid.tan.KycTanBottomSheetDialogFragment;

@Subcomponent(modules = KycTanModule.class)
public interface KycWebIdActivitiesModule_BindKycTanBottomSheetDialogFragment$KycTanBottomSheetDialogFragmentSubcomponent extends AndroidInjector<KycTanBottomSheetDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<KycTanBottomSheetDialogFragment> {
    }
}
