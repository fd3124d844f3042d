/*
 * Gathers unrelated helpers behind one integer, kind, fixed at construction. The install callbacks
 * c and f log result codes unless kind is 26. For kind 3, createDefault and createNamed build a
 * Typeface through the weight-based builder, and otherwise through the style-based one. toString
 * reports a shape name for kind 15. Independent of kind, getDatabase lazily builds one AppDb and
 * caches it in AppDb.instance, and getSignatures reads a package's signatures. The companion adds
 * a shared float array, a symmetric piecewise-linear table lookup, back-stack entries with fresh
 * ids, and the two typeface builders the instance methods call.
 */
package app.dao

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.Lifecycle
import b0.G_2
import b0.I_2
import b0.P_2
import com.mobileslicer.data.AppDb
import M1.A_2
import s1.c_2
import java.io.Serializable
import java.util.Arrays
import java.util.UUID

open class AppHelper : P_2, c_2 {
    @JvmField
    val kind: Int

    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(context: Context) {
        kind = 1
        context.applicationContext
    }

    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            23 -> LinkedHashMap<Any?, Any?>(0, 0.75f, true)
            else -> {
                G0.b_2()
                val config = G0.c_2()
                config.a_2 = G0.a.a
                config.b = G0.a.b
                config.c = 0
            }
        }
    }

    private fun ignore() {}

    private fun ignoreResult(code: Int, data: Serializable?) {}

    /**
     * Turns a result code into its name and logs it under the ProfileInstaller tag, while kind 26
     * drops every report. Code 9 and any unlisted code log an empty message, so c(9, null) calls
     * Log.d with "".
     */
    override fun c(code: Int, data: Serializable?) {
        when (kind) {
            26 -> {}
            else -> {
                val message = when (code) {
                    1 -> "RESULT_INSTALL_SUCCESS"
                    2 -> "RESULT_ALREADY_INSTALLED"
                    3 -> "RESULT_UNSUPPORTED_ART_VERSION"
                    4 -> "RESULT_NOT_WRITABLE"
                    5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
                    6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
                    7 -> "RESULT_IO_EXCEPTION"
                    8 -> "RESULT_PARSE_EXCEPTION"
                    10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
                    11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
                    else -> ""
                }
                // Codes 6 to 8 carry the error that caused them
                if (code != 6 && code != 7 && code != 8) {
                    Log.d("ProfileInstaller", message)
                } else {
                    // For codes 6 to 8, data must be a Throwable or null, because any other
                    // Serializable makes this cast throw ClassCastException.
                    Log.e("ProfileInstaller", message, data as Throwable?)
                }
            }
        }
    }

    // A rectangle covering the whole size
    override fun d(size: Long, layoutDirection: O0.k_2, density: O0.b_2): I_2 {
        return G_2(Y0.j_2.e(0L, size))
    }

    override fun f() {
        when (kind) {
            26 -> {}
            else -> Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
        }
    }

    fun createDefault(weight: H0.k_2, style: Int): Typeface {
        return when (kind) {
            3 -> createWeightedTypeface(null, weight, style)
            else -> createStyledTypeface(null, weight, style)
        }
    }

    fun createNamed(family: H0.m_2, weight: H0.k_2, style: Int): Typeface {
        when (kind) {
            3 -> return createWeightedTypeface("sans-serif", weight, style)
            else -> {
                // Integer division buckets the weight by hundreds: h 350 gives 3 and
                // sans-serif-light, h 500 gives 5 and sans-serif-medium, and h 1200 gives 12,
                // which falls to plain sans-serif.
                val bucket = weight.h / 100
                val name = when (bucket) {
                    in 0..1 -> "sans-serif-thin"
                    in 2..3 -> "sans-serif-light"
                    4 -> "sans-serif"
                    5 -> "sans-serif-medium"
                    in 6..7 -> "sans-serif"
                    in 8..10 -> "sans-serif-black"
                    else -> "sans-serif"
                }
                var typeface: Typeface? = null
                if (name.length != 0) {
                    val candidate = createStyledTypeface(name, weight, style)
                    // Use the named family only if it differs from the default typefaces
                    if (candidate != Typeface.create(Typeface.DEFAULT, A_2.T(weight, style)) &&
                        candidate != createStyledTypeface(null, weight, style)
                    ) {
                        typeface = candidate
                    }
                }
                // When the named candidate equals either default typeface, the result falls back
                // to plain sans-serif with the same weight and style.
                return typeface ?: createStyledTypeface("sans-serif", weight, style)
            }
        }
    }

    /**
     * Double-checked creation: the unlocked read returns an existing AppDb at once. Otherwise the
     * instance is re-read under the lock, so a caller that waited reuses the database the first
     * caller built instead of building a second one.
     */
    fun getDatabase(context: Context): AppDb {
        AppDb.instance?.let { return it }
        return synchronized(this) {
            AppDb.instance ?: run {
                val applicationContext = context.applicationContext
                if ("mobileslicer.db".isBlank()) {
                    throw IllegalArgumentException(
                        "Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder"
                    )
                }
                val builder = t1.r_2(applicationContext)
                builder.j = false
                builder.k = true
                val db: AppDb = builder.a()
                // Publishing before returning lets later calls take the unlocked fast path.
                AppDb.instance = db
                db
            }
        }
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun getSignatures(manager: PackageManager, packageName: String): Array<Signature>? {
        return manager.getPackageInfo(packageName, 64).signatures
    }

    fun isSupported(sequence: CharSequence?): Boolean = false

    override fun toString(): String {
        return when (kind) {
            15 -> "RectangleShape"
            else -> super.toString()
        }
    }

    companion object {
        @JvmField
        var instance: AppHelper? = null

        @JvmStatic
        fun sharedFloatTable(): FloatArray {
            var table = m.u_2.s
            if (table == null) {
                table = FloatArray(91)
                m.u_2.s = table
            }
            return table
        }

        // Looks up value in keys and linearly interpolates between the matching values
        @JvmStatic
        fun interpolate(value: Float, keys: FloatArray, values: FloatArray): Float {
            val magnitude = Math.abs(value)
            val sign = Math.signum(value)
            // keys must be sorted ascending and non-empty, and values must be at least as long.
            // The search uses the magnitude and the sign is reapplied, so interpolate(-x) equals
            // -interpolate(x). With keys [1,2,4] and values [10,20,40], 4 is found exactly and
            // gives 40.
            var index = Arrays.binarySearch(keys, magnitude)
            val result: Float
            if (index >= 0) {
                result = sign * values[index]
            } else {
                // binarySearch returned -(insertion point) - 1
                index++
                val upper = -index
                // With the same table, 3 has insertion point 2, so upper is 2 and lower is 1, and
                // the fraction (3-2)/(4-2) = 0.5 gives 20 + 20 * 0.5 = 30.
                val lower = upper - 1
                val last = keys.size - 1
                // Beyond the last key, the ratio of the last entry extends the line, so 5 gives 40
                // / 4 * 5 = 50. A last key of zero yields 0.
                if (lower >= last) {
                    // Past the table: scale by the last entry
                    val lastKey = keys[keys.size - 1]
                    val lastValue = values[keys.size - 1]
                    result = if (lastKey != 0.0f) lastValue / lastKey * value else 0.0f
                } else {
                    val startKey: Float
                    val endKey: Float
                    val startValue: Float
                    val endValue: Float
                    // Below the first key the segment starts at the origin, so 0.5 gives (10 - 0)
                    // * 0.5 = 5.
                    if (lower == -1) {
                        endKey = keys[0]
                        endValue = values[0]
                        startKey = 0.0f
                        startValue = 0.0f
                    } else {
                        startKey = keys[lower]
                        endKey = keys[upper]
                        startValue = values[lower]
                        endValue = values[upper]
                    }
                    // Equal keys would divide by zero, so the fraction becomes 0 and the start
                    // value is used. Clamping keeps the result between the two values.
                    val fraction = if (startKey == endKey) 0.0f else (magnitude - startKey) / (endKey - startKey)
                    result = sign * ((endValue - startValue) * Math.max(0.0f, Math.min(1.0f, fraction)) + startValue)
                }
            }
            return result
        }

        @JvmStatic
        fun createBackStackEntry(
            context: Context?,
            destination: p1.s_2,
            arguments: Bundle?,
            hostLifecycleState: Lifecycle.State,
            storeProvider: p1.m_2?,
        ): p1.h_2 {
            // Every call makes a new random UUID, so two entries for the same destination and
            // arguments still get different ids.
            val id = UUID.randomUUID().toString()
            return p1.h_2(context, destination, arguments, hostLifecycleState, storeProvider, id, null)
        }

        @JvmStatic
        fun createWeightedTypeface(family: String?, weight: H0.k_2, style: Int): Typeface {
            // Both builders return Typeface.DEFAULT without creating anything when H0.i_2.a(style,
            // 0) holds, the weight is H0.k_2.j and no family name is given.
            if (H0.i_2.a(style, 0) && weight == H0.k_2.j && (family == null || family.length == 0)) {
                return Typeface.DEFAULT
            }
            // The family is resolved with style 0 first, then Typeface.create applies the numeric
            // weight and the italic flag from H0.i_2.a(style, 1). This overload needs API level 28
            // or later.
            return Typeface.create(
                if (family == null) Typeface.DEFAULT else Typeface.create(family, 0),
                weight.h,
                H0.i_2.a(style, 1)
            )
        }

        @JvmStatic
        fun createStyledTypeface(family: String?, weight: H0.k_2, style: Int): Typeface {
            if (H0.i_2.a(style, 0) && weight == H0.k_2.j && (family == null || family.length == 0)) {
                return Typeface.DEFAULT
            }
            // Weight and style are folded into one Typeface style constant, and a null or empty
            // family uses defaultFromStyle instead of a named family.
            val typefaceStyle = A_2.T(weight, style)
            return if (family != null && family.length != 0) {
                Typeface.create(family, typefaceStyle)
            } else {
                Typeface.defaultFromStyle(typefaceStyle)
            }
        }
    }
}
