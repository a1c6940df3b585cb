/*
 * Turns a JSON array of timeline entries into typed timeline models. It reads each element's type
 * field and hands the object to Gson's context to build the matching subclass. The output keeps
 * the input order and has one slot per element.
 */
package de.lanrovo.savingsvault.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import de.lanrovo.savingsvault.data.model.SavingsVaultPositionApiModel
import java.lang.reflect.Type

class SavingsVaultTimelineListDeserializer :
    JsonDeserializer<List<SavingsVaultPositionApiModel.TimelineApiModel?>> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): List<SavingsVaultPositionApiModel.TimelineApiModel?> {
        // A null input gives an empty list, while a non-array element makes asJsonArray throw.
        val jsonArray = json?.asJsonArray ?: return emptyList()
        val target = ArrayList<SavingsVaultPositionApiModel.TimelineApiModel?>(jsonArray.size())

        for (jsonElement in jsonArray) {
            val jsonObject = jsonElement.asJsonObject
            // Each element must be an object with a string type field, or these calls throw; a
            // null context leaves the entry null.
            val type = jsonObject.get("type").asString
            // Unknown timeline types are kept as null entries
            val actual = when (type) {
                SavingsVaultPositionApiModel.TimelineType.TopUp.value -> context?.deserialize<SavingsVaultPositionApiModel.TimelineApiModel.TopUp>(
                    jsonObject,
                    SavingsVaultPositionApiModel.TimelineApiModel.TopUp::class.java
                )

                SavingsVaultPositionApiModel.TimelineType.Initial.value -> context?.deserialize<SavingsVaultPositionApiModel.TimelineApiModel.Initial>(
                    jsonObject,
                    SavingsVaultPositionApiModel.TimelineApiModel.Initial::class.java
                )

                else -> null
            }
            target.add(actual)
        }

        return target
    }
}
