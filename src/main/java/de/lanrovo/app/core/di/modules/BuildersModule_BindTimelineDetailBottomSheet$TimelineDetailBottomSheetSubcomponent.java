package de.lanrovo.app.core.di.modules;

import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.home.timelinedetail.TimelineDetailBottomSheet;

/**
 * Injector for the TimelineDetailBottomSheet. It is keyed by the exact runtime class, so
 * subclasses are not covered.
 */
public interface BuildersModule_BindTimelineDetailBottomSheet$TimelineDetailBottomSheetSubcomponent extends AndroidInjector<TimelineDetailBottomSheet> {
  /**
   * Yields a fresh subcomponent for every sheet instance passed in.
   */
  interface Factory extends AndroidInjector.Factory<TimelineDetailBottomSheet> {
  }
}
