/*
 * Registers the injector for the TrackingFragment. The subcomponent named in @Module joins any
 * component that includes this module, and its factory serves as the fragment's injector factory.
 */
package de.lanrovo.kyc.fourthline.di;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.kyc.fourthline.presentation.TrackingFragment;

/**
 * Maps TrackingFragment to the factory of its injector, KycFourthlineActivitiesModule_BindTrackingFragment$TrackingFragmentSubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = KycFourthlineActivitiesModule_BindTrackingFragment$TrackingFragmentSubcomponent.class)
public abstract class KycFourthlineActivitiesModule_BindTrackingFragment {
  /**
   * Never instantiated; Dagger uses only the annotations.
   */
  private KycFourthlineActivitiesModule_BindTrackingFragment() {
  }

  /**
   * The bound value is the subcomponent factory itself. A duplicate TrackingFragment key in the
   * same component fails the Dagger build.
   */
  @Binds
  @IntoMap
  @ClassKey(TrackingFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(KycFourthlineActivitiesModule_BindTrackingFragment$TrackingFragmentSubcomponent.Factory builder);
}
