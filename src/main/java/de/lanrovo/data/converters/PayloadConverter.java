/*
 * Turns a Topic, optionally with an item id, into a payload string, and parses a payload string
 * into a requested class, where malformed JSON raises a Gson syntax exception.
 */
package de.lanrovo.data.converters;

import com.google.gson.JsonSyntaxException;

import de.lanrovo.common.core.network.Topic;

public interface PayloadConverter {
    String convert(Topic topic);

    String convert(Topic topic, String itemId);

    <R> R convert(String payload, Class<R> resultClass) throws JsonSyntaxException;
}
