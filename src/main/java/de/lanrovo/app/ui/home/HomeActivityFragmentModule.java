package de.lanrovo.app.ui.home;

import dagger.Module;

/**
 * The injectors that HomeActivityFragmentModule contributes: one binding module per screen or receiver, each mapping its class to
 * its AndroidInjector factory.
 */
@Module(includes = {
    HomeActivityFragmentModule_BindOrderManagerFragment.class,
    HomeActivityFragmentModule_BindPortfolioFragment.class,
    HomeActivityFragmentModule_BindProfileFragment.class,
    HomeActivityFragmentModule_BindReferralBottomSheetDialogFragment.class,
    HomeActivityFragmentModule_BindSearchFragment.class
})
public abstract class HomeActivityFragmentModule {
  private HomeActivityFragmentModule() {
  }
}
