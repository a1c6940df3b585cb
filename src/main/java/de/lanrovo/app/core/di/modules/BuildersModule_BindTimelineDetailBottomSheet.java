/*
 * A bottom sheet is injected through the same class-keyed map as a screen. This module supplies
 * the TimelineDetailBottomSheet subcomponent and binds its Factory under that class.
 */
package de.lanrovo.app.core.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.home.timelinedetail.TimelineDetailBottomSheet;

/**
 * Maps TimelineDetailBottomSheet to the factory of its injector, BuildersModule_BindTimelineDetailBottomSheet$TimelineDetailBottomSheetSubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = BuildersModule_BindTimelineDetailBottomSheet$TimelineDetailBottomSheetSubcomponent.class)
public abstract class BuildersModule_BindTimelineDetailBottomSheet {
  /**
   * Private, so Dagger alone reads this class.
   */
  private BuildersModule_BindTimelineDetailBottomSheet() {
  }

  /**
   * The key must be the bottom sheet's exact runtime class for the lookup to hit.
   */
  @Binds
  @IntoMap
  @ClassKey(TimelineDetailBottomSheet.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BuildersModule_BindTimelineDetailBottomSheet$TimelineDetailBottomSheetSubcomponent.Factory builder);
}
