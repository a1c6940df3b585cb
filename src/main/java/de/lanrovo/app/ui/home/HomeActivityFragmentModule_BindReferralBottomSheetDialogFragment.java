/*
 * ReferralBottomSheetDialogFragment comes from a shared package, but its injector is contributed
 * here through HomeActivityFragmentModule. It can therefore be injected wherever that module's
 * component is the one dispatching fragment injection.
 */
package de.lanrovo.app.ui.home;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.shared.referral.ReferralBottomSheetDialogFragment;

/**
 * Maps ReferralBottomSheetDialogFragment to the factory of its injector, HomeActivityFragmentModule_BindReferralBottomSheetDialogFragment$ReferralBottomSheetDialogFragmentSubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = HomeActivityFragmentModule_BindReferralBottomSheetDialogFragment$ReferralBottomSheetDialogFragmentSubcomponent.class)
public abstract class HomeActivityFragmentModule_BindReferralBottomSheetDialogFragment {
  /**
   * Private, so no instance of this declaration-only class is ever created.
   */
  private HomeActivityFragmentModule_BindReferralBottomSheetDialogFragment() {
  }

  /**
   * The key is the dialog fragment's exact class. Any other component that also binds this key
   * alongside this module would fail the build as a duplicate.
   */
  @Binds
  @IntoMap
  @ClassKey(ReferralBottomSheetDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HomeActivityFragmentModule_BindReferralBottomSheetDialogFragment$ReferralBottomSheetDialogFragmentSubcomponent.Factory builder);
}
