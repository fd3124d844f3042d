/*
 * Gathers unrelated top-level helpers: index and range checks, bit packing of floats and text
 * units into Long values, array splicing, NaN-checked rounding, filling text-style defaults,
 * composer-held saveable state, selection text slicing and parent activity lookup. Vector icons
 * are built on first request and kept in top-level nullable fields, so later calls return the same
 * instance. packTextUnit and isUnspecifiedTextUnit share one layout, with float bits in the low
 * word and the unit in bits 32..39. resolveTextStyleDefaults and the textUnitFrom helpers rely on
 * that layout. getParentActivityIntent calls getParentActivityName twice: once for the component,
 * then once for its parent.
 */
package app.slicer.util

import C0.D
import C0.E_2
import C0.J_2
import C0.K_2
import C0.v_2
import H0.i_2
import I.K0_2
import I.Z0_2
import I.d_2
import N0.o_2
import N0.p_2
import O0.k_2
import R.j_2
import R.l_2
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import app.domain.serial.ExportProfileMetadata
import app.domain.serial.FilamentProfile
import app.domain.serial.ModelProbe
import app.domain.serial.PrinterProfile
import app.domain.serial.QualityPreset
import app.domain.serial.SliceConfig
import b0.O_2
import b0.S_2
import b0.g_2
import b0.r_2
import b0.u_2
import d0.b_2
import h0.e_2
import h0.f_2
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Locale

@JvmField
var cachedLoader: g_2? = null

@JvmField
var cachedSettings: r_2? = null

@JvmField
var cachedCache: b_2? = null

/**
 * Starts null; getArrowBackIcon fills it on its first call and returns it after that.
 */
@JvmField
var arrowBackIcon: f_2? = null

@JvmField
var firstExtraIcon: f_2? = null

@JvmField
var secondExtraIcon: f_2? = null

/**
 * Starts null; getFileOpenIcon fills it on its first call and returns it after that.
 */
@JvmField
var fileOpenIcon: f_2? = null

@JvmField
var thirdExtraIcon: f_2? = null

@JvmField
var fourthExtraIcon: f_2? = null

@JvmField
var fifthExtraIcon: f_2? = null

/**
 * Starts null; getVisibilityIcon fills it on its first call and returns it after that.
 */
@JvmField
var visibilityIcon: f_2? = null

