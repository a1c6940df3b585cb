/*
 * Defines the arguments for a citizenship screen as a sealed Parcelable with two forms. Current
 * holds only the default countries. Editable adds the current citizenships, a new region and an
 * optional old region. Each list is written as a count followed by that many Region parcelables,
 * and the matching CREATOR reads everything back in the same order. Any change to writeToParcel
 * must be mirrored in createFromParcel field by field.
 */
package de.lanrovo.profile.personaldata.presentation.citizenship

import android.os.Parcel
import android.os.Parcelable
import de.lanrovo.common.feature.models.Region

sealed class ChangeCitizenshipArgs : Parcelable {

    /**
     * Both subclasses carry this list, so code holding the sealed type can read it without
     * checking which form it has.
     */
    abstract val userDefaultCountries: List<Region>

    data class Current(
        override val userDefaultCountries: List<Region>,
    ) : ChangeCitizenshipArgs() {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The size goes first so createFromParcel knows how many regions to read. For example,
            // two countries are written as 2 followed by two parcelables.
            parcel.writeInt(userDefaultCountries.size)
            userDefaultCountries.forEach {
                parcel.writeParcelable(it, flags)
            }
        }

        companion object CREATOR : Parcelable.Creator<Current> {
            override fun createFromParcel(parcel: Parcel): Current {
                val size = parcel.readInt()
                val userDefaultCountries = mutableListOf<Region>()
                repeat(size) {
                    userDefaultCountries += parcel.readParcelable<Region>(Current::class.java.classLoader)!!
                }
                return Current(
                    userDefaultCountries = userDefaultCountries,
                )
            }

            override fun newArray(size: Int): Array<Current?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Editable(
        override val userDefaultCountries: List<Region>,
        val currentCitizenships: List<Region>,
        val newRegion: Region,
        val oldRegion: Region?,
    ) : ChangeCitizenshipArgs() {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(userDefaultCountries.size)
            userDefaultCountries.forEach {
                parcel.writeParcelable(it, flags)
            }
            parcel.writeInt(currentCitizenships.size)
            currentCitizenships.forEach {
                parcel.writeParcelable(it, flags)
            }
            parcel.writeParcelable(newRegion, flags)
            // oldRegion may be null; it is written as-is, and the reader takes it back without a
            // non-null assertion.
            parcel.writeParcelable(oldRegion, flags)

        }

        companion object CREATOR : Parcelable.Creator<Editable> {
            override fun createFromParcel(parcel: Parcel): Editable {
                val userDefaultCountriesSize = parcel.readInt()
                val userDefaultCountries = mutableListOf<Region>()
                repeat(userDefaultCountriesSize) {
                    userDefaultCountries += parcel.readParcelable<Region>(Editable::class.java.classLoader)!!
                }
                // This count is read only after every region of the first list, because the two
                // lists were written back to back.
                val currentCitizenshipsSize = parcel.readInt()
                val currentCitizenships = mutableListOf<Region>()
                repeat(currentCitizenshipsSize) {
                    currentCitizenships += parcel.readParcelable<Region>(Editable::class.java.classLoader)!!
                }
                val newRegion = parcel.readParcelable<Region>(Editable::class.java.classLoader)!!
                // Unlike newRegion, oldRegion stays nullable here, which matches the nullable
                // field.
                val oldRegion = parcel.readParcelable<Region>(Editable::class.java.classLoader)

                return Editable(
                    userDefaultCountries = userDefaultCountries,
                    currentCitizenships = currentCitizenships,
                    newRegion = newRegion,
                    oldRegion = oldRegion,
                )
            }

            override fun newArray(size: Int): Array<Editable?> {
                return arrayOfNulls(size)
            }
        }
    }

}
