/*
 * Lets dagger-android inject ReferralBottomSheetDialogFragment within the instrument activity's
 * graph, through the subcomponent listed on the module annotation.
 */
package de.lanrovo.app.ui.instrument.di;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.shared.referral.ReferralBottomSheetDialogFragment;

/**
 * Maps ReferralBottomSheetDialogFragment to the factory of its injector, InstrumentActivityModule_BindReferralBottomSheetDialogFragment$ReferralBottomSheetDialogFragmentSubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = InstrumentActivityModule_BindReferralBottomSheetDialogFragment$ReferralBottomSheetDialogFragmentSubcomponent.class)
public abstract class InstrumentActivityModule_BindReferralBottomSheetDialogFragment {
  /**
   * Private and empty: Dagger reads the annotations and calls nothing on an instance.
   */
  private InstrumentActivityModule_BindReferralBottomSheetDialogFragment() {
  }

  /**
   * Binds needs no body, since the subcomponent's Factory becomes the map value under the
   * fragment's class key.
   */
  @Binds
  @IntoMap
  @ClassKey(ReferralBottomSheetDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(InstrumentActivityModule_BindReferralBottomSheetDialogFragment$ReferralBottomSheetDialogFragmentSubcomponent.Factory builder);
}
