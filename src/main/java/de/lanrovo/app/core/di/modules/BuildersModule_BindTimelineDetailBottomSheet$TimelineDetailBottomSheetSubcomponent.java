/*
 * Subcomponent through which a TimelineDetailBottomSheet receives its injected fields, with
 * TimelineDetailBottomSheetModule as its only listed module.
 */
package de.lanrovo.app.core.di.modules;

import de.lanrovo.app.ui.home.timelinedetail.di.TimelineDetailBottomSheetModule;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.home.timelinedetail.TimelineDetailBottomSheet;

@Subcomponent(modules = TimelineDetailBottomSheetModule.class)
public interface BuildersModule_BindTimelineDetailBottomSheet$TimelineDetailBottomSheetSubcomponent extends AndroidInjector<TimelineDetailBottomSheet> {
  /**
   * create binds the bottom sheet instance and returns the injector for it.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<TimelineDetailBottomSheet> {
  }
}
