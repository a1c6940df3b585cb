package de.lanrovo.onboarding.v2.impl.terms.navigation

import android.os.Parcel
import android.os.Parcelable
import de.lanrovo.onboarding.v2.impl.terms.domain.model.UnacceptedTerms

/**
 * Navigation argument class responsible for holding the data needed when navigating to the Terms/conditions acceptance
 * [unacceptedTerms] terms to be displayed.
 * [screenIndex] index of the screen being displayed.
 */
internal data class TermsArgs(
    val unacceptedTerms: UnacceptedTerms,
    val screenIndex: Int,
) : Parcelable {

    /**
     * Reads must follow the order of writeToParcel: the terms first, then the index. A mismatch
     * shifts every later read.
     */
    constructor(parcel: Parcel) : this(
        UnacceptedTerms.CREATOR.createFromParcel(parcel),
        parcel.readInt(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Written inline with no null marker, so the constructor reads it back directly through
        // UnacceptedTerms.CREATOR at the same position.
        unacceptedTerms.writeToParcel(parcel, flags)
        parcel.writeInt(screenIndex)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TermsArgs> {
        override fun createFromParcel(parcel: Parcel): TermsArgs {
            return TermsArgs(parcel)
        }

        override fun newArray(size: Int): Array<TermsArgs?> {
            return arrayOfNulls(size)
        }
    }
}
