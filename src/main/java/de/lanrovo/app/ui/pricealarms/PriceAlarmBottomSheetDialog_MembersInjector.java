/*
 * Static helpers that write injected dependencies straight into fields of a
 * PriceAlarmBottomSheetDialog: its view model factory, its controller and its click-tracking use
 * case. Each annotation records the fully qualified field that the method fills.
 */
package de.lanrovo.app.ui.pricealarms;

import dagger.internal.InjectedFieldSignature;
import androidx.lifecycle.ViewModelProvider;

import de.lanrovo.app.ui.pricealarms.controllers.PriceAlarmController;
import de.lanrovo.common.core.tracking.interactor.TrackClickEventUseCase;

public final class PriceAlarmBottomSheetDialog_MembersInjector {
  @InjectedFieldSignature("de.lanrovo.app.ui.pricealarms.PriceAlarmBottomSheetDialog.priceAlarmViewModelFactory")
  public static void injectPriceAlarmViewModelFactory(PriceAlarmBottomSheetDialog instance,
      ViewModelProvider.Factory factory) {
    // Plain field assignment, so the target field must be reachable from this package.
    instance.priceAlarmViewModelFactory = factory;
  }

  @InjectedFieldSignature("de.lanrovo.app.ui.pricealarms.PriceAlarmBottomSheetDialog.priceAlarmController")
  public static void injectPriceAlarmController(PriceAlarmBottomSheetDialog instance,
      PriceAlarmController priceAlarmController) {
    // Replaces whatever controller the dialog already held; no null check is made.
    instance.priceAlarmController = priceAlarmController;
  }

  @InjectedFieldSignature("de.lanrovo.app.ui.pricealarms.PriceAlarmBottomSheetDialog.trackClickEventUseCase")
  public static void injectTrackClickEventUseCase(PriceAlarmBottomSheetDialog instance,
      TrackClickEventUseCase trackClickEventUseCase) {
    // Stores the use case as given. Like the other setters, it accepts null without complaint.
    instance.trackClickEventUseCase = trackClickEventUseCase;
  }
}
