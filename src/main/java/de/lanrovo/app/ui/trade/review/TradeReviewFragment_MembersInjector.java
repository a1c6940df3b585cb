/*
 * Fills four fields of a TradeReviewFragment: the view model factory, a BiometricAuthenticator, a
 * TrackClickEventUseCase and an OrderErrorDialogCreator. Each static method writes one argument
 * into the field named in its annotation without any check, so a null argument is stored as it is.
 * The methods are independent of one another and can run in any order.
 */
package de.lanrovo.app.ui.trade.review;

import dagger.internal.InjectedFieldSignature;
import androidx.lifecycle.ViewModelProvider;

import de.lanrovo.common.core.tracking.interactor.TrackClickEventUseCase;
import de.lanrovo.coreandroid.OrderErrorDialogCreator;
import de.lanrovo.coreandroid.biometrics.BiometricAuthenticator;

public final class TradeReviewFragment_MembersInjector {
  @InjectedFieldSignature("de.lanrovo.app.ui.trade.review.TradeReviewFragment.viewModelFactory")
  public static void injectViewModelFactory(TradeReviewFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("de.lanrovo.app.ui.trade.review.TradeReviewFragment.biometricAuthenticator")
  public static void injectBiometricAuthenticator(TradeReviewFragment instance,
      BiometricAuthenticator biometricAuthenticator) {
    // Like the other setters, this replaces whatever the field held before, so a second injection
    // overwrites the first.
    instance.biometricAuthenticator = biometricAuthenticator;
  }

  @InjectedFieldSignature("de.lanrovo.app.ui.trade.review.TradeReviewFragment.trackClickEventUseCase")
  public static void injectTrackClickEventUseCase(TradeReviewFragment instance,
      TrackClickEventUseCase trackClickEventUseCase) {
    instance.trackClickEventUseCase = trackClickEventUseCase;
  }

  @InjectedFieldSignature("de.lanrovo.app.ui.trade.review.TradeReviewFragment.orderErrorDialogCreator")
  public static void injectOrderErrorDialogCreator(TradeReviewFragment instance,
      OrderErrorDialogCreator orderErrorDialogCreator) {
    instance.orderErrorDialogCreator = orderErrorDialogCreator;
  }
}
