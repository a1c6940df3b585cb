/*
 * Reads a JSON asset into an Asset subclass chosen by its "type" string. Gson's context then fills
 * in the chosen class, and a null or JSON-null element gives null.
 */
package de.lanrovo.remote.gsonadapters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import de.lanrovo.remote.models.response.assets.Asset
import java.lang.reflect.Type
import timber.log.Timber

/**
 * Picks the asset's class from its "type" field; an unknown type gives null.
 */
class AssetDeserializer : JsonDeserializer<Asset?> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext
    ): Asset? {
        if (json == null || json.isJsonNull) return null
        // A missing "type" field gives a null name, which is logged as unknown. An element that is
        // not an object throws from asJsonObject.
        return when (val type = json.asJsonObject.get("type")?.asString) {
            "image" -> context.deserialize<Asset.Image>(json, Asset.Image::class.java)
            else -> {
                Timber.e("Could not parse asset type $type")
                null
            }
        }
    }
}
