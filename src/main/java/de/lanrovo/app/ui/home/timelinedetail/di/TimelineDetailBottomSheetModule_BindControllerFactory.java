/*
 * Factory for the TimelineDetailController that TimelineDetailBottomSheetModule declares. Both
 * get() and the static bindController call module.bindController() and pass the result through
 * checkNotNullFromProvides, which fails when the module returns null. This class keeps nothing
 * between calls, so every get() asks the module again.
 */
package de.lanrovo.app.ui.home.timelinedetail.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.app.ui.home.timelinedetail.controllers.TimelineDetailController;

public final class TimelineDetailBottomSheetModule_BindControllerFactory implements Factory<TimelineDetailController> {
  private final TimelineDetailBottomSheetModule module;

  public TimelineDetailBottomSheetModule_BindControllerFactory(
      TimelineDetailBottomSheetModule module) {
    this.module = module;
  }

  @Override
  public TimelineDetailController get() {
    return bindController(module);
  }

  public static TimelineDetailBottomSheetModule_BindControllerFactory create(
      TimelineDetailBottomSheetModule module) {
    return new TimelineDetailBottomSheetModule_BindControllerFactory(module);
  }

  public static TimelineDetailController bindController(TimelineDetailBottomSheetModule module) {
    return Preconditions.checkNotNullFromProvides(module.bindController());
  }
}
