/*
 * Country entry with a Region code, an availability state and a list of nested features, all
 * serialized to a Parcel by hand. writeToParcel writes the name, then the Region's own parcel
 * data, then the availability enum name, a feature count and each feature. The creator reads these
 * back in exactly that order, using the parcelize creator for Region and OnboardingFeature.CREATOR
 * for each feature. Enums travel as their names and are restored with valueOf.
 */
package de.lanrovo.common.feature.onboarding.domain

import android.os.Parcel
import android.os.Parcelable
import de.lanrovo.common.feature.models.Region
import kotlinx.parcelize.parcelableCreator

data class RegistrationCountry(
    val name: String,
    val countryCode: Region,
    val availability: Availability,
    val features: List<OnboardingFeature>
) : Parcelable {

    companion object {
        private class RegistrationCountryCreator :
            Parcelable.Creator<RegistrationCountry> {
            override fun createFromParcel(parcel: Parcel): RegistrationCountry {
                return RegistrationCountry(
                    parcel.readString()!!,
                    parcelableCreator<Region>().createFromParcel(parcel),
                    Availability.valueOf(parcel.readString()!!),
                    mutableListOf<OnboardingFeature>().apply {
                        // The count stored before the items sets how many features are read. For
                        // example, a count of 2 reads two groups of five strings, and 0 leaves the
                        // list empty.
                        repeat(parcel.readInt()) {
                            this.add(OnboardingFeature.CREATOR.createFromParcel(parcel))
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<RegistrationCountry?> {
                return arrayOfNulls(size)
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<RegistrationCountry> =
            RegistrationCountryCreator()
    }

    enum class Availability {
        REGULAR,
        WAITING_LIST,
        POTENTIAL,
    }

    enum class FeatureStyle {
        LIGHT,
        DARK,
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        countryCode.writeToParcel(out, flags)
        out.writeString(availability.name)
        // The size must come before the items so that the reader knows where the list ends.
        out.writeInt(features.size)
        features.forEach { it.writeToParcel(out, flags) }
    }

    data class OnboardingFeature(
        val title: String,
        val subtitle: String,
        val featureType: String,
        val imageUrl: String,
        val featureStyle: FeatureStyle,
    ) : Parcelable {
        companion object {
            private class OnboardingFeatureCreator :
                Parcelable.Creator<OnboardingFeature> {
                /**
                 * The read order (title, subtitle, featureType, imageUrl, style name) must match
                 * writeToParcel below.
                 */
                override fun createFromParcel(parcel: Parcel): OnboardingFeature {
                    return OnboardingFeature(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        FeatureStyle.valueOf(parcel.readString()!!)
                    )
                }

                override fun newArray(size: Int): Array<OnboardingFeature?> {
                    return arrayOfNulls(size)
                }
            }

            @JvmField
            val CREATOR: Parcelable.Creator<OnboardingFeature> =
                OnboardingFeatureCreator()
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(title)
            out.writeString(subtitle)
            out.writeString(featureType)
            out.writeString(imageUrl)
            out.writeString(featureStyle.name)
        }
    }
}
