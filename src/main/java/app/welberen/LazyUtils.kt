/*
 * Gathers Android and arithmetic helpers and re-exposes many of them through the companion of the
 * abstract LazyUtils class, under several names each. View lookups pass from the companion aliases
 * into findChildViewById and then into the top-level findViewByIdDeep. The lazy aliases end in
 * kotlin.lazy, either synchronized or with no locking. The companion's userId reads and writes the
 * volatile sharedText, which is the one piece of process-wide state here. The remaining functions
 * stand alone: odds-value formatting, a table walk over a mapped buffer into a MetadataList,
 * Bundle building, saturating and rounding Long math, time-unit conversion and version comparison.
 */
package app.welberen

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.text.InputFilter
import android.text.method.TransformationMethod
import android.util.Size
import android.util.SizeF
import android.view.View
import android.view.ViewGroup
import android.widget.EdgeEffect
import androidx.annotation.ColorInt
import androidx.annotation.IdRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.WrappedDrawable
import androidx.core.widget.EdgeEffectCompat
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import androidx.emoji2.text.flatbuffer.MetadataList
import androidx.fragment.app.Fragment
import com.tt.tosport.model.SportType
import com.tt.tosport.data.LeagueTeamManager
import com.tt.tosport.ui.matchdetail.daltavo.OutcomeBean
import kotlin.jvm.internal.Intrinsics
import app.state.StateException
import java.io.Closeable
import java.io.IOException
import java.io.Serializable
import java.math.RoundingMode
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.util.Collections
import java.util.Locale
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.math.absoluteValue
import kotlin.math.min
import kotlin.properties.ReadOnlyProperty
import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith

@Volatile
var sharedText: String = ""

/**
 * Subclasses must supply the abstract flag setters, the filter and transformation hooks, load and
 * isActive; a and onAnimationCancel default to doing nothing. load declares StateException, so
 * Java callers must handle it.
 */
abstract class LazyUtils {
    open fun a() {}
    abstract fun applyInputFilters(array: Array<InputFilter?>): Array<InputFilter?>
    @Throws(StateException::class)
    abstract fun load()
    open fun onAnimationCancel() {}
    abstract fun setEnabledFlag(z: Boolean)
    abstract fun setVisibleFlag(z: Boolean)
    abstract fun wrapTransformation(transformationMethod: TransformationMethod?): TransformationMethod?
    abstract val isActive: Boolean

