/*
 * Dagger bindings for the KYC activity scope. KycViewModel is built by hand so that the device's
 * camera-flash support can be passed in, and KycVideoCall takes the SDK out of the shared
 * WebIdSdkWrapper. The OTP retriever is chosen by build type: either an SMS reader for six-digit
 * codes or a no-op.
 */
package de.lanrovo.kyc.webid.di

import android.content.Context
import android.content.pm.PackageManager.FEATURE_CAMERA_FLASH

import androidx.lifecycle.ViewModel

import de.lanrovo.common.core.tracking.interactor.TrackEventUseCase
import de.lanrovo.common.feature.flag.FeatureFlagProvider
import de.lanrovo.coreandroid.date.DateFormatter
import de.lanrovo.coreandroid.sms.GoogleOTPRetriever
import de.lanrovo.coreandroid.sms.OTPRetriever
import de.lanrovo.kyc.webid.BuildConfig
import de.lanrovo.kyc.webid.KycVideoCall
import de.lanrovo.kyc.webid.KycViewModel
import de.lanrovo.kyc.webid.WebIdKycRepository
import dagger.Provides
import dagger.Module
import dagger.multibindings.IntoMap
import de.lanrovo.coreandroid.di.ViewModelKey

@Module
internal class KycActivityModule {

    @Provides
    @IntoMap
    @ViewModelKey(KycViewModel::class)
    fun provideViewModel(context: Context, kycRepository: WebIdKycRepository, trackEventUseCase: TrackEventUseCase): ViewModel {
        // Read once at creation, so the view model gets a fixed flag and does not query the
        // package manager itself.
        val hasFlash = context.packageManager.hasSystemFeature(FEATURE_CAMERA_FLASH)
        return KycViewModel(kycRepository, hasFlash, trackEventUseCase)
    }

    @Provides
    fun provideKycVideoCall(webIdSdkWrapper: WebIdSdkWrapper, featureFlagProvider: FeatureFlagProvider, dateFormatter: DateFormatter): KycVideoCall{
        return KycVideoCall(webIdSdkWrapper.sdk, featureFlagProvider, dateFormatter)
    }

    // The OTP feature flag is enabled for every build type except release
    private val isWebIdOtpFeatureEnabled: Boolean
        get() = WebIdOtpFeatureFlag(BuildConfig.BUILD_TYPE != "release").enabled

    @Provides
    fun provideOTPRetriever(): OTPRetriever {
        // Evaluated each time this is provided; the dummy keeps callers working when SMS codes are
        // not read.
        return if (isWebIdOtpFeatureEnabled) {
            GoogleOTPRetriever(GoogleOTPRetriever.CodeFormat.SIX_DIGIT)
        } else {
            DummyOTPRetriever()
        }
    }
}
