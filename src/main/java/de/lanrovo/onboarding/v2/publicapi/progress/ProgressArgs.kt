/*
 * Wraps a CheckpointProgress so it can be passed as a Parcelable argument. writeToParcel stores
 * the checkpoint as one nested parcelable, and CREATOR reads it back as that same single field.
 */
package de.lanrovo.onboarding.v2.publicapi.progress

import android.os.Parcel
import android.os.Parcelable
import de.lanrovo.common.feature.domain.auth.CheckpointProgress

data class ProgressArgs(val checkpoint: CheckpointProgress) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProgressArgs> = object : Parcelable.Creator<ProgressArgs> {
            @Suppress("DEPRECATION")
            override fun createFromParcel(parcel: Parcel) = ProgressArgs(parcel.readParcelable<CheckpointProgress>(ProgressArgs::class.java.classLoader)!!)
            override fun newArray(size: Int): Array<ProgressArgs?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(checkpoint, flags)
    }
}
