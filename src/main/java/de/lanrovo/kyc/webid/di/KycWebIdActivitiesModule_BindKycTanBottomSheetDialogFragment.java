/*
 * Declares KycTanBottomSheetDialogFragment's subcomponent and binds its Factory under the dialog's
 * class in the Class-keyed map of AndroidInjector factories. An injector looked up by that class
 * then creates this subcomponent.
 */
package de.lanrovo.kyc.webid.di;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.kyc.webid.tan.KycTanBottomSheetDialogFragment;

/**
 * Maps KycTanBottomSheetDialogFragment to the factory of its injector, KycWebIdActivitiesModule_BindKycTanBottomSheetDialogFragment$KycTanBottomSheetDialogFragmentSubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = KycWebIdActivitiesModule_BindKycTanBottomSheetDialogFragment$KycTanBottomSheetDialogFragmentSubcomponent.class)
public abstract class KycWebIdActivitiesModule_BindKycTanBottomSheetDialogFragment {
  /**
   * Dagger only reads this class's annotations, so it is never instantiated.
   */
  private KycWebIdActivitiesModule_BindKycTanBottomSheetDialogFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(KycTanBottomSheetDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(KycWebIdActivitiesModule_BindKycTanBottomSheetDialogFragment$KycTanBottomSheetDialogFragmentSubcomponent.Factory builder);
}