    /**
     * The binding classes' lookups, under the names they call: each finds the view with id among
     * the descendants of view (not view itself), or null.
     */
    @Suppress("UNCHECKED_CAST")
    companion object {
        /**
         * The package qualifier makes the call reach the top-level walk rather than the
         * companion's own findViewByIdDeep, which routes back here and would recurse. The cast to
         * T is unchecked, so a wrong T only fails with ClassCastException where the caller uses
         * the result.
         */
        @JvmStatic
        fun <T : View> findChildViewById(@IdRes id: Int, view: View?): T? =
            app.welberen.findViewByIdDeep(id, view) as T?

        @JvmStatic
        fun <T : View> findChildView(@IdRes id: Int, view: View?): T? = findChildViewById(id, view)

        /**
         * Like every view alias in this companion, this forwards to findChildViewById with no
         * extra checks, so a miss yields null.
         */
        @JvmStatic
        fun <T : View> findChild(@IdRes id: Int, view: View?): T? = findChildViewById(id, view)

        @JvmStatic
        fun <T : View> find(@IdRes id: Int, view: View?): T? = findChildViewById(id, view)

        /** The sport of [fragment]'s screen: its host activity's (a [SelvaNorView]). */
        @JvmStatic
        fun provideDependencies(fragment: Fragment): SportType = fragment.sportTypeOf()

        @JvmStatic
        fun sportTypeOf(fragment: Fragment): SportType = fragment.sportTypeOf()

        @JvmStatic
        fun fromFragment(fragment: Fragment): SportType = fragment.sportTypeOf()

        @JvmStatic
        fun requireSportType(fragment: Fragment): SportType = fragment.sportTypeOf()

        @JvmStatic
        fun <T : View> findView(@IdRes id: Int, view: View?): T? = findChildViewById(id, view)

        @JvmStatic
        fun <T : View> findViewById(@IdRes id: Int, view: View?): T? = findChildViewById(id, view)

        @JvmStatic
        fun <T : View> findViewByIdDeep(@IdRes id: Int, view: View?): T? = findChildViewById(id, view)

        @JvmStatic
        fun <T : View> findViewOrNull(@IdRes id: Int, view: View?): T? = findChildViewById(id, view)

        @JvmStatic
        fun <T : View> findOptionalView(@IdRes id: Int, view: View?): T? = findChildViewById(id, view)

        @JvmStatic
        fun <T : View> findRequiredView(@IdRes id: Int, view: View?): T? = findChildViewById(id, view)

        // The helpers of this file under the names and forms their callers use.

        /** The process-wide text this file keeps in [sharedText]; callers keep the user id there. */
        var userId: String
            get() = sharedText
            set(value) {
                // This is a plain volatile write, so when two threads set userId at once,
                // whichever write lands last is kept.
                sharedText = value
            }

        /**
         * The kotlin qualifier is required because an unqualified lazy here would resolve to this
         * member and call itself forever.
         */
        fun <T> lazy(initializer: () -> T): Lazy<T> = kotlin.lazy(initializer)

        fun <T> createLazy(initializer: () -> T): Lazy<T> = kotlin.lazy(initializer)

        /**
         * LazyThreadSafetyMode.NONE takes no lock, so if several threads race on the first access
         * the behaviour is undefined.
         */
        fun <T> createUnsafeLazy(initializer: () -> T): Lazy<T> = kotlin.lazy(LazyThreadSafetyMode.NONE, initializer)

        fun <T> lazyUnsafe(initializer: () -> T): Lazy<T> = createUnsafeLazy(initializer)

        fun <T> bindActivityUnsafe(initializer: () -> T): Lazy<T> = createUnsafeLazy(initializer)

        /**
         * The package qualifier selects the top-level comparison; without it the call would
         * resolve to this member.
         */
        fun isVersionAtLeast(context: Context, version: String?): Boolean =
            app.welberen.isVersionAtLeast(context, version)

        fun getDrawableCompat(context: Context, resId: Int): Drawable? = app.welberen.getDrawableCompat(context, resId)

        /**
         * Wraps readMetadataTable, so it throws IOException under the same conditions.
         */
        @Throws(IOException::class)
        fun readMetadata(byteBuffer: MappedByteBuffer): MetadataList = readMetadataTable(byteBuffer)

        /**
         * Returns a fixed one-element list from singletonList2.
         */
        fun <T> toList(t: T): List<T> = singletonList2(t)
    }
}

/**
 * Picks one field of outcome by oddsTypeCode, with any unlisted code falling back to
 * oddsFieldType, and renders it as text. A blank or null value becomes an empty string, numeric
 * text loses its trailing zeros, and any other text is lowercased.
 */
fun formatOutcomeValue(outcome: OutcomeBean): String {
    val rawValue: Any? = when (outcome.oddsTypeCode) {
        0, 1, 2, 5 -> outcome.oddsFieldType
        3 -> outcome.total
        4 -> outcome.spread
        6, 7 -> outcome.handicap
        else -> outcome.oddsFieldType
    }
    // toString on a null field gives the text null, which the filter treats like blank input, so
    // the result is empty. Examples: text 2.50 gives 2.5, 1E+1 gives 10, and Over gives over.
    return rawValue.toString().trim()
        .takeIf { it.isNotEmpty() && !it.equals("null", ignoreCase = true) }
        ?.let { v ->
            val d = v.toBigDecimalOrNull()
            if (d != null) {
                // stripTrailingZeros alone can produce exponent forms, such as 1E+2 for 100.0;
                // toPlainString writes that back as 100.
                d.stripTrailingZeros().toPlainString()
            } else {
                // Locale.ROOT keeps the lowercasing independent of the device language.
                v.lowercase(Locale.ROOT)
            }
        }.orEmpty()
}

/**
 * From API 31 the pull goes through EdgeEffectCompat.onPullDistance, whose return value is the
 * part of f2 the effect consumed. Below API 31, onPull is called and f2 is returned whole.
 */
fun onEdgePull(edgeEffect: EdgeEffect, f2: Float, f3: Float): Float {
    return if (Build.VERSION.SDK_INT >= 31) {
        EdgeEffectCompat.onPullDistance(edgeEffect, f2, f3)
    } else {
        edgeEffect.onPull(f2, f3)
        f2
    }
}

