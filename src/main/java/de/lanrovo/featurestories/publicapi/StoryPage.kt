/*
 * Flattens a story page, with its localization, media and display flags, into an Android Parcel
 * and rebuilds it. The reader takes values strictly in the order the writer produced them, so
 * adding, removing or reordering a field means changing both methods together. Nested wrappers and
 * optional images are written inline and decoded with their own creators, while media and
 * jurisdictions go through writeParcelable and a class loader.
 */
package de.lanrovo.featurestories.publicapi

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import de.lanrovo.common.feature.models.Jurisdiction

data class StoryPage(
    val id: String,
    val buttonAction: String?,
    val storyDurationSeconds: Int,
    val contentAlignment: ContentAlignment,
    val supportedJurisdictions: List<Jurisdiction>,
    val localizationData: LocalizationDataWrapper,
    val mediaCollectionData: MediaCollectionDataWrapper,
    val baseLocalizationData: LocalizationData,
    val media: Media,
    val fallbackMedia: Media.Image?,
    val videoFirstFrameMedia: Media.Image?,
    val isButtonDark: Boolean,
    val isTextDark: Boolean,
    val isGradientHidden: Boolean,
) : Parcelable {
    override fun describeContents(): Int = 0

    @Suppress("CyclomaticComplexMethod")
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(buttonAction)
        parcel.writeInt(storyDurationSeconds)
        // The enum is stored by name, so reading fails with IllegalArgumentException from valueOf
        // if the name matches no ContentAlignment constant.
        parcel.writeString(contentAlignment.name)
        // The count prefix tells the reader how many jurisdictions follow; for two entries it
        // writes 2 and then each jurisdiction with its class name.
        parcel.writeInt(supportedJurisdictions.size)
        supportedJurisdictions.forEach { jurisdiction ->
            parcel.writeParcelable(jurisdiction, flags)
        }
        // These three are written without class names, which matches the direct CREATOR calls in
        // createFromParcel.
        localizationData.writeToParcel(parcel, flags)
        mediaCollectionData.writeToParcel(parcel, flags)
        baseLocalizationData.writeToParcel(parcel, flags)
        parcel.writeParcelable(media, flags)
        // Each optional image gets an int flag, 0 for null and 1 for present, written before its
        // fields.
        if (fallbackMedia == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            fallbackMedia.writeToParcel(parcel, flags)
        }
        if (videoFirstFrameMedia == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            videoFirstFrameMedia.writeToParcel(parcel, flags)
        }
        // Booleans are stored as ints, and the reader treats any nonzero value as true.
        parcel.writeInt(if (isButtonDark) 1 else 0)
        parcel.writeInt(if (isTextDark) 1 else 0)
        parcel.writeInt(if (isGradientHidden) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<StoryPage> {
            override fun createFromParcel(parcel: Parcel): StoryPage {
                val id = parcel.readString()!!
                val buttonAction = parcel.readString()
                val storyDurationSeconds = parcel.readInt()
                val contentAlignment = ContentAlignment.valueOf(parcel.readString()!!)
                val supportedJurisdictionCount = parcel.readInt()
                // Elements are read as written, without a null check
                @Suppress("UNCHECKED_CAST")
                val supportedJurisdictions = ArrayList<Jurisdiction?>(supportedJurisdictionCount).apply {
                    for (i in 0 until supportedJurisdictionCount) {
                        val jurisdiction = parcel.readParcelable<Jurisdiction>(
                            StoryPage::class.java.classLoader,
                        )
                        add(jurisdiction)
                    }
                } as List<Jurisdiction>
                val localizationData = LocalizationDataWrapper.CREATOR.createFromParcel(parcel)
                val mediaCollectionData = MediaCollectionDataWrapper.CREATOR.createFromParcel(parcel)
                val baseLocalizationData = LocalizationData.CREATOR.createFromParcel(parcel)
                // The !! throws NullPointerException if readParcelable returns null.
                val media: Media = parcel.readParcelable(StoryPage::class.java.classLoader)!!
                val haveFallbackMedia = parcel.readInt()
                val fallbackMedia: Media.Image? = if (haveFallbackMedia == 0) {
                    null
                } else {
                    parcelableCreator<Media.Image>().createFromParcel(parcel)
                }
                val haveFirstFrameMedia = parcel.readInt()
                val firstFrameMedia: Media.Image? = if (haveFirstFrameMedia == 0) {
                    null
                } else {
                    parcelableCreator<Media.Image>().createFromParcel(parcel)
                }
                val isButtonDark = parcel.readInt() != 0
                val isTextDark = parcel.readInt() != 0
                val isGradientHidden = parcel.readInt() != 0
                // Arguments follow the constructor's order. The local firstFrameMedia fills
                // videoFirstFrameMedia.
                return StoryPage(
                    id,
                    buttonAction,
                    storyDurationSeconds,
                    contentAlignment,
                    supportedJurisdictions,
                    localizationData,
                    mediaCollectionData,
                    baseLocalizationData,
                    media,
                    fallbackMedia,
                    firstFrameMedia,
                    isButtonDark,
                    isTextDark,
                    isGradientHidden,
                )
            }

            // Returns an array of the requested size with every slot null, for the caller to fill.
            override fun newArray(size: Int): Array<StoryPage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
