/*
 * Assigns KycActivity's injected fields one by one: an event tracking use case, a
 * ViewModelProvider.Factory, the KycVideoCall, a Navigator and an OTPRetriever. Each setter writes
 * straight into a non-private field named in its InjectedFieldSignature, so the annotation text
 * and field name must agree. Until these run the fields keep their default null.
 */
package de.lanrovo.kyc.webid;

import dagger.internal.InjectedFieldSignature;
import androidx.lifecycle.ViewModelProvider;

import de.lanrovo.common.core.tracking.interactor.TrackEventUseCase;
import de.lanrovo.coreandroid.navigation.Navigator;
import de.lanrovo.coreandroid.sms.OTPRetriever;

public final class KycActivity_MembersInjector {
  @InjectedFieldSignature("de.lanrovo.kyc.webid.KycActivity.trackEventUseCase")
  public static void injectTrackEventUseCase(KycActivity instance,
      TrackEventUseCase trackEventUseCase) {
    instance.trackEventUseCase = trackEventUseCase;
  }

  @InjectedFieldSignature("de.lanrovo.kyc.webid.KycActivity.viewModelFactory")
  public static void injectViewModelFactory(KycActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    // The activity gets this factory from outside rather than creating one, so the injected
    // factory determines how its ViewModel instances are built.
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("de.lanrovo.kyc.webid.KycActivity.videoCall")
  public static void injectVideoCall(KycActivity instance, KycVideoCall videoCall) {
    instance.videoCall = videoCall;
  }

  @InjectedFieldSignature("de.lanrovo.kyc.webid.KycActivity.navigator")
  public static void injectNavigator(KycActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  @InjectedFieldSignature("de.lanrovo.kyc.webid.KycActivity.otpRetriever")
  public static void injectOtpRetriever(KycActivity instance, OTPRetriever otpRetriever) {
    instance.otpRetriever = otpRetriever;
  }
}
