package com.zalderix.walkietalkie.base.net

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * The `data` of the replies: a JSON number, boolean or string becomes a Double, Boolean or String;
 * an object or list stays a JsonElement, so `data.toString()` gives its JSON text back.
 */
class ReplyData : TypeAdapter<Any?>() {
    override fun read(reader: JsonReader): Any? {
        val element = JsonParser.parseReader(reader)
        if (element.isJsonNull) return null
        if (!element.isJsonPrimitive) return element
        val value = element.asJsonPrimitive
        return when {
            value.isBoolean -> value.asBoolean
            value.isNumber -> value.asDouble
            else -> value.asString
        }
    }

    override fun write(writer: JsonWriter, value: Any?) {
        val element: JsonElement = value as? JsonElement ?: Gson().toJsonTree(value)
        Gson().toJson(element, writer)
    }
}