/**
 * Factory for creating DataStore instances with a specific name.
 *
 * @param name The name of the DataStore file.
 * @return A new delegate to manage a single instance of DataStore.
 */

fun dataStoreMentionHelper(
    name: String,
    corruptionHandler: ReplaceFileCorruptionHandler<Preferences>?
): ReadOnlyProperty<Context, DataStore<Preferences>> = preferencesDataStore(name, corruptionHandler)

/**
 * Reads big-endian data from a duplicate of byteBuffer, so the caller's buffer position is left
 * untouched. It skips a 4-byte word, reads an unsigned 16-bit record count, and gives up if that
 * count is above 100. It then scans 16-byte records for one tag, follows the matched record's
 * offset to a list of 12-byte entries, and parses a MetadataList at the first entry carrying
 * either of two other tags.
 */
@Throws(IOException::class)
fun readMetadataTable(byteBuffer: MappedByteBuffer): MetadataList {
    val duplicate = byteBuffer.duplicate()
    duplicate.order(ByteOrder.BIG_ENDIAN)
    duplicate.position(duplicate.position() + 4)
    // Masking turns the signed short into an unsigned count, so a stored 0xFFFF reads as 65535
    // rather than -1 and then fails the limit check.
    val unsignedShort = duplicate.getShort().toInt() and '\uffff'.code
    if (unsignedShort <= 100) {
        var pos = -1L
        // Skips the three 16-bit fields that remain in the header before the first record.
        duplicate.position(duplicate.position() + 6)
        var found = false
        for (i in 0 until unsignedShort) {
            val int = duplicate.getInt()
            duplicate.position(duplicate.position() + 4)
            // The offset is read as an unsigned 32-bit value. pos holds the offset of the last
            // record read, which only matters when found is set.
            pos = duplicate.getInt().toLong() and 4294967295L
            duplicate.position(duplicate.position() + 4)
            if (1835365473 == int) {
                found = true
                break
            }
        }
        if (found) {
            // This amounts to seeking to pos; the 12 bytes skipped next come before the entry
            // count.
            duplicate.position(duplicate.position() + (pos - duplicate.position()).toInt())
            duplicate.position(duplicate.position() + 12)
            // Each of these entries holds a tag, an offset relative to pos, and a length that is
            // read and discarded.
            val unsignedInt = duplicate.getInt().toLong() and 4294967295L
            var i2 = 0
            while (true) {
                if (i2 >= unsignedInt) {
                    break
                }
                val int2 = duplicate.getInt()
                val unsignedInt2 = duplicate.getInt().toLong() and 4294967295L
                duplicate.getInt()
                if (1164798569 == int2 || 1701669481 == int2) {
                    // Entry offsets are relative to the table start pos; the sum is narrowed to
                    // Int to serve as the buffer position.
                    duplicate.position((unsignedInt2 + pos).toInt())
                    return MetadataList.getRootAsMetadataList(duplicate)
                }
                i2++
            }
        }
    }
    // Reached on an oversized record count, a missing table tag, or a table with no matching
    // entry.
    throw IOException("Cannot read metadata.")
}

/**
 * Nulls the half-open range from startIndex up to endIndex. An empty or reversed range does
 * nothing, and an index outside the array throws ArrayIndexOutOfBoundsException.
 */
fun Array<Any?>.clear(startIndex: Int, endIndex: Int) {
    for (i in startIndex until endIndex) {
        this[i] = null
    }
}

/**
 * Multiplies and clamps the result at Long.MIN_VALUE or Long.MAX_VALUE instead of wrapping.
 * localSigned adds up the redundant sign bits of both operands: above 65 the product fits, below
 * 64 it overflows, and in between the exact checks decide. For example, Long.MAX_VALUE times 2
 * gives 1 + 0 + 62 + 0 = 63, so the result is Long.MAX_VALUE, while 3 times 4 gives 123 and
 * multiplies directly.
 */