fun getVisibilityIcon(): f_2 {
    // A cached icon short-circuits the whole build, so the path commands below run at most once
    // per process unless the field is reset to null.
    visibilityIcon?.let { return it }
    val builder = e_2("Filled.Visibility", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
    val fill = S_2(u_2.b)
    val path = Z0_2(1)
    path.h(12.0f, 4.5f)
    path.b(7.0f, 4.5f, 2.73f, 7.61f, 1.0f, 12.0f)
    path.c(1.73f, 4.39f, 6.0f, 7.5f, 11.0f, 7.5f)
    path.j(9.27f, -3.11f, 11.0f, -7.5f)
    path.c(-1.73f, -4.39f, -6.0f, -7.5f, -11.0f, -7.5f)
    path.a()
    path.h(12.0f, 17.0f)
    path.c(-2.76f, 0.0f, -5.0f, -2.24f, -5.0f, -5.0f)
    path.j(2.24f, -5.0f, 5.0f, -5.0f)
    path.j(5.0f, 2.24f, 5.0f, 5.0f)
    path.j(-2.24f, 5.0f, -5.0f, 5.0f)
    path.a()
    path.h(12.0f, 9.0f)
    path.c(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f)
    path.j(1.34f, 3.0f, 3.0f, 3.0f)
    path.j(3.0f, -1.34f, 3.0f, -3.0f)
    path.j(-1.34f, -3.0f, -3.0f, -3.0f)
    path.a()
    e_2.a(builder, path.h, fill)
    return builder.b().also { visibilityIcon = it }
}

// Extracts the 5-bit trie segment of an index at the given shift.
fun indexSegment(index: Int, shift: Int): Int {
    // Example: index 100 with shift 5 gives 100 shr 5 = 3, and 3 and 31 = 3; with shift 0 it gives
    // 100 and 31 = 4.
    return (index shr shift) and 0x1f
}

// The unit type lives in bits 32..39 of a packed text unit; zero means unspecified.
fun isUnspecifiedTextUnit(packed: Long): Boolean {
    return (packed and 0xff00000000L) == 0L
}

fun packTextUnit(value: Float, unitType: Long): Long {
    // The mask keeps sign extension of the float bits out of the unit bits; 1.0f contributes
    // 0x3F800000 in the low word.
    return unitType or (value.toBits().toLong() and 0xffffffffL)
}

fun moveToParentGroupOf(writer: K0_2, applier: I.e_2, index: Int) {
    while (true) {
        val parent = writer.u
        // The loop stops once index lies strictly between writer.u and writer.t, or when writer.u
        // and index are both zero; otherwise it steps with F, maybe calls applier.c, then i, and
        // checks again.
        if (index > parent && index < writer.t || parent == 0 && index == 0) {
            return
        }
        writer.F()
        if (d_2.n(writer.b, writer.p(writer.u))) {
            applier.c()
        }
        writer.i()
    }
}

fun rememberSaveableValue(
    inputs: Array<Any?>,
    saver: z.u_2?,
    init: () -> Any?,
    composer: I.q_2,
    changed: Int,
    defaults: Int,
): Any? {
    var stateSaver = saver
    // Bit 2 of defaults set means the caller's saver is ignored and R.n_2.a is used.
    if ((defaults and 2) != 0) {
        stateSaver = R.n_2.a
    }
    // The key is composer.P in base 36; P = 100 gives "2s".
    val key = composer.P.toString(36)
    val resolvedSaver = stateSaver as z.u_2
    val registry = composer.m(l_2.a) as j_2?
    val empty = I.m_2.a
    var holder = composer.L()
    // Only on the first composition is the slot empty, so only then is a restored value read back
    // from the registry through resolvedSaver.j, with init() used when nothing was restored.
    if (holder === empty) {
        @Suppress("UNCHECKED_CAST")
        val restored = registry?.e(key)?.let { (resolvedSaver.j as (Any?) -> Any?).invoke(it) }
        holder = R.b_2(resolvedSaver, registry, key, restored ?: init(), inputs)
        composer.f0(holder)
    }
    val saveableHolder = holder as R.b_2
    // The stored value is reused only when the current inputs match the stored ones element by
    // element; otherwise, or if the stored value is null, init() runs again.
    val value = (if (inputs.contentEquals(saveableHolder.l)) saveableHolder.k else null) ?: init()
    // Each part uses or, which does not short-circuit, so all six composer checks run on every
    // call whichever input changed.
    val inputsChanged = composer.j(saveableHolder) or composer.j(resolvedSaver) or composer.j(registry) or
        composer.h(key) or composer.j(value) or composer.j(inputs)
    var effect = composer.L()
    // The effect is rebuilt when any input changed or when its slot is still empty, and then
    // stored back in the composer.
    if (inputsChanged || effect === empty) {
        effect = R.a(saveableHolder, resolvedSaver, registry, key, value, inputs)
        composer.f0(effect)
    }
    @Suppress("UNCHECKED_CAST")
    d_2.h(effect as () -> Any?, composer)
    return value
}

fun resolveTextStyleDefaults(style: K_2, direction: k_2): K_2 {
    val spanStyle = style.a
    val textForeground = spanStyle.a
    // Each field below falls back to a fixed default when it is null, zero or flagged unspecified,
    // and otherwise keeps its own value.
    val foreground = if (textForeground == N0.l_2.a) E_2.d else textForeground
    val fontSize = if (isUnspecifiedTextUnit(spanStyle.b)) E_2.a_2 else spanStyle.b
    val fontWeight = spanStyle.c ?: H0.k_2.j
    val fontStyle = i_2(spanStyle.d?.a ?: 0)
    val fontSynthesis = H0.j_2(spanStyle.e?.a ?: 1)
    val fontFamily = spanStyle.f ?: H0.q_2.a
    val fontFeatureSettings = spanStyle.g ?: ""
    val letterSpacing = if (isUnspecifiedTextUnit(spanStyle.h)) E_2.b else spanStyle.h
    val baselineShift = N0.a(spanStyle.i?.a ?: 0.0f)
    val geometricTransform = spanStyle.j ?: N0.n_2.c
    val localeList = spanStyle.k ?: J0.c_2.a.e()
    // A background equal to 16 is replaced by E_2.c.
    val background = if (spanStyle.l == 16L) E_2.c else spanStyle.l
    val decoration = spanStyle.m ?: N0.j_2.b
    val shadow = spanStyle.n ?: O_2.d
    val drawStyle = spanStyle.p ?: d0.g_2.a
    val resolvedSpan = D(
        foreground, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings,
        letterSpacing, baselineShift, geometricTransform, localeList, background, decoration, shadow,
        spanStyle.o, drawStyle
    )
    val paragraph = style.b
    val textAlign = if (N0.i_2.a(paragraph.a, Int.MIN_VALUE)) 5 else paragraph.a
    // Only the two special values 3 and Int.MIN_VALUE depend on direction: for example, 3 with
    // direction ordinal 1 gives 5, and Int.MIN_VALUE with ordinal 0 gives 1. Any other ordinal
    // throws.
    val textDirection = when {
        N0.k_2.a(paragraph.b, 3) -> when (direction.ordinal) {
            0 -> 4
            1 -> 5
            else -> throw NoWhenBranchMatchedException()
        }
        N0.k_2.a(paragraph.b, Int.MIN_VALUE) -> when (direction.ordinal) {
            0 -> 1
            1 -> 2
            else -> throw NoWhenBranchMatchedException()
        }
        else -> paragraph.b
    }
    val lineHeight = if (isUnspecifiedTextUnit(paragraph.c)) v_2.a_2 else paragraph.c
    val textIndent = paragraph.d ?: o_2.c
    val lineBreak = if (paragraph.g == 0) N0.e_2.b else paragraph.g
    val hyphens = if (N0.d_2.a(paragraph.h, Int.MIN_VALUE)) 1 else paragraph.h
    val textMotion = paragraph.i ?: p_2.c
    val resolvedParagraph = C0.u_2(
        textAlign, textDirection, lineHeight, textIndent, paragraph.e, paragraph.f, lineBreak, hyphens, textMotion
    )
    return K_2(resolvedSpan, resolvedParagraph, style.c)
}

fun layerIfNonZero(modifier: U.q_2, value: Float): U.q_2 {
    // A zero value returns the modifier itself, so no extra wrapper is added.
    return if (value != 0.0f) androidx.compose.ui.graphics.a.b(modifier, 0.0f, 0.0f, value, null, false, 130815) else modifier
}

fun roundToIntChecked(value: Float): Int {
    if (value.isNaN()) {
        throw IllegalArgumentException("Cannot round NaN value.")
    }
    // Math.round rounds halves upward: 2.5f gives 3 and -2.5f gives -2.
    return Math.round(value)
}

fun roundToLongChecked(value: Double): Long {
    if (value.isNaN()) {
        throw IllegalArgumentException("Cannot round NaN value.")
    }
    return Math.round(value)
}

// Treats the bits as an unsigned 64-bit value.
fun unsignedLongToDouble(value: Long): Double {
    // Shifting right by 11 leaves 53 bits, which a double holds exactly, before scaling by 2048
    // and adding back the low 11 bits; -1 comes out near 1.8446744073709552e19.
    return (value ushr 11).toDouble() * 2048 + (value and 0x7ffL)
}

fun transformedBounds(coordinates: r0.r_2): a0.g_2 {
    val bounds = r0.Y_2.e(coordinates)
    // Only the two corners from r0.Y_2.e are mapped through coordinates.f, and the result is built
    // from their components.
    val topLeft = coordinates.f(a0.f_2.b(bounds.a, bounds.b))
    val bottomRight = coordinates.f(a0.f_2.b(bounds.c, bounds.d))
    return a0.g_2(a0.e_2.d(topLeft), a0.e_2.e(topLeft), a0.e_2.d(bottomRight), a0.e_2.e(bottomRight))
}

fun packFloats(first: Float, second: Float): Long {
    val high = first.toRawBits().toLong()
    // Masking the second value stops its sign extension from overwriting the first value's bits in
    // the high word; -1f has raw bits 0xBF800000.
    return (second.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
}

fun checkListIndex(index: Int, list: List<*>) {
    val size = list.size
    if (index < 0 || index >= size) {
        throw IndexOutOfBoundsException("Index $index is out of bounds. The list has $size elements.")
    }
}

fun checkSubListIndices(list: List<*>, fromIndex: Int, toIndex: Int) {
    val size = list.size
    // Order is checked before range here, which is the reverse of checkRangeIndexes.
    if (fromIndex > toIndex) {
        throw IllegalArgumentException(
            "Indices are out of order. fromIndex ($fromIndex) is greater than toIndex ($toIndex)."
        )
    }
    if (fromIndex < 0) {
        throw IndexOutOfBoundsException("fromIndex ($fromIndex) is less than 0.")
    }
    if (toIndex > size) {
        throw IndexOutOfBoundsException("toIndex ($toIndex) is more than than the list size ($size)")
    }
}

fun insertEntryAtIndex(array: Array<Any?>, index: Int, key: Any?, value: Any?): Array<Any?> {
    val result = arrayOfNulls<Any?>(array.size + 2)
    // Example: [k0, v0, k1, v1] with index 2 becomes [k0, v0, key, value, k1, v1]; index must be
    // from 0 to array.size or copyInto throws.
    array.copyInto(result, endIndex = index)
    array.copyInto(result, index + 2, index, array.size)
    result[index] = key
    result[index + 1] = value
    return result
}

fun removeEntryAtIndex(array: Array<Any?>, index: Int): Array<Any?> {
    // Drops the two cells at index and index + 1, so index + 2 must not pass array.size.
    val result = arrayOfNulls<Any?>(array.size - 2)
    array.copyInto(result, endIndex = index)
    array.copyInto(result, index, index + 2, array.size)
    return result
}

fun removeCellAtIndex(array: Array<Any?>, index: Int): Array<Any?> {
    // Drops the single cell at index; later cells shift left by one.
    val result = arrayOfNulls<Any?>(array.size - 1)
    array.copyInto(result, endIndex = index)
    array.copyInto(result, index, index + 1, array.size)
    return result
}

fun colorToFloatArray(color: Long): FloatArray {
    // The four components come back in the order of the u_2 accessors h, g, e and d.
    return floatArrayOf(u_2.h(color), u_2.g(color), u_2.e(color), u_2.d(color))
}

fun checkElementIndex(index: Int, size: Int) {
    if (index < 0 || index >= size) {
        throw IndexOutOfBoundsException("index: $index, size: $size")
    }
}

fun checkPositionIndex(index: Int, size: Int) {
    // Unlike checkElementIndex, index == size passes here; with size 3, index 3 is accepted here
    // but rejected there.
    if (index < 0 || index > size) {
        throw IndexOutOfBoundsException("index: $index, size: $size")
    }
}

fun checkRangeIndexes(fromIndex: Int, toIndex: Int, size: Int) {
    // Range is checked before order: fromIndex 5 and toIndex 2 with size 3 throws
    // IllegalArgumentException, while fromIndex -1 throws IndexOutOfBoundsException.
    if (fromIndex < 0 || toIndex > size) {
        throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
    }
    if (fromIndex > toIndex) {
        throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
    }
}

// Nulls sort before any non-null value.
fun compareNullableValues(first: Comparable<*>?, second: Comparable<*>?): Int {
    // The identity check also covers both values being null, which then compare equal.
    if (first === second) {
        return 0
    }
    if (first == null) {
        return -1
    }
    if (second == null) {
        return 1
    }
    @Suppress("UNCHECKED_CAST")
    return (first as Comparable<Any>).compareTo(second)
}

fun checkToIndex(toIndex: Int, size: Int) {
    // Only the upper bound is checked, and toIndex equal to size passes.
    if (toIndex > size) {
        throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
    }
}

fun sameValue(first: Int, second: Int): Boolean {
    return first == second
}

fun notSaveableMessage(value: Any?): String {
    return "$value cannot be saved using the current SaveableStateRegistry. The default implementation only supports types which can be stored inside the Bundle. Please consider implementing a custom Saver for this class and pass it to rememberSaveable()."
}

fun getArrowBackIcon(): f_2 {
    arrowBackIcon?.let { return it }
    val builder = e_2("AutoMirrored.Filled.ArrowBack", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96)
    val fill = S_2(u_2.b)
    val path = Z0_2(1)
    path.h(20.0f, 11.0f)
    path.d(7.83f)
    path.g(5.59f, -5.59f)
    path.f(12.0f, 4.0f)
    path.g(-8.0f, 8.0f)
    path.g(8.0f, 8.0f)
    path.g(1.41f, -1.41f)
    path.f(7.83f, 13.0f)
    path.d(20.0f)
    path.l(-2.0f)
    path.a()
    e_2.a(builder, path.h, fill)
    return builder.b().also { arrowBackIcon = it }
}

fun getFileOpenIcon(): f_2 {
    fileOpenIcon?.let { return it }
    val builder = e_2("Filled.FileOpen", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
    val fill = S_2(u_2.b)
    val path = Z0_2(1)
    path.h(14.0f, 2.0f)
    path.d(6.0f)
    path.b(4.9f, 2.0f, 4.0f, 2.9f, 4.0f, 4.0f)
    path.l(16.0f)
    path.c(0.0f, 1.1f, 0.89f, 2.0f, 1.99f, 2.0f)
    path.d(15.0f)
    path.l(-8.0f)
    path.e(5.0f)
    path.k(8.0f)
    path.f(14.0f, 2.0f)
    path.a()
    path.h(13.0f, 9.0f)
    path.k(3.5f)
    path.f(18.5f, 9.0f)
    path.d(13.0f)
    path.a()
    path.h(17.0f, 21.66f)
    path.k(16.0f)
    path.e(5.66f)
    path.l(2.0f)
    path.e(-2.24f)
    path.g(2.95f, 2.95f)
    path.g(-1.41f, 1.41f)
    path.f(19.0f, 19.41f)
    path.g(0.0f, 2.24f)
    path.d(17.0f)
    path.a()
    e_2.a(builder, path.h, fill)
    return builder.b().also { fileOpenIcon = it }
}

fun semanticsValueOrNull(config: A0.i_2, key: A0.v_2): Any? {
    return config.h.get(key)
}

@Throws(PackageManager.NameNotFoundException::class)
fun getParentActivityIntent(context: Context, component: ComponentName): Intent? {
    // NameNotFoundException propagates if either the component or its parent is not found.
    val parentName = getParentActivityName(context, component) ?: return null
    val parent = ComponentName(component.packageName, parentName)
    // A parent that has no parent of its own gets Intent.makeMainActivity, which targets the root
    // activity of a task; any other parent gets a plain explicit intent.
    return if (getParentActivityName(context, parent) == null) {
        Intent.makeMainActivity(parent)
    } else {
        Intent().setComponent(parent)
    }
}

@Throws(PackageManager.NameNotFoundException::class)
fun getParentActivityName(context: Context, component: ComponentName): String? {
    // The flag value passed to getActivityInfo depends on whether the SDK level is at least 29.
    val activityInfo = context.packageManager
        .getActivityInfo(component, if (Build.VERSION.SDK_INT >= 29) 269222528 else 787072)
    // The manifest parentActivityName attribute wins over the meta-data entry.
    activityInfo.parentActivityName?.let { return it }
    val metaData = activityInfo.metaData ?: return null
    val parent = metaData.getString("android.support.PARENT_ACTIVITY") ?: return null
    // A leading dot means the class name is relative to the package.
    return if (parent[0] == '.') context.packageName + parent else parent
}

fun getSelectedText(value: I0.y_2): C0.g_2 {
    val selection = value.b
    // Takes the text between the two selection ends given by J_2.e and J_2.d.
    return value.a.subSequence(J_2.e(selection), J_2.d(selection))
}

fun textUnitFromDouble(value: Double): Long {
    // Narrowing to float drops precision for large or very precise doubles. 4294967296 sets bit
    // 32, so isUnspecifiedTextUnit reports the result as specified.
    return packTextUnit(value.toFloat(), 4294967296L)
}

fun textUnitFromInt(value: Int): Long {
    return packTextUnit(value.toFloat(), 4294967296L)
}

fun getTextAfterSelection(value: I0.y_2, maxChars: Int): C0.g_2 {
    val selection = value.b
    // The end is clamped to the text length: text length 10, selection end 8 and maxChars 5 give 8
    // to 10.
    return value.a.subSequence(J_2.d(selection), minOf(J_2.d(selection) + maxChars, value.a.a.length))
}

fun getTextBeforeSelection(value: I0.y_2, maxChars: Int): C0.g_2 {
    val selection = value.b
    // The start is clamped at zero: selection start 3 and maxChars 5 give 0 to 3.
    return value.a.subSequence(maxOf(0, J_2.e(selection) - maxChars), J_2.e(selection))
}
