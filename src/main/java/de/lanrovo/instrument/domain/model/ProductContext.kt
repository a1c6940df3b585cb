/*
 * Names the product context an instrument belongs to, with each constant carrying a context
 * string, and can be passed as a Parcelable.
 */
package de.lanrovo.instrument.domain.model

import android.os.Parcel
import android.os.Parcelable

enum class ProductContext(val context: String) : Parcelable {

    Default("default"),

    Leveraged("cfd");

    class ParcelCreator : Parcelable.Creator<ProductContext> {
        override fun createFromParcel(parcel: Parcel): ProductContext = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<out ProductContext?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    /**
     * Only the constant name is written, not context, and createFromParcel looks it up again with
     * valueOf.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(name)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductContext> = ParcelCreator()
    }
}
