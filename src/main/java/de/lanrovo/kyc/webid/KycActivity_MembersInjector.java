package de.lanrovo.kyc.webid;

import androidx.lifecycle.ViewModelProvider;

import de.lanrovo.common.core.tracking.interactor.TrackEventUseCase;
import de.lanrovo.coreandroid.navigation.Navigator;
import de.lanrovo.coreandroid.sms.OTPRetriever;

/**
 * Field setters for KycActivity. They write the fields directly, so those fields must stay
 * non-private and be read only after injection.
 */
public final class KycActivity_MembersInjector {
  public static void injectTrackEventUseCase(KycActivity instance,
      TrackEventUseCase trackEventUseCase) {
    instance.trackEventUseCase = trackEventUseCase;
  }

  public static void injectViewModelFactory(KycActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectVideoCall(KycActivity instance, KycVideoCall videoCall) {
    instance.videoCall = videoCall;
  }

  public static void injectNavigator(KycActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectOtpRetriever(KycActivity instance, OTPRetriever otpRetriever) {
    instance.otpRetriever = otpRetriever;
  }
}
