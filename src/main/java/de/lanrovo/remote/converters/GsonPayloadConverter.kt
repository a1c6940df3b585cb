/*
 * Implements PayloadConverter with the injected Gson: a Topic becomes a JSON string, a string is
 * parsed into a requested class, and a token variant adds a field before serializing.
 */
package de.lanrovo.remote.converters

import com.google.gson.Gson
import com.google.gson.JsonElement

import de.lanrovo.common.core.network.Topic
import de.lanrovo.data.converters.PayloadConverter

import javax.inject.Inject

internal class GsonPayloadConverter @Inject constructor(private val gson: Gson) : PayloadConverter {

    override fun convert(payload: Topic): String {
        return gson.toJson(payload)
    }

    override fun <R> convert(payload: String, clazz: Class<R>): R {
        return gson.fromJson<R>(payload, clazz)
    }

    /**
     * Goes through a JSON tree so a field can be added; asJsonObject throws IllegalStateException
     * when the Topic does not serialize to an object, and addProperty replaces any existing token
     * member.
     */
    override fun convert(payload: Topic, token: String): String {

        val message: JsonElement = gson.toJsonTree(payload)

        val gsonObject = message.asJsonObject
        // add the token to the message
        gsonObject.addProperty("token", token)

        return gsonObject.toString()
    }
}
