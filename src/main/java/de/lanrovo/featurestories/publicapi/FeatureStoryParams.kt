/*
 * Parcels story pages and a story type by hand. It writes the page count first, then each page in
 * order, then the type.
 */
package de.lanrovo.featurestories.publicapi

import android.os.Parcel
import android.os.Parcelable

data class FeatureStoryParams(
    val response: List<StoryPage>,
    val featureStoryType: FeatureStoryType
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count goes first so that createFromParcel knows how many pages to read before it
        // reaches the type.
        parcel.writeInt(response.size)
        response.forEach { it.writeToParcel(parcel, flags) }
        featureStoryType.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<FeatureStoryParams> {
        override fun createFromParcel(parcel: Parcel): FeatureStoryParams {
            // Reads mirror the write order. For example, two pages come back as count 2, then
            // page, page, then type.
            return FeatureStoryParams(
                response = List(parcel.readInt()) { StoryPage.CREATOR.createFromParcel(parcel) },
                featureStoryType = FeatureStoryType.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<FeatureStoryParams?> {
            return arrayOfNulls(size)
        }
    }
}
