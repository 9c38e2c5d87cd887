/*
 * Static helpers in a companion object for string concatenation, small hash-code arithmetic, Gson
 * decoding and JSON requests. Every request helper funnels into encodeSigned, which serializes the
 * map with the caller's Gson and sends it through ApiClient.sendRequest with the given method code
 * and URL, returning the response text. Helpers that take a StringBuilder write into it, so its
 * contents grow across calls, and nothing else is kept between calls.
 */
package app.util2

import app.network.ApiClient
import com.google.firebase.encoders.FieldDescriptor
import com.google.firebase.encoders.proto.AtProtobuf
import com.google.gson.Gson
import android.util.DisplayMetrics
import android.view.View

// Shared helpers for string building, hash codes and JSON requests.
abstract class JsonRequestHelper {

    companion object {

        @JvmStatic
        fun joinThree(a: String?, b: String?, c: String?): String {
            // Kotlin renders a null String as the text null, so joinThree(null, "x", null) gives
            // "nullxnull".
            return a + b + c
        }

        @JvmStatic
        fun sumWithOffsets(base: Int, offsetA: Int, offsetB: Int, extra: Int): Int {
            // An Int's hashCode is the value itself, so sumWithOffsets(2, 3, 4, 5) is 14.
            return base.hashCode() + offsetA + offsetB + extra
        }

        @JvmStatic
        fun hashStringScaled(id: Int, salt: Int, label: String): Int {
            // The id is added before scaling: a hash of 10, id 2 and salt 3 give 36, and overflow
            // wraps silently.
            return (label.hashCode() + id) * salt
        }

        @JvmStatic
        fun hashBooleanScaled(id: Int, salt: Int, flag: Boolean): Int {
            // Boolean hash codes are 1231 for true and 1237 for false, so flag true, id 0 and salt
            // 2 give 2462.
            return (flag.hashCode() + id) * salt
        }

        @JvmStatic
        fun hashListScaled(list: ArrayList<*>, id: Int, salt: Int): Int {
            // The list's hash depends on its elements in order, so lists with equal contents give
            // equal results.
            return (list.hashCode() + id) * salt
        }

        @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
        @JvmStatic
        fun createHolder(options: Any?): RuntimeException {
            // getOrThrow on a success just yields options, so this line does not throw, and the
            // method returns a new KotlinNothingValueException rather than throwing it.
            Result.success(options).getOrThrow()
            return KotlinNothingValueException()
        }

        @JvmStatic
        fun joinTwo(a: String, b: String): String {
            return a + b
        }

        // The expression text is used as the failure message when the view has no context.
        @JvmStatic
        fun getDisplayMetrics(context: View, expression: String): DisplayMetrics? {
            val act = context.context ?: throw NullPointerException(expression)
            return act.resources.displayMetrics
        }

        @JvmStatic
        fun lastPayloadUnsafe(offset: Int, history: ArrayList<*>): Any? {
            // Counts back from the end: with size 5, offset 1 reads index 4 and offset 2 reads
            // index 3, while offset 0 or an offset above size throws IndexOutOfBoundsException.
            return history[history.size - offset]
        }

        @JvmStatic
        fun appendTlv(tag: Int, builder: FieldDescriptor.Builder): FieldDescriptor {
            // Attaches a protobuf tag annotation built from tag as a property of the field
            // descriptor, then builds it.
            return builder.withProperty(AtProtobuf.builder().tag(tag).build()).build()
        }

        @JvmStatic
        fun decodeRoomJson(type: Class<*>, json: String): Any? {
            return Gson().fromJson(json, type)
        }

        @JvmStatic
        fun urlWithIds(groupId: Int, userId: Int, path: String, separator: String): String {
            // Example: path "/g/", groupId 7, separator "-" and userId 9 give "/g/7-9", with
            // nothing inserted between path and groupId.
            return StringBuilder(path).append(groupId).append(separator).append(userId).toString()
        }

        @JvmStatic
        fun joinInt(value: Int, prefix: String): String {
            // The prefix comes first, so joinInt(5, "n=") gives "n=5".
            return StringBuilder(prefix).append(value).toString()
        }

        @JvmStatic
        fun encodeSigned(
            gson: Gson,
            map: Map<*, *>?,
            expression: String,
            urlStr: String,
            method: Int
        ): String {

            // Gson writes a null map as the text null, so a null map still produces a request
            // body.
            val s = gson.toJson(map) ?: throw NullPointerException(expression)
            // The method code and URL pass through unchanged with the JSON body, and the
            // sendRequest result is returned as is.
            return ApiClient.sendRequest(method, urlStr, s)
        }

        /*
         * The other names callers use for the same signed JSON request (and the same JSON read);
         * each hands on to encodeSigned (or decodes with Gson).
         */
        @JvmStatic
        fun requestJson(gson: Gson, map: Map<*, *>?, expression: String, urlStr: String, method: Int): String =
            encodeSigned(gson, map, expression, urlStr, method)

        @JvmStatic
        fun postJson(gson: Gson, map: Map<*, *>?, expression: String, urlStr: String, method: Int): String =
            encodeSigned(gson, map, expression, urlStr, method)

        @JvmStatic
        fun send(gson: Gson, map: Map<*, *>?, expression: String, urlStr: String, method: Int): String =
            encodeSigned(gson, map, expression, urlStr, method)

        fun toJsonBody(gson: Gson, map: Map<*, *>?, expression: String, urlStr: String, method: Int): String =
            encodeSigned(gson, map, expression, urlStr, method)

        fun buildJsonRequest(gson: Gson, map: Map<*, *>?, expression: String, urlStr: String, method: Int): String =
            encodeSigned(gson, map, expression, urlStr, method)

        fun postRequest(gson: Gson, map: Map<*, *>?, expression: String, urlStr: String, method: Int): String =
            encodeSigned(gson, map, expression, urlStr, method)

        fun buildSignedRequest(gson: Gson, map: Map<*, *>?, expression: String, urlStr: String, method: Int): String =
            encodeSigned(gson, map, expression, urlStr, method)

        fun request(gson: Gson, params: Map<*, *>?, nullCheckMessage: String, url: String, requestTag: Int): String =
            encodeSigned(gson, params, nullCheckMessage, url, requestTag)

        /**
         * Fixes the failure message to "toJson(...)" and the method code to 12.
         */
        fun toJsonRequest(gson: Gson, map: Map<*, *>?, urlStr: String): String =
            encodeSigned(gson, map, "toJson(...)", urlStr, 12)

        @JvmStatic
        fun <T> fromJson(type: Class<T>, json: String?): T = Gson().fromJson(json, type)

        fun <T> parse(type: Class<T>, json: String?): T = fromJson(type, json)

        fun <T> parseJson(type: Class<T>, json: String?): T = fromJson(type, json)

        @JvmStatic
        fun appendTwo(first: String, second: String): String {
            return StringBuilder(first).append(second).toString()
        }

        @JvmStatic
        fun appendThree(first: String, second: String, third: String): String {
            return StringBuilder(first).append(second).append(third).toString()
        }

        @JvmStatic
        fun appendFive(first: String, second: String, third: String, fourth: String, fifth: String): String {
            return StringBuilder(first).append(second).append(third).append(fourth).append(fifth).toString()
        }

        @JvmStatic
        fun appendIntChar(builder: StringBuilder, value: Int, suffix: Char): String {
            // This mutates the caller's builder, so the returned String is everything it holds,
            // not just value and suffix.
            builder.append(value)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun appendLongString(builder: StringBuilder, value: Long, suffix: String): String {
            builder.append(value)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun appendStrings(builder: StringBuilder, first: String, second: String): String {
            builder.append(first)
            builder.append(second)
            return builder.toString()
        }

        @JvmStatic
        fun appendBooleanString(builder: StringBuilder, value: Boolean, suffix: String): String {
            builder.append(value)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun builderWithInt(value: Int, prefix: String, suffix: String): StringBuilder {
            // Returns the builder unfinished so the caller can keep appending; builderWithInt(3,
            // "[", "]") holds "[3]".
            return StringBuilder(prefix).append(value).append(suffix)
        }

        @JvmStatic
        fun builderWithStrings(first: String, second: String, third: String): StringBuilder {
            return StringBuilder(first).append(second).append(third)
        }

        @JvmStatic
        fun appendIntPair(first: Int, second: Int, prefix: String, separator: String, builder: StringBuilder) {
            // Writes into the caller's builder and returns nothing: prefix "p", 1, separator ","
            // and 2 add "p1,2".
            builder.append(prefix)
            builder.append(first)
            builder.append(separator)
            builder.append(second)
        }

        @JvmStatic
        fun failIfNotNull(value: Any?) {
            // Any non-null value of any type throws ClassCastException, and only null passes.
            if (value != null) {
                throw ClassCastException()
            }
        }

        @JvmStatic
        fun appendIntegerPair(builder: StringBuilder, first: Int?, separator: String, second: Int?, suffix: String) {
            // A null Int is appended as the text null, so null, "/", 4 and ")" add "null/4)".
            builder.append(first)
            builder.append(separator)
            builder.append(second)
            builder.append(suffix)
        }

        @JvmStatic
        fun appendBooleanPair(builder: StringBuilder, first: Boolean, separator: String, second: Boolean, suffix: String) {
            // Booleans are written as true or false, so true, "|", false and "." add
            // "true|false.".
            builder.append(first)
            builder.append(separator)
            builder.append(second)
            builder.append(suffix)
        }
    }

}