fun Long.saturatedMultiply(b: Long): Long {
    val leadingZeroBits = this.countLeadingZeroBits()
    val ntz = leadingZeroBits + this.inv().countLeadingZeroBits()
    val localSigned = ntz + b.countLeadingZeroBits() + b.inv().countLeadingZeroBits()
    return when {
        localSigned <= 65 -> {
            // The sign bit of this xor b is 1 when the signs differ, and Long.MAX_VALUE + 1 wraps
            // to Long.MIN_VALUE, so bounded is the limit on the side where the true product lies.
            val bounded = Long.MAX_VALUE + ((this xor b) ushr 63)
            // The negative-times-MIN_VALUE case is named explicitly because -1 times
            // Long.MIN_VALUE wraps to Long.MIN_VALUE, and dividing that by -1 gives Long.MIN_VALUE
            // again, which the division check would pass.
            if (localSigned < 64 || (this < 0L && b == Long.MIN_VALUE) || (this != 0L && (this * b) / this != b)) {
                bounded
            } else {
                this * b
            }
        }
        else -> this * b
    }
}

fun Drawable.setDrawableTint(@ColorInt i2: Int) {
    setTint(i2)
}

/**
 * Builds the coroutine from this suspending block, with receiver as its receiver and completion as
 * its continuation, wraps it with the context's interceptor, and resumes it with Unit in a
 * cancellable way.
 */
@OptIn(InternalCoroutinesApi::class)
fun <T> (suspend AbstractCoroutine<T>.() -> T).startCoroutine(
    receiver: AbstractCoroutine<T>,
    completion: AbstractCoroutine<T>
) {
    try {
        createCoroutineUnintercepted(receiver, completion).intercepted().resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        // If starting throws, completion receives that failure before the exception is rethrown,
        // so both the coroutine and the caller see it.
        completion.resumeWith(Result.failure(e))
        throw e
    }
}

/** Returns null for a wrapped drawable, otherwise the drawable itself. */
fun Drawable.unwrapDrawable(): Drawable? {
    return when (this) {
        is WrappedDrawable -> {
            null
        }
        else -> this
    }
}

/**
 * Only the first element of each of the types 33, 11 and 22 is consulted. If that element's
 * isShowSub is false, 7, 1 or 2 is added, respectively, and elements whose type is in the
 * resulting set are dropped. Types [33 with isShowSub false, 7, 1] give {7} and keep [33, 1].
 */
fun List<LeagueTeamManager>.filterVisibleTeams(): List<LeagueTeamManager> {
    val filterBins = buildSet<Int> {
        val home = this@filterVisibleTeams.firstOrNull { it.type == 33 }
        if (home != null && !home.isShowSub) add(7)
        val away = this@filterVisibleTeams.firstOrNull { it.type == 11 }
        if (away != null && !away.isShowSub) add(1)
        val draw = this@filterVisibleTeams.firstOrNull { it.type == 22 }
        if (draw != null && !draw.isShowSub) add(2)
    }
    return filter { it.type !in filterBins }
}

fun <T : Any> Parcel.readNullableParcelable(creator: Parcelable.Creator<T>): T? {
    // The int flag is consumed in every case, so the writer must have written it before the
    // parcelable.
    return if (readInt() != 0) creator.createFromParcel(this) else null
}

/**
 * Builds a Bundle sized to the pairs, using the put method that matches each value's runtime type.
 * The first matching branch wins, so Bundle is caught before the wider Parcelable, and String goes
 * through putCharSequence. A later pair with the same key replaces an earlier one, and an
 * unsupported type throws IllegalArgumentException naming the key.
 */
