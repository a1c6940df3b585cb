package de.lanrovo.kyc.webid.di;

import dagger.android.AndroidInjector;

import de.lanrovo.kyc.webid.tan.KycTanBottomSheetDialogFragment;

/**
 * Injector for KycTanBottomSheetDialogFragment; its Factory builds one from each dialog fragment
 * instance.
 */
public interface KycWebIdActivitiesModule_BindKycTanBottomSheetDialogFragment$KycTanBottomSheetDialogFragmentSubcomponent extends AndroidInjector<KycTanBottomSheetDialogFragment> {
    interface Factory extends AndroidInjector.Factory<KycTanBottomSheetDialogFragment> {
    }
}
