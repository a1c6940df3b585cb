/*
 * Static setters that write the four dependencies of TimelineDetailBottomSheet straight into its
 * fields: its controller, its navigator and its two error dialog creators. Each method takes the
 * target instance and one value and assigns it without any check, so a null argument leaves that
 * field null. The fields must be visible from this package for these assignments to compile.
 */
package de.lanrovo.app.ui.home.timelinedetail;

import dagger.internal.InjectedFieldSignature;
import de.lanrovo.app.core.navigation.AppNavigator;
import de.lanrovo.app.ui.home.timelinedetail.controllers.TimelineDetailController;
import de.lanrovo.coreandroid.ErrorDialogCreator;
import de.lanrovo.coreandroid.OrderErrorDialogCreator;

public final class TimelineDetailBottomSheet_MembersInjector {
  /**
   * The annotation names the fully qualified field that each setter fills. The four setters do not
   * depend on each other and can run in any order.
   */
  @InjectedFieldSignature("de.lanrovo.app.ui.home.timelinedetail.TimelineDetailBottomSheet.controller")
  public static void injectController(TimelineDetailBottomSheet instance,
      TimelineDetailController controller) {
    instance.controller = controller;
  }

  @InjectedFieldSignature("de.lanrovo.app.ui.home.timelinedetail.TimelineDetailBottomSheet.appNavigator")
  public static void injectAppNavigator(TimelineDetailBottomSheet instance,
      AppNavigator appNavigator) {
    instance.appNavigator = appNavigator;
  }

  @InjectedFieldSignature("de.lanrovo.app.ui.home.timelinedetail.TimelineDetailBottomSheet.errorDialogCreator")
  public static void injectErrorDialogCreator(TimelineDetailBottomSheet instance,
      ErrorDialogCreator errorDialogCreator) {
    instance.errorDialogCreator = errorDialogCreator;
  }

  @InjectedFieldSignature("de.lanrovo.app.ui.home.timelinedetail.TimelineDetailBottomSheet.orderErrorDialogCreator")
  public static void injectOrderErrorDialogCreator(TimelineDetailBottomSheet instance,
      OrderErrorDialogCreator orderErrorDialogCreator) {
    instance.orderErrorDialogCreator = orderErrorDialogCreator;
  }
}
