/*
 * Pairs a reflective Type with a deserializer held untyped as Any.
 */
package de.lanrovo.coreandroid

import java.lang.reflect.Type

data class TypeAdapter(val type: Type, val jsonDeserializer: Any)