fun toBundle(vararg pairs: Pair<String, Any?>): Bundle {
    return Bundle(pairs.size).apply {
        pairs.forEach { (key, value) ->
            when (value) {
                // A null value still creates the key, stored as a null String.
                null -> putString(key, null)
                is Boolean -> putBoolean(key, value)
                is Byte -> putByte(key, value)
                is Char -> putChar(key, value)
                is Short -> putShort(key, value)
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                is Float -> putFloat(key, value)
                is Double -> putDouble(key, value)
                is Bundle -> putBundle(key, value)
                is CharSequence -> putCharSequence(key, value)
                is Parcelable -> putParcelable(key, value)
                is BooleanArray -> putBooleanArray(key, value)
                is ByteArray -> putByteArray(key, value)
                is CharArray -> putCharArray(key, value)
                is DoubleArray -> putDoubleArray(key, value)
                is FloatArray -> putFloatArray(key, value)
                is IntArray -> putIntArray(key, value)
                is LongArray -> putLongArray(key, value)
                is ShortArray -> putShortArray(key, value)
                is Array<*> -> {
                    // Component types are checked in this order, so Array<String> reaches
                    // putStringArray before the CharSequence check. An array of any other
                    // Serializable element, such as Array<Int>, is stored whole through
                    // putSerializable.
                    when {
                        Parcelable::class.java.isAssignableFrom(value.javaClass.componentType) -> {
                            @Suppress("UNCHECKED_CAST")
                            putParcelableArray(key, value as Array<Parcelable?>)
                        }
                        String::class.java.isAssignableFrom(value.javaClass.componentType) -> {
                            @Suppress("UNCHECKED_CAST")
                            putStringArray(key, value as Array<String?>)
                        }
                        CharSequence::class.java.isAssignableFrom(value.javaClass.componentType) -> {
                            @Suppress("UNCHECKED_CAST")
                            putCharSequenceArray(key, value as Array<CharSequence?>)
                        }
                        Serializable::class.java.isAssignableFrom(value.javaClass.componentType) -> {
                            putSerializable(key, value as Serializable)
                        }
                        else -> {
                            // Reached for component types, such as Any, that none of the checks
                            // above accept.
                            val valueType = value.javaClass.componentType!!.canonicalName
                            throw IllegalArgumentException("Illegal value array type $valueType for key \"$key\"")
                        }
                    }
                }
                is Serializable -> putSerializable(key, value)
                is Size -> putSize(key, value)
                is SizeF -> putSizeF(key, value)
                is IBinder -> putBinder(key, value)
                else -> {
                    val valueType = value.javaClass.canonicalName
                    throw IllegalArgumentException("Illegal value type $valueType for key \"$key\"")
                }
            }
        }
    }
}

/**
 * Closes the given [Closeable] gracefully, suppressing exceptions thrown during close
 * if an error has already been occurred.
 */
fun Closeable?.closeWithSuppressed(error: Throwable?) {
    // With no earlier error, an exception from close propagates. With one, it is attached as
    // suppressed and swallowed, so the original error stays primary.
    if (error == null) this?.close()
    else try { this?.close() } catch (e: Throwable) { error.addSuppressed(e) }
}

/**
 * d is the number of whole target units in one source unit. When the target unit is finer than the
 * source, the value is multiplied by d; otherwise d truncates to 0, and the value is divided by
 * the number of source units in one target unit. For example, 1.5 seconds to milliseconds
 * multiplies by 1000, giving 1500.0, and 1500.0 milliseconds to seconds divides by 1000, giving
 * 1.5.
 */
fun Double.convertDuration(sourceUnit: DurationUnit, targetUnit: DurationUnit): Double {
    val d = targetUnit.toTimeUnit().convert(1, sourceUnit.toTimeUnit())
    return if (d > 0) this * d else this / sourceUnit.toTimeUnit().convert(1, targetUnit.toTimeUnit())
}

/**
 * TimeUnit.convert truncates toward zero and saturates at the Long limits, so 1999 milliseconds
 * becomes 1 second.
 */
fun Long.convertTime(sourceUnit: DurationUnit, targetUnit: DurationUnit): Long =
    targetUnit.toTimeUnit().convert(this, sourceUnit.toTimeUnit())


/**
 * Rounds the truncated quotient by mode, and a zero divisor throws ArithmeticException at the
 * first division. An exact division returns early, so later steps always see a nonzero remainder.
 */
fun Long.divideRounded(other: Long, mode: RoundingMode): Long {
    val div = this / other
    val rem = this - other * div
    if (rem == 0L) {
        return div
    }
    // signum is 1 for a positive quotient and -1 for a negative one: the xor's sign bit, shifted
    // across the whole word, gives 0 or -1, and or 1 turns 0 into 1.
    val signum = (this xor other shr 63).toInt() or 1
    val increment = when (mode) {
        RoundingMode.UNNECESSARY -> {
            // An exact division has already returned, so UNNECESSARY always throws when this point
            // is reached.
            if (rem != 0L) throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
            return div
        }
        RoundingMode.DOWN -> false
        RoundingMode.UP -> true
        RoundingMode.CEILING -> signum > 0
        RoundingMode.FLOOR -> signum < 0
        RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {
            val absRem = rem.absoluteValue
            // Compares the remainder with half the divisor without halving it: a positive result
            // means above half, and zero means an exact tie. For 7 by 2, div is 3, rem is 1 and 1
            // - (2 - 1) = 0, so HALF_EVEN moves the odd 3 up to 4, while HALF_DOWN keeps 3.
            val cmpRemToHalfDivisor = absRem - (other.absoluteValue - absRem)
            if (cmpRemToHalfDivisor == 0L) {
                (mode == RoundingMode.HALF_UP) || (mode == RoundingMode.HALF_EVEN) && (div and 1L != 0L)
            } else {
                cmpRemToHalfDivisor > 0
            }
        }
    }
    // For -7 by 2 with FLOOR, div truncates to -3 and signum is -1, so the result is -4.
    return if (increment) div + signum else div
}

