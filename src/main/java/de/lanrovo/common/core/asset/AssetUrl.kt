/*
 * Light- and dark-theme asset URLs, parcelled by hand as two strings written and read in the same
 * order.
 */
package de.lanrovo.common.core.asset

import android.os.Parcel
import android.os.Parcelable

data class AssetUrl(
  val lightUrl: String,
  val darkUrl: String,
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(
    dest: Parcel,
    flags: Int,
  ) {
    dest.writeString(lightUrl)
    dest.writeString(darkUrl)
  }

  class AssetUrlCreator : Parcelable.Creator<AssetUrl> {
    /**
     * Light then dark; a null string throws here.
     */
    override fun createFromParcel(source: Parcel): AssetUrl =
      AssetUrl(
        source.readString()!!,
        source.readString()!!,
      )

    override fun newArray(size: Int): Array<AssetUrl?> = arrayOfNulls(size)
  }

  companion object {
    /**
     * Parcelable requires a static CREATOR field.
     */
    @JvmField
    val CREATOR = AssetUrlCreator()
  }
}
