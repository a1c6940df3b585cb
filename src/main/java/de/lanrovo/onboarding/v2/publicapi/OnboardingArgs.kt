package de.lanrovo.onboarding.v2.publicapi

import android.os.Parcelable
import de.lanrovo.onboarding.v2.publicapi.phonenumber.PhoneNumberArgs
import kotlinx.parcelize.Parcelize

/**
 * The screen an onboarding flow starts on.
 */
sealed class OnboardingArgs : Parcelable {

    @Parcelize
    data class PhoneNumberScreen(val args: PhoneNumberArgs) : OnboardingArgs()
}
