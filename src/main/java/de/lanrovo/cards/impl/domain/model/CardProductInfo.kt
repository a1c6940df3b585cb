/*
 * Moves a card product's details (ID, texts, price, waiver flag, two asset URLs, card type and an
 * optional delay timeframe) between Android components through a hand-written Parcelable.
 * writeToParcel writes the fields in a fixed sequence, and CREATOR.createFromParcel reads them
 * back in that same sequence. Adding or reordering a field therefore needs the same change in both
 * places.
 */
package de.lanrovo.cards.impl.domain.model

import android.os.Parcel
import android.os.Parcelable
import de.lanrovo.common.core.asset.AssetUrl

data class CardProductInfo(
    val id: String,
    val name: String,
    val description: String,
    val price: Long,
    val priceWaived: Boolean,
    val cardAsset: AssetUrl,
    val interactiveCardAsset: AssetUrl,
    val type: CardType,
    val delayTimeframe: String?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<CardProductInfo> {
        override fun createFromParcel(parcel: Parcel): CardProductInfo {
            // Arguments are read positionally to match writeToParcel's order. The !! means a null
            // in any field except delayTimeframe throws NullPointerException while decoding.
            return CardProductInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readParcelable<AssetUrl>(CardProductInfo::class.java.classLoader)!!,
                parcel.readParcelable<AssetUrl>(CardProductInfo::class.java.classLoader)!!,
                CardType.valueOf(parcel.readString()!!),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CardProductInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeLong(price)
        parcel.writeInt(if (priceWaived) 1 else 0)
        parcel.writeParcelable(cardAsset, flags)
        parcel.writeParcelable(interactiveCardAsset, flags)
        // Writing the enum's name rather than its ordinal means reordering CardType constants
        // leaves decoding intact, but renaming one does not.
        parcel.writeString(type.name)
        parcel.writeString(delayTimeframe)
    }
}
