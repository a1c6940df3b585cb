/*
 * Carries an AttributeAction.Explainer between Android components by writing it as one nested
 * Parcelable and reading it back with this class's class loader.
 */
package de.lanrovo.onboarding.v2.publicapi.explainer

import android.os.Parcel
import android.os.Parcelable
import de.lanrovo.remote.models.response.timeline.AttributeAction

data class OnboardingExplainerArgs(
    val explainer: AttributeAction.Explainer
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(explainer, flags)
    }

    companion object CREATOR : Parcelable.Creator<OnboardingExplainerArgs> {
        /**
         * Fails with a NullPointerException if the parcel holds a null in that slot, so the
         * explainer must always be present when writing.
         */
        override fun createFromParcel(parcel: Parcel): OnboardingExplainerArgs {
            return OnboardingExplainerArgs(
                explainer = parcel.readParcelable(OnboardingExplainerArgs::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<OnboardingExplainerArgs?> = arrayOfNulls(size)
    }
}
