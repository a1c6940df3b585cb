/*
 * Declares a Dagger subcomponent that injects a TrackingFragment; it lists no modules, so the
 * fragment sees only bindings inherited from the parent component.
 */
package de.lanrovo.kyc.fourthline.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.kyc.fourthline.presentation.TrackingFragment;

@Subcomponent
public interface KycFourthlineActivitiesModule_BindTrackingFragment$TrackingFragmentSubcomponent extends AndroidInjector<TrackingFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<TrackingFragment> {
  }
}