/**
 * Identity covers two nulls and the same instance; otherwise equals runs only on a non-null
 * receiver.
 */
fun Any?.equalsNullable(other: Any?): Boolean = this === other || (this != null && this == other)

/**
 * Searches each direct child in order with findViewById, which matches the child itself or its
 * descendants, and returns the first hit. view itself is never matched, and null or a non-group
 * view gives null.
 */
fun findViewByIdDeep(@IdRes id: Int, view: View?): View? {
    if (view !is ViewGroup) {
        return null
    }
    for (i in 0 until view.childCount) {
        val result = view.getChildAt(i).findViewById<View>(id)
        if (result != null) return result
    }
    return null
}

/**
 * Binary gcd: the shared factors of two are counted as trailing zeros and restored at the end, and
 * the odd parts shrink by repeated subtraction. A zero argument returns the other argument. For 12
 * and 18, u is 3 and v is 9; one step makes v 3 and u 6, then 3, so the result is 3 shl 1 = 6.
 */
fun gcd(a: Long, b: Long): Long {
    Intrinsics.checkNotNullParameter(a, "a")
    Intrinsics.checkNotNullParameter(b, "b")
    return if (a == 0L) b else if (b == 0L) a else {
        val shiftA = a.countTrailingZeroBits()
        var u = (a shr shiftA)
        val shiftB = b.countTrailingZeroBits()
        var v = b shr shiftB
        while (u != v) {
            val diff = u - v
            // signMask is -1 for a negative diff and 0 otherwise. This makes v the smaller of u
            // and v and u the absolute difference, without branching.
            val signMask = diff shr 63
            v += diff and signMask
            u = diff - (diff and signMask) - (diff and signMask)
            // The difference of two odd numbers is even and nonzero here, so shifting out the
            // trailing zeros keeps u odd for the next step.
            u = u shr u.countTrailingZeroBits()
        }
        u shl min(shiftA, shiftB)
    }
}

fun EdgeEffect.getEdgeDistance(): Float {
    // Below API 31 the result is always 0.
    return if (Build.VERSION.SDK_INT >= 31) EdgeEffectCompat.getDistance(this) else 0.0f
}

fun getDrawableCompat(context: Context, resId: Int): Drawable? {
    // AppCompatResources also inflates vector drawables on platforms without native support for
    // them.
    return AppCompatResources.getDrawable(context, resId)
}

fun isVersionAtLeast(context: Context, version: String?): Boolean {
    val current = try {
        val pm = context.packageManager
        val versionName = pm.getPackageInfo(context.packageName, 0).versionName
            ?: "2.0.7"
        versionName
    } catch (e: Exception) {
        "2.0.7"
    }
    // A null or blank version returns false before any comparison.
    if (version == null || version.isBlank() || current.isBlank()) return false
    val a = version.split(".")
    val b = current.split(".")
    // Missing or non-numeric parts count as 0, so 2.1 and 2.1.0 are equal and give false. version
    // 2.1 against an installed 2.0.7 first differs at the second part, where 1 beats 0, and gives
    // true.
    for (i in 0 until maxOf(a.size, b.size)) {
        val x = a.getOrNull(i)?.toIntOrNull() ?: 0
        val y = b.getOrNull(i)?.toIntOrNull() ?: 0
        if (x != y) return x > y
    }
    return false
}

/**
 * The default synchronized mode runs initializer once, even under concurrent first access, unless
 * it throws.
 */
fun <T : Any> createLazy(initializer: () -> T): Lazy<T> {
    return lazy(initializer)
}

/**
 * Unlike createLazy, this takes no lock, so all access must stay on one thread.
 */
fun <T : Any> createUnsafeLazy(initializer: () -> T): Lazy<T> {
    return lazy(LazyThreadSafetyMode.NONE, initializer)
}

/**
 * The returned list is immutable and fixed at one element; set or add throws
 * UnsupportedOperationException.
 */
fun <T> singletonList2(t: T): List<T> {
    return Collections.singletonList(t)
}
