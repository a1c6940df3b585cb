/*
 * Models the entries of a personal-details list as a sealed family whose variants share a title, a
 * status and an action string and differ only in the type of their payload. Gson builds them
 * through the adapter class named in the JsonAdapter annotation. Covariance in T lets any variant
 * stand where an item with a wider payload type is expected.
 */
package de.lanrovo.confirmpersonalinfo.data

import androidx.annotation.Keep
import com.google.gson.annotations.JsonAdapter

/**
 * Gson cannot create an interface by reflection, so a new variant added below only comes out of
 * JSON if that adapter creates it.
 */
@JsonAdapter(PersonalDetailsItemDeserializer::class)
internal sealed interface PersonalDetailsItem<out T> {
    val title: String
    val status: PersonalDetailsItemStatus
    val action: String
    val payload: T

    /**
     * Keep stops the shrinker from renaming or removing each variant, since a JSON library creates
     * and reads them.
     */
    @Keep
    data class Text(
        override val title: String,
        override val status: PersonalDetailsItemStatus,
        override val action: String,
        override val payload: String
    ) : PersonalDetailsItem<String>

    /**
     * Text, PhoneItem and Date all carry a String payload, so only the variant class tells them
     * apart.
     */
    @Keep
    data class PhoneItem(
        override val title: String,
        override val status: PersonalDetailsItemStatus,
        override val action: String,
        override val payload: String
    ) : PersonalDetailsItem<String>

    @Keep
    data class Date(
        override val title: String,
        override val status: PersonalDetailsItemStatus,
        override val action: String,
        override val payload: String
    ) : PersonalDetailsItem<String>

    @Keep
    data class AddressItem(
        override val title: String,
        override val status: PersonalDetailsItemStatus,
        override val action: String,
        override val payload: AddressApiModel
    ) : PersonalDetailsItem<AddressApiModel>

    @Keep
    data class Countries(
        override val title: String,
        override val status: PersonalDetailsItemStatus,
        override val action: String,
        override val payload: List<String>
    ) : PersonalDetailsItem<List<String>>

    @Keep
    data class NameItem(
        override val title: String,
        override val status: PersonalDetailsItemStatus,
        override val action: String,
        override val payload: Name
    ) : PersonalDetailsItem<Name>

    @Keep
    data class BirthplaceItem(
        override val title: String,
        override val status: PersonalDetailsItemStatus,
        override val action: String,
        override val payload: Birthplace
    ) : PersonalDetailsItem<Birthplace>

    @Keep
    data class TaxResidenciesItem(
        override val title: String,
        override val status: PersonalDetailsItemStatus,
        override val action: String,
        override val payload: TaxResidencies
    ) : PersonalDetailsItem<TaxResidencies>
}
