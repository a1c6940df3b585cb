/*
 * A Gson deserializer that turns one personal details JSON object into the matching
 * PersonalDetailsItem subtype. Title, status and action are read the same way for every type. The
 * "type" string then decides the subtype and how the payload is read. For text, phone and date the
 * payload is a plain string. For the other types it is a nested model that the context
 * deserializes. Any other type string fails the whole parse with JsonParseException.
 */
package de.lanrovo.confirmpersonalinfo.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * Picks the PersonalDetailsItem subtype from the item's "type" field; an unknown type fails the
 * parse.
 */
internal class PersonalDetailsItemDeserializer : JsonDeserializer<PersonalDetailsItem<*>> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): PersonalDetailsItem<*> {
        val item = json.asJsonObject
        // title and action must be present. JsonObject.get returns null for a missing member, and
        // reading asString on that throws.
        val title = item.get("title").asString
        // The status goes through the context, so the enum follows Gson's own rules for
        // PersonalDetailsItemStatus.
        val status: PersonalDetailsItemStatus = context.deserialize(item.get("status"), PersonalDetailsItemStatus::class.java)
        val action = item.get("action").asString
        val payload = item.get("payload")
        // A missing "type" gives null, which falls through to else, and the message then reads
        // "type null".
        return when (val type = item.get("type")?.asString) {
            "text" -> PersonalDetailsItem.Text(title, status, action, payload.asString)
            "phone" -> PersonalDetailsItem.PhoneItem(title, status, action, payload.asString)
            "date" -> PersonalDetailsItem.Date(title, status, action, payload.asString)
            "address" -> PersonalDetailsItem.AddressItem(title, status, action, context.deserialize(payload, AddressApiModel::class.java))
            "countries" -> PersonalDetailsItem.Countries(
                title, status, action, context.deserialize(payload, object : TypeToken<List<String>>() {}.type)
            )
            "name" -> PersonalDetailsItem.NameItem(title, status, action, context.deserialize(payload, Name::class.java))
            "birthplace" -> PersonalDetailsItem.BirthplaceItem(title, status, action, context.deserialize(payload, Birthplace::class.java))
            "taxResidencies" -> PersonalDetailsItem.TaxResidenciesItem(
                title, status, action, context.deserialize(payload, TaxResidencies::class.java)
            )
            else -> throw JsonParseException("Unknown personal details item type $type")
        }
    }
}
