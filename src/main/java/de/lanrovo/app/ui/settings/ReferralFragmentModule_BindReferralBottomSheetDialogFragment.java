/*
 * Included by ReferralFragmentModule. It registers ReferralBottomSheetDialogFragment, which lives
 * in the shared referral package, so the component installing the settings module can supply its
 * injector.
 */
package de.lanrovo.app.ui.settings;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.shared.referral.ReferralBottomSheetDialogFragment;

/**
 * Maps ReferralBottomSheetDialogFragment to the factory of its injector, ReferralFragmentModule_BindReferralBottomSheetDialogFragment$ReferralBottomSheetDialogFragmentSubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = ReferralFragmentModule_BindReferralBottomSheetDialogFragment$ReferralBottomSheetDialogFragmentSubcomponent.class)
public abstract class ReferralFragmentModule_BindReferralBottomSheetDialogFragment {
  /**
   * The constructor is private because the module is annotations only and is never meant to be
   * instantiated.
   */
  private ReferralFragmentModule_BindReferralBottomSheetDialogFragment() {
  }

  /**
   * The injector chosen depends only on the ReferralBottomSheetDialogFragment key, not on this
   * module's name. The Factory parameter is never called here; it is only bound as the map value.
   */
  @Binds
  @IntoMap
  @ClassKey(ReferralBottomSheetDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ReferralFragmentModule_BindReferralBottomSheetDialogFragment$ReferralBottomSheetDialogFragmentSubcomponent.Factory builder);
}
