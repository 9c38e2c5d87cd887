package jsonutil

import com.google.gson.JsonObject

/** The text of member [name] when it is a plain value, else null. */
fun JsonObject.optString(name: String): String? =
    get(name)?.takeIf { it.isJsonPrimitive }?.asString
