package de.lanrovo.app.ui.settings;

import dagger.Module;

/**
 * The injectors that ReferralFragmentModule contributes: one binding module per screen or receiver, each mapping its class to
 * its AndroidInjector factory.
 */
@Module(includes = {
    ReferralFragmentModule_BindReferralBottomSheetDialogFragment.class
})
public abstract class ReferralFragmentModule {
  private ReferralFragmentModule() {
  }
}
