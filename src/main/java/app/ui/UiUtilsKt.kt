/*
 * Shared UI support code: layout constraints packed into a single Long and clamped or offset,
 * vector icons built lazily into cached fields, pointer loops for touch and mouse text selection,
 * text span and unit helpers, and settings screens and cards written against an explicit Composer.
 * Every new packed constraint goes through constraintsOf, which validates the four bounds and
 * hands them to createConstraints for packing; the clamp and offset helpers unpack through
 * ConstraintValues and repack the same way. The settings functions read AppState and the app's
 * preset store as collected state and pass it down into sections and cards, and the selectCustom
 * helpers write choices back to AppState. Every composable opens a restart group, builds a dirty
 * mask from its changed flags, skips when all arguments read unchanged, and registers a restart
 * block when the group ends. Top-level mutable fields hold the icon caches and the reflective
 * trace lookup, each filled on first use.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.os.Trace
import android.text.Spannable
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.Log
import androidx.compose.foundation.layout.FillModifiers
import bounds.FloatBounds
import checks.Preconditions
import com.mobileslicer.MobileSlicerApp
import common.DetailContent
import common.StateSetters
import compat.LayoutUtils
import components.ChoiceCardRestart
import app.slicer.ui.SettingsSectionContent as ComposableBlocks
import components.ConfirmActions
import components.DismissActions
import components.InfoCardContent
import components.OptionCardRestart
import components.RestartBlocks
import components.SectionCardContent
import components.TripleRestart
import kotlinx.coroutines.flow.StateFlow
import font.FontResolver
import font.FontStyles
import font.FontWeight
import geometry.OffsetMath
import gestures.Gestures
import graphics.ColorConversions
import graphics.Colors
import graphics.SolidBrush
import java.io.ByteArrayOutputStream
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.concurrent.CancellationException
import keys.CompositeKeys
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.roundToInt
import lambdas.ComposableLambda
import lambdas.ComposableLambdas
import layout.Arrangements
import layout.ColumnPolicies
import layout.RowModifiers
import layout.RowPolicies
import layout.SpacedArrangement
import lazyimpl.SafePublicationLazy
import lazyimpl.SynchronizedLazy
import lazyimpl.Uninitialized
import lazyimpl.UnsafeLazy
import material.BottomSheets
import material.ButtonsAndDialogs
import material.Cards
import material.ColorScheme
import material.ColorSchemeLocals
import material.Scaffolds
import material.ShapeLocals
import material.Shapes
import material.Sliders
import material.Texts
import material.Typography
import material.TypographyLocals
import app.domain.serial.PrinterProfiles
import app.domain.serial.PrinterProfile as Preset
import app.domain.serial.SliceConfig as Profile
import modifier.DelegatableNode
import nav.TopBarContent
import node.LayoutNodes
import node.NodeCoordinator
import node.NodeSetters
import paragraph.ParagraphLayoutInfo
import platform.ViewConfiguration
import pointer.PointerChange
import pointer.PointerChecks
import pointer.PointerEvent
import pointer.PointerInputs
import pointer.PointerPass
import pointer.PointerScope
import preview.DepthComparator
import preview.ProjectedPoint
import preview.ProjectedTriangle
import printer.PrinterSectionContent
import runtime.Applier
import runtime.ComposeHelpers
import runtime.Composer
import runtime.ComposerConstants
import runtime.EqualityPolicy
import runtime.PathBuilder
import runtime.ValueState
import screens.ScreenRestart
import screens.TitleContent
import selection.ClickCounter
import selection.DragCallback
import selection.HandleDragObserver
import selection.HandleGestureBlock
import selection.HandleOffsetProvider
import selection.HandleRestart
import selection.MouseSelectionObserver
import selection.OffsetProvider
import selection.SelectionAdjustments
import selection.SelectionDragCallback
import selection.TextFieldSelectionManager
import shared.Helpers
import sheet.PresetRowContent
import sheet.PresetSheetContent
import sheet.SheetTarget
import app.state.AppState
import textdirection.ResolvedDirection
import textfield.DragObserver
import textfield.TextMath
import textlayout.TextParagraph
import textlayout.TextRanges
import textlayout.TextStyle
import ui.Alignments
import ui.EmptyModifier
import ui.ModifierMaterializer
import ui.ModifierNode
import unit.ConstraintValues
import unit.Density
import unit.TextUnitTypes
import unit.TextUnits
import vector.ImageVector
import vector.ImageVectorBuilder
import vector.VectorDefaults

/**
 * Tag value read by reflection from Trace.TRACE_TAG_APP on the first reflective call in
 * isTraceTagEnabled; it stays 0 until then and is the argument passed to the cached isTagEnabled
 * method.
 */
@JvmField
var isTraceTagEnabledTraceTagApp: Long = 0L

/**
 * Cached reflective handle for Trace.isTagEnabled(long). While it is null, isTraceTagEnabled first
 * tries Trace.isEnabled directly; once it is set, every later call goes straight through
 * reflection.
 */
@JvmField
var isTraceTagEnabledMethod: Method? = null

/**
 * Icon caches start null; each getter shown here (air, layers, public) fills its own field on the
 * first call and returns that same instance afterwards.
 */
@JvmField
var airIconCache: ImageVector? = null

@JvmField
var extraIconCache: ImageVector? = null

@JvmField
var spareIconCache: ImageVector? = null

@JvmField
var otherIconCache: ImageVector? = null

@JvmField
var layersIconCache: ImageVector? = null

@JvmField
var publicIconCache: ImageVector? = null

@JvmField
var shareIconCache: ImageVector? = null

/**
 * Runs one touch drag from a down event that has already been received: it waits for the first
 * pointer to pass slop, checks the distance, then drags and reports to the observer. After onStart
 * the observer sees exactly one of onStop or onCancel, and the early returns call nothing at all.
 * A cancellation at any point, even before onStart, still produces onCancel.
 */
suspend fun awaitTouchDrag(scope: PointerScope, observer: DragObserver, down: PointerEvent) {
    try {
        val downChange = down.changes.first() as PointerChange
        // Only the first change of the down event is followed; a null slop result ends the gesture
        // without notifying the observer.
        val slopChange = Gestures.awaitPointerSlop(downChange.id, scope) as PointerChange? ?: return
        val position = slopChange.position
        val config = scope.viewConfiguration()
        val mouseSlop = Gestures.mouseSlopFactor
        // Changes whose type matches 2 get the touch slop multiplied by Gestures.mouseSlopFactor;
        // every other type uses the plain touch slop from the view configuration.
        val slop = if (PointerChecks.typeIs(downChange.type, 2)) config.touchSlop() * mouseSlop else config.touchSlop()
        // Continues only when the slop position is strictly closer than slop to the down position;
        // with a slop of 8, for example, a movement of exactly 8 returns without any observer
        // call.
        if (!(OffsetMath.distance(OffsetMath.minus(downChange.position, position)) < slop)) {
            return
        }
        // The observer starts at the position where slop was detected, not at the original down
        // position.
        observer.onStart(position)
        // The drag follows the pointer id of the slop change; the Boolean result decides between
        // the stop path and the cancel path below.
        val dragged = Gestures.drag(scope, slopChange.id, DragCallback(observer, 0))
        if (dragged) {
            // Consumes every position change left in the last event so that other pointer handlers
            // on the same pass do not also act on the final movement.
            val changes = scope.node.currentEvent.changes
            val size = changes.size
            for (index in 0 until size) {
                val change = changes[index] as PointerChange
                if (PointerChecks.positionChanged(change)) {
                    change.consume()
                }
            }
            observer.onStop()
            return
        }
        observer.onCancel()
    } catch (e: CancellationException) {
        observer.onCancel()
        throw e
    }
}

/**
 * Writes "custom" into the filament selection id and replaces the shared slice config with the
 * given profile; the printer and preset ids keep their values.
 */
fun selectCustomSecondPreset(profile: Profile) {
    AppState.selectedFilamentId.value = "custom"
    AppState.sliceConfig.value = profile
}

/**
 * Sets the printer selection id to "custom" and replaces sliceConfig with the profile; the
 * filament and preset ids are left untouched.
 */
fun selectCustomFirstPreset(profile: Profile) {
    AppState.selectedPrinterId.value = "custom"
    AppState.sliceConfig.value = profile
}

/**
 * Sets selectedPresetId to "custom" and replaces sliceConfig; the printer and filament ids keep
 * their values.
 */
fun selectCustomThirdPreset(profile: Profile) {
    AppState.selectedPresetId.value = "custom"
    AppState.sliceConfig.value = profile
}

// number of bits needed to store a size of up to max
public inline fun sizeBucket(max: Int): Int {
    // The thresholds are exclusive and are checked in ascending order: 1000 gives 13, 20000 gives
    // 15, 40000 gives 16 and 100000 gives 18. Anything from 262143 upward gives 255, which no
    // partner bucket can offset, so createConstraints rejects it.
    return when {
        max < 8191 -> 13
        max < 32767 -> 15
        max < 65535 -> 16
        max < 262143 -> 18
        else -> 255
    }
}

/**
 * The packed size holds the width in the high 32 bits and the height in the low 32; each is
 * clamped into its range and repacked. For example, a 500 x 20 size against widths 0..300 and
 * heights 50..100 becomes 300 x 50. Constraints built by constraintsOf have min ≤ max, so coerceIn
 * never sees an empty range.
 */
fun constrainSize(constraints: Long, size: Long): Long {
    return Helpers.intSize(
        (size shr 32).toInt().coerceIn(ConstraintValues.minWidth(constraints), ConstraintValues.maxWidth(constraints)),
        (size and 0xffffffffL).toInt().coerceIn(ConstraintValues.minHeight(constraints), ConstraintValues.maxHeight(constraints))
    )
}

/**
 * Clamps each bound of other into the matching range of constraints. Clamping keeps the order, so
 * other's min ≤ max still holds afterwards: widths 50..400 inside 100..300 become 100..300, and
 * 120..150 stays 120..150.
 */
fun constrainConstraints(constraints: Long, other: Long): Long {
    return constraintsOf(
        ConstraintValues.minWidth(other).coerceIn(ConstraintValues.minWidth(constraints), ConstraintValues.maxWidth(constraints)),
        ConstraintValues.maxWidth(other).coerceIn(ConstraintValues.minWidth(constraints), ConstraintValues.maxWidth(constraints)),
        ConstraintValues.minHeight(other).coerceIn(ConstraintValues.minHeight(constraints), ConstraintValues.maxHeight(constraints)),
        ConstraintValues.maxHeight(other).coerceIn(ConstraintValues.minHeight(constraints), ConstraintValues.maxHeight(constraints))
    )
}

/**
 * Single-dimension form of constrainSize for a height; for example, 10 against heights 20..80
 * gives 20.
 */
fun constrainHeight(constraints: Long, height: Int): Int {
    return height.coerceIn(ConstraintValues.minHeight(constraints), ConstraintValues.maxHeight(constraints))
}

/**
 * Width counterpart; a width above maxWidth comes back as maxWidth, and one below minWidth as
 * minWidth.
 */
fun constrainWidth(constraints: Long, width: Int): Int {
    return width.coerceIn(ConstraintValues.minWidth(constraints), ConstraintValues.maxWidth(constraints))
}

// packs the four bounds into one long; the two low bits tell how the bits are split between width and height
fun createConstraints(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
    // An unbounded maximum needs no storage bits, so the bucket is chosen from the minimum
    // instead; heights 0..Int.MAX_VALUE therefore take 13 bits.
    val heightValue = if (maxHeight == Int.MAX_VALUE) minHeight else maxHeight
    val heightBits = sizeBucket(heightValue)
    val widthValue = if (maxWidth == Int.MAX_VALUE) minWidth else maxWidth
    val widthBits = sizeBucket(widthValue)
    // Both dimensions share 31 bits. A width of 40000 (16 bits) with a height of 70000 (18 bits)
    // needs 34 and throws, while 40000 with a height of 20000 (15 bits) fits exactly.
    if (heightBits + widthBits > 31) {
        throw IllegalArgumentException(
            "Can't represent a width of " + widthValue + " and height of " + heightValue + " in Constraints"
        )
    }
    // Maxima are stored plus one so that 0 can mean unbounded. A maxWidth of 100 is stored as 101,
    // while Int.MAX_VALUE + 1 overflows to a negative number; its sign mask (x shr 31) is all
    // ones, so and-ing with the inverse of that mask yields 0.
    val maxWidthPlusOne = maxWidth + 1
    val storedMaxWidth = maxWidthPlusOne and (maxWidthPlusOne shr 31).inv()
    val maxHeightPlusOne = maxHeight + 1
    val storedMaxHeight = maxHeightPlusOne and (maxHeightPlusOne shr 31).inv()
    // Maps the width bucket to a two-bit code kept in bits 0-1: 13 gives 0, 15 gives 1, 16 gives 2
    // and 18 gives 3. Bucket 255 never reaches this point because it always fails the 31-bit
    // check.
    var focus = 0
    if (widthBits != 13) {
        if (widthBits != 18) {
            if (widthBits != 15) {
                if (widthBits == 16) {
                    focus = 2
                }
            } else {
                focus = 1
            }
        } else {
            focus = 3
        }
    }
    // Extra bits the width field takes beyond 13: code 0 gives 0, code 1 gives 2, code 2 gives 3
    // and code 3 gives 5, matching width fields of 13, 15, 16 and 18 bits.
    val heightShift = ((focus and 2) shr 1) * 3 + ((focus and 1) shl 1)
    // Layout from low to high: the code in bits 0-1, minWidth from bit 2, minHeight from bit 15
    // plus the shift, the stored maxWidth from bit 33, and the stored maxHeight from bit 46 plus
    // the shift. With code 1, minWidth fills bits 2-16 and minHeight starts at bit 17. The fields
    // are or-ed without masking, so each value must already fit its width.
    return (storedMaxWidth.toLong() shl 33) or (focus.toLong() or (minWidth.toLong() shl 2)) or
        (minHeight.toLong() shl (heightShift + 15)) or (storedMaxHeight.toLong() shl (heightShift + 46))
}

public inline fun equalSizes(a: Int, b: Int): Boolean = a == b

public inline fun equalInts(a: Int, b: Int): Boolean = a == b

// fast cube root approximation refined by two Newton steps
public inline fun cubeRoot(x: Float): Float {
    var y = Float.fromBits(((x.toRawBits().toLong() and 0x1ffffffffL) / 3).toInt() + 709952852)
    // Each step is y − (y − x / y²) / 3, the Newton update for y³ = x; for x = 27 a guess of 3
    // stays at 3, because x / y² then equals y.
    y -= 0.33333334f * (y - x / (y * y))
    y -= 0.33333334f * (y - x / (y * y))
    return y
}

/**
 * Builds the constraints used to lay out a text paragraph. The width becomes unbounded when soft
 * wrap is off and overflow is not 2, or when the incoming width is unbounded; otherwise it is the
 * incoming maximum. The height is then capped so that the pair still packs into one Long.
 */
fun finalTextConstraints(constraints: Long, softWrap: Boolean, overflow: Int, maxIntrinsicWidth: Float): Long {
    var maxWidth = if (!softWrap && !LayoutUtils.overflowEquals(overflow, 2) || !ConstraintValues.hasBoundedWidth(constraints)) {
        Int.MAX_VALUE
    } else {
        ConstraintValues.maxWidth(constraints)
    }
    // A fixed width (min equal to max) is kept. Otherwise, with min 0, max 300 and an intrinsic
    // width of 120.4 the result is 121, and with an unbounded max and an intrinsic width of 500 it
    // is 500.
    if (ConstraintValues.minWidth(constraints) != maxWidth) {
        maxWidth = TextMath.ceilToInt(maxIntrinsicWidth).coerceIn(ConstraintValues.minWidth(constraints), maxWidth)
    }
    val maxHeight = ConstraintValues.maxHeight(constraints)
    val minWidth = Math.min(0, 262142)
    // The result's minimum width is 0 and its maximum is capped at 262142, the largest width whose
    // bucket still leaves 13 bits for the height; an unbounded width stays unbounded.
    val width = if (maxWidth == Int.MAX_VALUE) Int.MAX_VALUE else Math.min(maxWidth, 262142)
    // The height limit follows the width actually stored: width 300 allows 262142 and width 40000
    // allows 32766; for an unbounded width the 0 minimum decides, which allows 262142.
    val heightLimit = maxSizeFor(if (width == Int.MAX_VALUE) minWidth else width)
    // A bounded height is lowered to that limit; an unbounded height stays unbounded, since
    // createConstraints then sizes it by its 0 minimum.
    val limitedHeight = if (maxHeight != Int.MAX_VALUE) Math.min(heightLimit, maxHeight) else Int.MAX_VALUE
    // The minimum height is always 0, because the limit is never negative.
    return constraintsOf(minWidth, width, Math.min(heightLimit, 0), limitedHeight)
}

private val FLOAT_FORMAT = arrayOf("%.2f", "%.1f", "%.0f")

/**
 * Chooses the number of decimals from the slider step: a step of 1 or more gives none, 0.1 up to 1
 * gives one, and smaller steps give two. For example, value 2.5 with step 0.5 gives "2.5", and 0.2
 * with step 0.05 gives "0.20". String.format uses the default locale, so the separator may be a
 * comma.
 */
fun formatDecimal(value: Float, step: Float): String {
    val formatIndex = when {
        step >= 1.0f -> 2
        step >= 0.1f -> 1
        else -> 0
    }
    return FLOAT_FORMAT[formatIndex].format(value)
}

/**
 * Lookup rule for a context made of one element: the element itself when its key is the requested
 * one, otherwise null.
 */
fun getElement(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext.Element? {
    return if (element.key != key) null else element
}

/**
 * Builds the 24 x 24 air icon once and keeps it in airIconCache; later calls return the same
 * object. Three subpaths, each opened with moveTo and ended with close, are added as a single path
 * filled in solid black.
 */
fun getAirIcon(): ImageVector {
    val cached = airIconCache
    if (cached != null) {
        return cached
    }
    val builder = ImageVectorBuilder("Filled.Air", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
    val defaultFillType = VectorDefaults.fillType
    val fill = SolidBrush(Colors.black)
    val path = PathBuilder(1)
    path.moveTo(14.5f, 17.0f)
    path.curveToRelative(0.0f, 1.65f, -1.35f, 3.0f, -3.0f, 3.0f)
    // A reflective curve mirrors the previous curve's second control point to get its first one,
    // so only the second control point and the end point are given.
    path.reflectiveCurveToRelative(-3.0f, -1.35f, -3.0f, -3.0f)
    path.horizontalLineToRelative(2.0f)
    path.curveToRelative(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f)
    path.reflectiveCurveToRelative(1.0f, -0.45f, 1.0f, -1.0f)
    path.reflectiveCurveToRelative(-0.45f, -1.0f, -1.0f, -1.0f)
    path.horizontalLineTo(2.0f)
    path.verticalLineToRelative(-2.0f)
    path.horizontalLineToRelative(9.5f)
    path.curveTo(13.15f, 14.0f, 14.5f, 15.35f, 14.5f, 17.0f)
    path.close()
    path.moveTo(19.0f, 6.5f)
    path.curveTo(19.0f, 4.57f, 17.43f, 3.0f, 15.5f, 3.0f)
    path.reflectiveCurveTo(12.0f, 4.57f, 12.0f, 6.5f)
    path.horizontalLineToRelative(2.0f)
    path.curveTo(14.0f, 5.67f, 14.67f, 5.0f, 15.5f, 5.0f)
    path.reflectiveCurveTo(17.0f, 5.67f, 17.0f, 6.5f)
    path.reflectiveCurveTo(16.33f, 8.0f, 15.5f, 8.0f)
    path.horizontalLineTo(2.0f)
    path.verticalLineToRelative(2.0f)
    path.horizontalLineToRelative(13.5f)
    path.curveTo(17.43f, 10.0f, 19.0f, 8.43f, 19.0f, 6.5f)
    path.close()
    path.moveTo(18.5f, 11.0f)
    path.horizontalLineTo(2.0f)
    path.verticalLineToRelative(2.0f)
    path.horizontalLineToRelative(16.5f)
    path.curveToRelative(0.83f, 0.0f, 1.5f, 0.67f, 1.5f, 1.5f)
    path.reflectiveCurveTo(19.33f, 16.0f, 18.5f, 16.0f)
    path.verticalLineToRelative(2.0f)
    path.curveToRelative(1.93f, 0.0f, 3.5f, -1.57f, 3.5f, -3.5f)
    path.reflectiveCurveTo(20.43f, 11.0f, 18.5f, 11.0f)
    path.close()
    ImageVectorBuilder.addPath(builder, path.nodes, fill)
    val icon = builder.build()
    airIconCache = icon
    return icon
}

/**
 * Bit 1 is set for a weight at or above FontWeight.boldThreshold and bit 2 when the style equals
 * 1; a heavy italic face gives 3 and a regular upright face gives 0.
 */
fun fontSynthesisFlags(weight: FontWeight, style: Int): Int {
    val threshold = FontWeight.boldThreshold
    val isHeavy = weight.weight.compareTo(threshold.weight) >= 0
    val isItalic = FontStyles.isEqual(style, 1)
    var flags = 0
    if (isItalic && isHeavy) {
        flags = 3
    } else if (isHeavy) {
        flags = 1
    } else if (isItalic) {
        flags = 2
    }
    return flags
}

/**
 * Same caching as getAirIcon, using layersIconCache; the two closed subpaths are drawn with
 * straight lines only.
 */
fun getLayersIcon(): ImageVector {
    val cached = layersIconCache
    if (cached != null) {
        return cached
    }
    val builder = ImageVectorBuilder("Filled.Layers", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
    val defaultFillType = VectorDefaults.fillType
    val fill = SolidBrush(Colors.black)
    val path = PathBuilder(1)
    path.moveTo(11.99f, 18.54f)
    path.lineToRelative(-7.37f, -5.73f)
    path.lineTo(3.0f, 14.07f)
    path.lineToRelative(9.0f, 7.0f)
    path.lineToRelative(9.0f, -7.0f)
    path.lineToRelative(-1.63f, -1.27f)
    path.lineToRelative(-7.38f, 5.74f)
    path.close()
    path.moveTo(12.0f, 16.0f)
    path.lineToRelative(7.36f, -5.73f)
    path.lineTo(21.0f, 9.0f)
    path.lineToRelative(-9.0f, -7.0f)
    path.lineToRelative(-9.0f, 7.0f)
    path.lineToRelative(1.63f, 1.27f)
    path.lineTo(12.0f, 16.0f)
    path.close()
    ImageVectorBuilder.addPath(builder, path.nodes, fill)
    val icon = builder.build()
    layersIconCache = icon
    return icon
}

/**
 * Same caching, using publicIconCache; three closed subpaths form one filled path.
 */
fun getPublicIcon(): ImageVector {
    val cached = publicIconCache
    if (cached != null) {
        return cached
    }
    val builder = ImageVectorBuilder("Filled.Public", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
    val defaultFillType = VectorDefaults.fillType
    val fill = SolidBrush(Colors.black)
    val path = PathBuilder(1)
    path.moveTo(12.0f, 2.0f)
    path.curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
    path.reflectiveCurveToRelative(4.48f, 10.0f, 10.0f, 10.0f)
    path.reflectiveCurveToRelative(10.0f, -4.48f, 10.0f, -10.0f)
    path.reflectiveCurveTo(17.52f, 2.0f, 12.0f, 2.0f)
    path.close()
    path.moveTo(11.0f, 19.93f)
    path.curveToRelative(-3.95f, -0.49f, -7.0f, -3.85f, -7.0f, -7.93f)
    path.curveToRelative(0.0f, -0.62f, 0.08f, -1.21f, 0.21f, -1.79f)
    path.lineTo(9.0f, 15.0f)
    path.verticalLineToRelative(1.0f)
    path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
    path.verticalLineToRelative(1.93f)
    path.close()
    path.moveTo(17.9f, 17.39f)
    path.curveToRelative(-0.26f, -0.81f, -1.0f, -1.39f, -1.9f, -1.39f)
    path.horizontalLineToRelative(-1.0f)
    path.verticalLineToRelative(-3.0f)
    path.curveToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f)
    path.lineTo(8.0f, 12.0f)
    path.verticalLineToRelative(-2.0f)
    path.horizontalLineToRelative(2.0f)
    path.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f)
    path.lineTo(11.0f, 7.0f)
    path.horizontalLineToRelative(2.0f)
    path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
    path.verticalLineToRelative(-0.41f)
    path.curveToRelative(2.93f, 1.19f, 5.0f, 4.06f, 5.0f, 7.41f)
    path.curveToRelative(0.0f, 2.08f, -0.8f, 3.97f, -2.1f, 5.39f)
    path.close()
    ImageVectorBuilder.addPath(builder, path.nodes, fill)
    val icon = builder.build()
    publicIconCache = icon
    return icon
}

/**
 * Reports whether app tracing is active. While no reflective method is cached, Trace.isEnabled is
 * tried first; if it is missing at run time (NoSuchMethodError or NoClassDefFoundError), the code
 * falls through to reflection, which looks up TRACE_TAG_APP and isTagEnabled once and reuses them.
 */
fun isTraceTagEnabled(): Boolean {
    try {
        if (isTraceTagEnabledMethod == null) {
            return Trace.isEnabled()
        }
    } catch (_: NoSuchMethodError) {
    } catch (_: NoClassDefFoundError) {
    }
    // A failure before the method is stored leaves it null, so the next call starts again from
    // Trace.isEnabled.
    return try {
        if (isTraceTagEnabledMethod == null) {
            isTraceTagEnabledTraceTagApp = Trace::class.java.getField("TRACE_TAG_APP").getLong(null)
            isTraceTagEnabledMethod = Trace::class.java.getMethod("isTagEnabled", Long::class.javaPrimitiveType)
        }
        isTraceTagEnabledMethod!!.invoke(null, isTraceTagEnabledTraceTagApp) as Boolean
    } catch (e: Exception) {
        // An exception thrown inside isTagEnabled is unwrapped: a runtime exception is rethrown as
        // it is, and any other cause is wrapped in a new RuntimeException.
        if (e is InvocationTargetException) {
            val cause = e.cause
            if (cause is RuntimeException) {
                throw cause
            }
            throw RuntimeException(cause)
        }
        // Lookup or access failures are logged at verbose level and reported as tracing being off.
        Log.v("Trace", "Unable to call isTagEnabled via reflection", e)
        false
    }
}

/**
 * True only when every change in the event has type 2; an event without changes also returns true,
 * since the loop finds nothing to reject.
 */
fun isMouseOnly(event: PointerEvent): Boolean {
    val changes = event.changes
    val size = changes.size
    for (index in 0 until size) {
        if (!PointerChecks.typeIs((changes[index] as PointerChange).type, 2)) {
            return false
        }
    }
    return true
}

/**
 * The seven values are the java.lang.Character punctuation categories: dash (20), start (21), end
 * (22), connector (23), other (24), initial quote (29) and final quote (30). Letters, digits,
 * spaces and symbols all return false.
 */
public inline fun isWordBreakChar(codePoint: Int): Boolean {
    val type = Character.getType(codePoint)
    return type == 23 || type == 20 || type == 22 || type == 30 || type == 29 || type == 24 || type == 21
}

/**
 * A null manager state or missing layout coordinates give false. The handle position is tested
 * against the visible bounds with all four edges inclusive, so a handle lying exactly on the right
 * edge still counts as inside.
 */
fun isHandleInBounds(manager: TextFieldSelectionManager, isStartHandle: Boolean): Boolean {
    val state = manager.state ?: return false
    val coordinates = state.layoutCoordinates() ?: return false
    val bounds = LayoutUtils.visibleBounds(coordinates)
    val position = manager.handlePosition(isStartHandle)
    val x = OffsetMath.x(position)
    if (bounds.left <= x && x <= bounds.right) {
        val y = OffsetMath.y(position)
        if (bounds.top <= y && y <= bounds.bottom) {
            return true
        }
    }
    return false
}

/**
 * Settings section for the theme. The changed argument carries what the caller already knows per
 * parameter: bits 1-3 belong to app, and when they are zero the composer compares app by instance,
 * storing 4 for changed or 2 for unchanged. The body is skipped only when app reads as unchanged,
 * bit 0 is clear and the composer is skipping.
 */
fun AppearanceSection(app: MobileSlicerApp, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1220068141)
    val dirty = if ((changed and 6) == 0) (if (composer.changedInstance(app)) 4 else 2) or changed else changed
    if ((dirty and 3) == 2 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        val themeState = ComposeHelpers.collectAsState(app.themeSettings.themeFlow as StateFlow<Any?>, composer)
        SettingsSection(
            "Appearance", "Control the app theme and accent colors independently from slicer settings.",
            ComposableLambdas.create(1857846296, ComposableBlocks(app, 3, themeState), composer), composer, 438
        )
    }
    // When endRestartGroup returns a scope, the stored block lets the runtime rerun just this
    // function later with the original changed flags.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = RestartBlocks(changed, 3, app)
    }
}

/**
 * Picks the implementation by ordinal: 0 (SYNCHRONIZED) builds SynchronizedLazy, 1 (PUBLICATION)
 * builds SafePublicationLazy and 2 (NONE) builds UnsafeLazy. The last two are created empty and
 * then given the initializer, with the shared Uninitialized marker as their current value.
 */
fun <T> lazyWithMode(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> {
    val ordinal = mode.ordinal
    val lazy: Lazy<T>
    if (ordinal != 0) {
        val uninitialized = Uninitialized.value
        if (ordinal != 1) {
            if (ordinal != 2) {
                // Unreachable for the three constants of LazyThreadSafetyMode; it keeps the branch
                // exhaustive.
                throw NoWhenBranchMatchedException()
            }
            val unsafe = UnsafeLazy<T>()
            lazy = unsafe
            unsafe.initializer = initializer
            unsafe.currentValue = uninitialized
        } else {
            val publication = SafePublicationLazy<T>()
            lazy = publication
            publication.initializer = initializer
            publication.currentValue = uninitialized
        }
    } else {
        lazy = SynchronizedLazy(initializer)
    }
    return lazy
}

/**
 * Card with a title, an icon and a list of options, one of which is selected. Each of the six
 * parameters owns a three-bit slot starting at bits 1, 4, 7, 10, 13 and 16; a slot the caller left
 * at zero is filled by comparing the argument with the last composition.
 */
fun OptionCard(
    title: String,
    icon: ImageVector,
    options: List<*>,
    selected: Any?,
    onSelect: (Any?) -> Unit,
    label: (Any?) -> String,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(290415602)
    var dirty = if ((changed and 6) == 0) (if (composer.changed(title)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(icon)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(options)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        // For selected, bit 12 (0x1000) of changed switches the comparison from equality to
        // instance identity.
        val selectedChanged = if ((changed and 0x1000) == 0) composer.changed(selected) else composer.changedInstance(selected)
        dirty = dirty or (if (selectedChanged) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changedInstance(onSelect)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composer.changedInstance(label)) 131072 else 65536)
    }
    // 0x12493 picks bit 0 and the low bit of each slot. The value 0x12492 means every slot reads
    // unchanged and bit 0 is clear, which is the only case in which the card can be skipped.
    if ((dirty and 0x12493) == 74898 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        // Color and shape are read from composition locals, so a change in either recomposes the
        // card even when the arguments are identical.
        val cardColor = (composer.consume(ColorSchemeLocals.localColorScheme) as ColorScheme).cardColor
        Cards.card(
            null, (composer.consume(ShapeLocals.localShapes) as Shapes).medium, cardColor, 0L, 0.0f, 0.0f, null,
            ComposableLambdas.create(-1201504051, OptionCardContent(icon, title, options, selected, label, onSelect), composer),
            composer, 12582912, 121
        )
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = OptionCardRestart(title, icon, options, selected, onSelect, label, changed)
    }
}

/**
 * Gives the same result as lazyWithMode with the SYNCHRONIZED mode.
 */
fun <T> synchronizedLazy(initializer: () -> T): Lazy<T> {
    return SynchronizedLazy(initializer)
}

/**
 * Single entry point for new packed constraints. The checks run in order: width ordering, height
 * ordering, then non-negative minimums, each reported through Preconditions.throwIllegalArgument;
 * for example, (10, 5, 0, 0) fails on the width check first. Values that pass can still be
 * rejected by createConstraints when they do not fit in 31 bits.
 */
fun constraintsOf(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
    if (maxWidth < minWidth) {
        Preconditions.throwIllegalArgument("maxWidth(" + maxWidth + ") must be >= than minWidth(" + minWidth + ")")
    }
    if (maxHeight < minHeight) {
        Preconditions.throwIllegalArgument("maxHeight(" + maxHeight + ") must be >= than minHeight(" + minHeight + ")")
    }
    if (!(minWidth >= 0 && minHeight >= 0)) {
        Preconditions.throwIllegalArgument("minWidth(" + minWidth + ") and minHeight(" + minHeight + ") must be >= 0")
    }
    return createConstraints(minWidth, maxWidth, minHeight, maxHeight)
}

/**
 * Linear interpolation: progress 0 gives start, 1 gives stop, and values outside 0..1 extrapolate.
 * For example, lerp(10, 20, 0.25) gives 12.5.
 */
public inline fun lerp(start: Float, stop: Float, progress: Float): Float =
    (1 - progress) * start + progress * stop

/**
 * Both minimums are always 0. Mask bit 2 makes the width unbounded and mask bit 8 the height,
 * ignoring the passed maximum: mask 2 with maxHeight 100 gives widths 0..Int.MAX_VALUE and heights
 * 0..100.
 */
fun constraintsWithDefaults(maxWidth: Int, maxHeight: Int, mask: Int): Long {
    return constraintsOf(
        0, if ((mask and 2) != 0) Int.MAX_VALUE else maxWidth,
        0, if ((mask and 8) != 0) Int.MAX_VALUE else maxHeight
    )
}

/**
 * Rounds the scaled difference half up through Math.round on a double: lerpInt(0.5, 0, 5) gives 3
 * and lerpInt(0.5, 0, -5) gives -2.
 */
public inline fun lerpInt(fraction: Float, start: Int, stop: Int): Int =
    start + Math.round((stop - start).toDouble() * fraction).toInt()

/**
 * Filament section: the three parameters fill slots at bits 1, 4 and 7, and skipping requires all
 * three to read unchanged. The presets list is cast to List<Any> without checking its elements,
 * because generic casts are unchecked at run time.
 */
fun FilamentSection(profile: Profile, presets: List<*>, selectedId: String, composer: Composer, changed: Int) {
    composer.startRestartGroup(1608090473)
    var dirty = if ((changed and 6) == 0) (if (composer.changed(profile)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(presets)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(selectedId)) 256 else 128)
    }
    if ((dirty and 0x93) == 146 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        SettingsSection(
            "Filament", "Temperature and material properties affect print time, strength, and flow.",
            ComposableLambdas.create(-701400338, SettingsSectionContent(0, presets as List<Any>, selectedId, profile), composer), composer, 438
        )
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = PresetSectionRestart(profile, presets, selectedId, changed, 1)
    }
}

/**
 * Removing a key from a one-element context gives the empty context when the key matches, and
 * otherwise the element unchanged.
 */
fun minusKeyOf(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext {
    return if (element.key == key) EmptyCoroutineContext else element
}

/**
 * Info card using the scheme's info color and the medium shape; icon, title and text are compared
 * by equality, whereas lists and lambdas elsewhere are compared by instance.
 */
fun InfoCard(icon: ImageVector, title: String, text: String, composer: Composer, changed: Int) {
    composer.startRestartGroup(-917764533)
    var dirty = if ((changed and 6) == 0) (if (composer.changed(icon)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(title)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(text)) 256 else 128)
    }
    if ((dirty and 0x93) == 146 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        val infoColor = (composer.consume(ColorSchemeLocals.localColorScheme) as ColorScheme).infoCardColor
        Cards.card(
            null, (composer.consume(ShapeLocals.localShapes) as Shapes).medium, infoColor, 0L, 0.0f, 0.0f, null,
            ComposableLambdas.create(-286555184, InfoCardContent(icon, title, text, 1), composer),
            composer, 12582912, 121
        )
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = TripleRestart(icon, title, text, changed, 7)
    }
}

/**
 * Grows or shrinks all four bounds by the given amounts. Minimums are floored at 0; a finite
 * maximum is shifted and floored at 0, while an unbounded one stays unbounded. For widths 100..200
 * and a horizontal offset of -150, the result is 0..50. Both bounds move by the same amount before
 * flooring, so min ≤ max still holds for constraintsOf.
 */
fun offsetConstraints(horizontal: Int, vertical: Int, constraints: Long): Long {
    var minWidth = ConstraintValues.minWidth(constraints) + horizontal
    if (minWidth < 0) {
        minWidth = 0
    }
    var maxWidth = ConstraintValues.maxWidth(constraints)
    if (maxWidth != Int.MAX_VALUE) {
        maxWidth += horizontal
        if (maxWidth < 0) {
            maxWidth = 0
        }
    }
    var minHeight = ConstraintValues.minHeight(constraints) + vertical
    if (minHeight < 0) {
        minHeight = 0
    }
    var maxHeight = ConstraintValues.maxHeight(constraints)
    if (maxHeight != Int.MAX_VALUE) {
        val shifted = maxHeight + vertical
        maxHeight = if (shifted >= 0) shifted else 0
    }
    return constraintsOf(minWidth, maxWidth, minHeight, maxHeight)
}

/**
 * The first slot always compares the constant "Machine details", so only details can mark the card
 * as changed. The 0x13 mask against 0x12 covers both slots and bit 0.
 */
fun MachineDetailsCard(details: List<*>, composer: Composer, changed: Int) {
    composer.startRestartGroup(354255707)
    var dirty = if ((changed and 6) == 0) (if (composer.changed("Machine details")) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(details)) 32 else 16)
    }
    if ((dirty and 0x13) == 18 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        val cardColor = (composer.consume(ColorSchemeLocals.localColorScheme) as ColorScheme).cardColor
        Cards.card(
            null, (composer.consume(ShapeLocals.localShapes) as Shapes).medium, cardColor, 0L, 0.0f, 0.0f, null,
            ComposableLambdas.create(1768386998, DetailContent(details), composer), composer, 12582912, 121
        )
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = RestartBlocks(changed, 2, details)
    }
}

/**
 * Mask bit 1 zeroes the horizontal offset and bit 2 the vertical one. The argument order differs
 * from offsetConstraints, which takes constraints last.
 */
fun offsetConstraintsWithDefaults(constraints: Long, horizontal: Int, vertical: Int, mask: Int): Long {
    return offsetConstraints(if ((mask and 1) != 0) 0 else horizontal, if ((mask and 2) != 0) 0 else vertical, constraints)
}

/**
 * Packs a into the high 32 bits and b into the low 32. Masking b stops sign extension from filling
 * the high half: packIntPair(1, -1) is 0x1FFFFFFFF, not -1.
 */
public inline fun packIntPair(a: Int, b: Int): Long {
    return (b.toLong() and 0xffffffffL) or (a.toLong() shl 32)
}

/**
 * Combines one element with a context. An empty context returns the element as it is; otherwise
 * each element of the context is added onto it in turn, so an entry with the same key as element
 * replaces it.
 */
fun plusContext(element: CoroutineContext.Element, context: CoroutineContext): CoroutineContext {
    return if (context !== EmptyCoroutineContext) {
        context.fold(element as CoroutineContext) { accumulated, next -> accumulated + next }
    } else {
        element
    }
}

/**
 * Labelled slider row with a value that can be tapped to open an edit dialog. Bit 8 of defaults
 * asks for a default step of one hundredth of the range, and bit 16 (0x10) for a default unit of
 * "mm". A range of 0..50 therefore gets a step of 0.5, which formatDecimal shows with one decimal.
 */
fun SliderSetting(
    label: String,
    value: Float,
    range: FloatBounds,
    step: Float,
    unit: String?,
    onValueChange: (Float) -> Unit,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    var stepValue = step
    composer.startRestartGroup(-2068675381)
    var dirty = if ((changed and 6) == 0) (if (composer.changed(label)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(value)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(range)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        // A defaulted step is never compared: its slot is marked unchanged (1024), so it cannot
        // force a recomposition.
        dirty = dirty or (if ((defaults and 8) == 0 && composer.changed(stepValue)) 2048 else 1024)
    }
    val unitDefault = defaults and 0x10
    var unitValue: String?
    if (unitDefault != 0) {
        // With the unit defaulted, both bits of its slot are set (0x6000), which passes the skip
        // test's check on bit 13 without any comparison.
        dirty = dirty or 0x6000
        unitValue = unit
    } else if ((changed and 0x6000) == 0) {
        unitValue = unit
        dirty = dirty or (if (composer.changed(unit)) 16384 else 8192)
    } else {
        unitValue = unit
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composer.changedInstance(onValueChange)) 131072 else 65536)
    }
    if ((dirty and 0x12493) == 74898 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        // Defaults are computed inside their own group. When bit 0 of changed is set and the
        // composer reports the defaults as still valid, the default computation is skipped and the
        // passed step and unit are used as they are. In both branches the step slot's bits are
        // cleared when the step was defaulted.
        composer.startDefaults()
        if ((changed and 1) != 0 && !composer.isDefaultsInvalid()) {
            composer.skipToGroupEnd()
            if ((defaults and 8) != 0) {
                dirty = dirty and 0x1c00.inv()
            }
        } else {
            if ((defaults and 8) != 0) {
                stepValue = (range.end - range.start) / 100.0f
                dirty = dirty and 0x1c00.inv()
            }
            if (unitDefault != 0) {
                unitValue = "mm"
            }
        }
        composer.endDefaults()
        // Whether the edit dialog is open is kept in remembered state, created once at this
        // position and starting as false.
        composer.startReplaceGroup(-426825370)
        var dialogRemembered = composer.rememberedValue()
        val empty = ComposerConstants.empty
        val policy = EqualityPolicy.structural
        if (dialogRemembered === empty) {
            dialogRemembered = ComposeHelpers.mutableStateOf(false, policy)
            composer.updateRememberedValue(dialogRemembered)
        }
        val showDialog = dialogRemembered as ValueState
        composer.endGroup(false)
        composer.startReplaceGroup(-426823544)
        // The edit text is recreated only when the value slot says changed (32); other
        // recompositions keep the text state that already exists. For example, value 0.2 with step
        // 0.1 starts the text as "0.2".
        val valueDirty = dirty and 0x70
        var textRemembered = composer.rememberedValue()
        if (valueDirty == 32 || textRemembered === empty) {
            textRemembered = ComposeHelpers.mutableStateOf(formatDecimal(value, stepValue), policy)
            composer.updateRememberedValue(textRemembered)
        }
        val textState = textRemembered as ValueState
        composer.endGroup(false)
        val startArrangement = Arrangements.start
        val spacing = SpacedArrangement(8)
        val modifier = EmptyModifier.instance
        // A Column node is emitted by hand: the node is created when inserting and reused
        // otherwise, and then its measure policy, local map, compound key hash and modifier are
        // updated, in that order.
        val columnPolicy = ColumnPolicies.columnMeasurePolicy(spacing, Alignments.start, composer, 6)
        val columnHash = composer.compoundKeyHash
        val columnLocals = composer.currentLocalMap()
        val columnModifier = ModifierMaterializer.materialize(composer, modifier)
        val constructor = NodeSetters.constructor
        // An applier that is not an Applier is reported through ComposeHelpers.invalidApplier
        // before any node is emitted; the same check guards the row below.
        val hasApplier = composer.applier is Applier
        if (!hasApplier) {
            ComposeHelpers.invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = NodeSetters.setMeasurePolicy
        ComposeHelpers.updateNode(composer, setMeasurePolicy, columnPolicy)
        val setLocalMap = NodeSetters.setLocalMap
        ComposeHelpers.updateNode(composer, setLocalMap, columnLocals)
        val setCompositeKeyHash = NodeSetters.setCompositeKeyHash
        // The key hash is written only on insertion or when the remembered value differs, so an
        // unchanged node gets no update.
        if (composer.inserting || composer.rememberedValue() != columnHash) {
            CompositeKeys.apply(columnHash, composer, columnHash, setCompositeKeyHash)
        }
        val setModifier = NodeSetters.setModifier
        ComposeHelpers.updateNode(composer, setModifier, columnModifier)
        val verticalAlignment = Alignments.centerVertically
        // Inner Row with its children centred vertically: the label on the left and the value
        // button on the right.
        val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, verticalAlignment, composer, 48)
        val rowHash = composer.compoundKeyHash
        val rowLocals = composer.currentLocalMap()
        val rowModifier = ModifierMaterializer.materialize(composer, modifier)
        if (!hasApplier) {
            ComposeHelpers.invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        ComposeHelpers.updateNode(composer, setMeasurePolicy, rowPolicy)
        ComposeHelpers.updateNode(composer, setLocalMap, rowLocals)
        if (composer.inserting || composer.rememberedValue() != rowHash) {
            CompositeKeys.apply(rowHash, composer, rowHash, setCompositeKeyHash)
        }
        ComposeHelpers.updateNode(composer, setModifier, rowModifier)
        // The weighted modifier gives the label all the width the button leaves free; the label's
        // own slot bits (0xe) are passed through so the text can skip as well.
        Texts.text(
            label, RowModifiers.weighted(), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            (composer.consume(TypographyLocals.localTypography) as Typography).labelStyle, composer, dirty and 0xe, 0, 65532
        )
        composer.startReplaceGroup(436972336)
        val textOrValueChanged = composer.changed(textState) or (valueDirty == 32)
        // Folds the step slot: a known change (2048) becomes 1024 and a known non-change (1024)
        // becomes 2048, so only a slot with bit 12 set exceeds 2048 and triggers a real comparison
        // of stepValue.
        val stepDirty = (dirty and 0x1c00) xor 0xc00
        // The click handler is rebuilt when the text state object differs, when the value changed,
        // or when the step changed, whether found by comparison or flagged by the caller.
        val clickChanged = textOrValueChanged or (stepDirty > 2048 && composer.changed(stepValue) || (dirty and 0xc00) == 2048)
        var clickRemembered = composer.rememberedValue()
        if (clickChanged || clickRemembered === empty) {
            clickRemembered = ValueClickHandler(value, stepValue, textState, showDialog)
            composer.updateRememberedValue(clickRemembered)
        }
        val onClick = clickRemembered as () -> Unit
        composer.endGroup(false)
        ButtonsAndDialogs.textButton(
            onClick, null, false, null, null, null, null, null, null,
            ComposableLambdas.create(-389064812, FormattedValueLabel(value, stepValue, unitValue ?: ""), composer), composer, 805306368, 510
        )
        composer.endGroup(true)
        composer.startReplaceGroup(1331704225)
        // The slider handler depends on the range slot (256 means changed), on the step and on the
        // onValueChange slot (131072 means changed), but not on the value.
        val stepChanged = (stepDirty > 2048 && composer.changed(stepValue)) || (dirty and 0xc00) == 2048
        val sliderChanged = ((dirty and 0x380) == 256) or stepChanged or ((0x70000 and dirty) == 131072)
        var changeRemembered = composer.rememberedValue()
        if (sliderChanged || changeRemembered === empty) {
            changeRemembered = SliderChangeHandler(stepValue, range, onValueChange)
            composer.updateRememberedValue(changeRemembered)
        }
        val onSliderChange = changeRemembered as (Float) -> Unit
        composer.endGroup(false)
        // Forwards change bits: the value's slot (bits 4-6) moves down to bits 1-3 and the range's
        // slot (bits 7-9) moves up to bits 13-15, which are the slots of the slider's first and
        // fifth parameters.
        Sliders.slider(
            value, onSliderChange, null, false, range, 0, null, null, null, composer,
            ((dirty shr 3) and 0xe) or (0xe000 and (dirty shl 6)), 492
        )
        composer.endGroup(true)
        // The dialog is composed only while showDialog is true; its dismiss handler is remembered
        // once and then reused.
        if (showDialog.value as Boolean) {
            composer.startReplaceGroup(-426792870)
            var dismissRemembered = composer.rememberedValue()
            if (dismissRemembered === empty) {
                dismissRemembered = StateSetters(7, showDialog)
                composer.updateRememberedValue(dismissRemembered)
            }
            val onDismiss = dismissRemembered as () -> Unit
            composer.endGroup(false)
            ButtonsAndDialogs.alertDialog(
                onDismiss,
                ComposableLambdas.create(862578136, ConfirmActions(textState, onValueChange, range, showDialog, 2), composer),
                null,
                ComposableLambdas.create(1389972186, DismissActions(2, showDialog), composer),
                null,
                ComposableLambdas.create(1917366236, TitleContent(label, 5), composer),
                ComposableLambdas.create(-2113904035, DetailContent(textState, 5, unitValue), composer),
                null, 0L, 0L, 0L, 0L, 0.0f, null, composer, 1772598, 0
            )
        }
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The restart block captures the resolved step and unit together with the original changed
        // and defaults flags.
        scope.block = SliderSettingRestart(label, value, range, stepValue, unitValue, onValueChange, changed, defaults)
    }
}

/**
 * Sets the positions from start until endExclusive to null. An empty or reversed range does
 * nothing, and out-of-bounds indices throw ArrayIndexOutOfBoundsException.
 */
public inline fun fillNulls(
    array: Array<Any?>,
    start: Int,
    endExclusive: Int,
) {
    for (i in start until endExclusive) array[i] = null
}

/**
 * Bit 0x20 of mask replaces spanStyles with an empty list. The fourth list handed to
 * ParagraphLayoutInfo is always empty, and the paragraph is built with false as its third
 * argument.
 */
fun createParagraph(
    text: String,
    style: TextStyle,
    constraints: Long,
    density: Density,
    fontResolver: FontResolver,
    spanStyles: List<*>,
    maxLines: Int,
    mask: Int,
): TextParagraph {
    val empty = emptyList<Any?>()
    val styles = if ((mask and 0x20) != 0) empty else spanStyles
    return TextParagraph(ParagraphLayoutInfo(text, style, styles, empty, fontResolver, density), maxLines, false, constraints)
}

/**
 * Converts a text unit to pixels relative to fontSize. For type 4294967296L, a font scale of at
 * most 1.05 returns density.toPx directly; above that, the unit's value is divided by fontSize
 * expressed through density.toSp and multiplied back by fontSize, so 16 against a toSp value of 20
 * gives 0.8 × fontSize. For type 8589934592L the value is a plain multiplier: 1.5 with a fontSize
 * of 20 gives 30. Any other type gives NaN.
 */
fun resolveTextUnitPx(textUnit: Long, fontSize: Float, density: Density): Float {
    val type = TextUnits.type(textUnit)
    val factor: Float
    if (TextUnitTypes.isEqual(type, 4294967296L)) {
        if (!(density.fontScale() > 1.05)) {
            return density.toPx(textUnit)
        }
        val fontSizeSp = density.toSp(fontSize)
        factor = TextUnits.value(textUnit) / TextUnits.value(fontSizeSp)
    } else {
        if (!TextUnitTypes.isEqual(type, 8589934592L)) {
            return Float.NaN
        }
        factor = TextUnits.value(textUnit)
    }
    return factor * fontSize
}

/**
 * Printer section, which resolves the selected preset before building its content. The first
 * preset whose id equals selectedId is used, and no match gives null. Each element examined is
 * cast to the preset type, so an element of another type throws ClassCastException.
 */
fun PrinterSection(profile: Profile, presets: List<*>, selectedId: String, composer: Composer, changed: Int) {
    composer.startRestartGroup(-909469119)
    var dirty = if ((changed and 6) == 0) (if (composer.changed(profile)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(presets)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(selectedId)) 256 else 128)
    }
    if ((dirty and 0x93) != 146 || !composer.isSkipping()) {
        val selectedPreset = presets.firstOrNull { (it as Preset).id == selectedId } as Preset?
        SettingsSection(
            "Printer", "Configure printer geometry and hardware limits before slicing.",
            ComposableLambdas.create(1786977820, PrinterSectionContent(presets, selectedId, selectedPreset, profile, 3), composer),
            composer, 438
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = PresetSectionRestart(profile, presets, selectedId, changed, 0)
    }
}

// rounds both coordinates and packs them into one long
public inline fun roundPoint(offset: Long): Long {
    // Math.round rounds halves toward positive infinity, so (1.5, -2.5) becomes (2, -2). The y
    // value is masked so that its sign bits do not reach the x half.
    val roundedX = Math.round(OffsetMath.x(offset))
    return (Math.round(OffsetMath.y(offset)).toLong() and 0xffffffffL) or (roundedX.toLong() shl 32)
}

/**
 * Process section. It follows the same skip rule as FilamentSection but passes 1 as the first
 * content argument and uses restart tag 2.
 */
fun ProcessSection(profile: Profile, presets: List<*>, selectedId: String, composer: Composer, changed: Int) {
    composer.startRestartGroup(1141123084)
    var dirty = if ((changed and 6) == 0) (if (composer.changed(profile)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(presets)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(selectedId)) 256 else 128)
    }
    if ((dirty and 0x93) == 146 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        SettingsSection(
            "Process", "Use presets as a base, then tune quality, strength, speed, and support behavior.",
            ComposableLambdas.create(-457397273, SettingsSectionContent(1, presets as List<Any>, selectedId, profile), composer), composer, 438
        )
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = PresetSectionRestart(profile, presets, selectedId, changed, 2)
    }
}

/**
 * A color equal to 16L adds no span. Otherwise the span is exclusive at both ends, so text
 * inserted right at start or end does not take the color.
 */
public inline fun setForegroundColorSpan(spannable: Spannable, color: Long, start: Int, end: Int) {
    if (color != 16L) spannable.setSpan(
        ForegroundColorSpan(ColorConversions.toArgb(color)),
        start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

/**
 * Card with five slots; the 0x2493 mask against 0x2492 requires all five to read unchanged. Inside
 * the content lambda, options is cast to ArrayList<String>, and that cast does not check the
 * elements.
 */
fun ChoiceCard(
    title: String,
    description: String,
    options: ArrayList<*>,
    selected: String,
    onSelect: (String) -> Unit,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(1384327529)
    var dirty = if ((changed and 6) == 0) (if (composer.changed(title)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(description)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(options)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changed(selected)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changedInstance(onSelect)) 16384 else 8192)
    }
    if ((dirty and 0x2493) == 9362 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        val cardColor = (composer.consume(ColorSchemeLocals.localColorScheme) as ColorScheme).cardColor
        Cards.card(
            null, (composer.consume(ShapeLocals.localShapes) as Shapes).medium, cardColor, 0L, 0.0f, 0.0f, null,
            ComposableLambdas.create(-1891308604, { LabeledFieldsContent(title, description, options as ArrayList<String>, selected, onSelect) }, composer),
            composer, 12582912, 121
        )
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = ChoiceCardRestart(title, description, options, selected, onSelect, changed)
    }
}

/**
 * For type 4294967296L the size becomes an absolute span in pixels, rounded to the nearest pixel
 * (the false flag means the size is not in dip). For type 8589934592L the value becomes a relative
 * multiplier, so 1.25 makes the text 25% larger. Other types leave the text unchanged.
 */
fun setFontSizeSpan(spannable: Spannable, size: Long, density: Density, start: Int, end: Int) {
    val type = TextUnits.type(size)
    if (TextUnitTypes.isEqual(type, 4294967296L)) {
        spannable.setSpan(AbsoluteSizeSpan(density.toPx(size).roundToInt(), false), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    } else if (TextUnitTypes.isEqual(type, 8589934592L)) {
        spannable.setSpan(RelativeSizeSpan(TextUnits.value(size)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

/**
 * Bottom sheet for choosing presets. It collects the slice config and the store's three preset
 * lists, each an empty list until its flow emits, and keeps a remembered show-all flag that starts
 * false. The visible list is cached and recomputed only when the first list or the flag changes.
 */
fun PresetSheet(app: MobileSlicerApp, target: SheetTarget?, onDismiss: () -> Unit, composer: Composer, changed: Int) {
    composer.startRestartGroup(-765810845)
    var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(app)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(target)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(onDismiss)) 256 else 128)
    }
    if ((dirty and 0x93) == 146 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        val sheetState = BottomSheets.rememberSheetState(6, 2, composer, true)
        val profileState = ComposeHelpers.collectAsState(AppState.sliceConfig, composer)
        val firstFlow = app.presetStore().firstPresets()
        val empty = emptyList<Any?>()
        val firstPresets = ComposeHelpers.collectAsStateWithInitial(firstFlow, empty, null, composer, 48, 2)
        val secondPresets = ComposeHelpers.collectAsStateWithInitial(app.presetStore().secondPresets(), empty, null, composer, 48, 2)
        val thirdPresets = ComposeHelpers.collectAsStateWithInitial(app.presetStore().thirdPresets(), empty, null, composer, 48, 2)
        composer.startReplaceGroup(-262292482)
        var showAllRemembered = composer.rememberedValue()
        val emptyMarker = ComposerConstants.empty
        if (showAllRemembered === emptyMarker) {
            showAllRemembered = ComposeHelpers.mutableStateOf(false, EqualityPolicy.structural)
            composer.updateRememberedValue(showAllRemembered)
        }
        val showAll = showAllRemembered as ValueState
        composer.endGroup(false)
        val firstList = firstPresets.value as List<*>
        val showAllValue = showAll.value as Boolean
        composer.startReplaceGroup(-262290324)
        val listChanged = composer.changed(firstList) or composer.changed(showAllValue)
        var visibleRemembered = composer.rememberedValue()
        if (listChanged || visibleRemembered === emptyMarker) {
            // With show-all on, the first list is used as it is; otherwise it is filtered below.
            if (showAll.value as Boolean) {
                visibleRemembered = firstPresets.value as List<*>
            } else {
                val all = firstPresets.value as List<*>
                val result = ArrayList<Any?>()
                for (item in all) {
                    val preset = item as Preset
                    // hides presets that only duplicate a built-in one
                    if (!PrinterProfiles.supportedModels.contains(preset.id) &&
                        PrinterProfiles.printerProfiles.any { (it as Preset).id == preset.id }
                    ) {
                        // For example, an id in supportedModels is kept, an id found only in
                        // printerProfiles is dropped, and an id found in neither is kept.
                        continue
                    }
                    result.add(item)
                }
                visibleRemembered = result
            }
            composer.updateRememberedValue(visibleRemembered)
        }
        val visiblePresets = visibleRemembered as List<*>
        composer.endGroup(false)
        // The onDismiss slot (bits 7-9) moves to bits 1-3, the slot of the sheet's first
        // parameter.
        BottomSheets.modalBottomSheet(
            onDismiss, null, sheetState, 0.0f, null,
            (composer.consume(ColorSchemeLocals.localColorScheme) as ColorScheme).sectionColor, 0L, 0.0f, 0L, null, null, null,
            ComposableLambdas.create(
                508331328,
                PresetSheetContent(target, visiblePresets, profileState, onDismiss, secondPresets, thirdPresets, firstPresets, showAll),
                composer
            ),
            composer, (dirty shr 6) and 0xe, 384, 4058
        )
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = TripleRestart(app, target, onDismiss, changed, 8)
    }
}

/**
 * Adjusts a range for text that has been deleted. Without overlap, a range after the deletion
 * shifts left by the deletion's length and a range before it is untouched: [5,10) minus [2,4)
 * gives [3,8), while [5,10) minus [10,12) stays as it is, since touching ends do not overlap.
 */
fun updateRangeAfterDelete(range: Long, deleted: Long): Long {
    var start = TextRanges.start(range)
    var end = TextRanges.end(range)
    // Half-open overlap test: each range starts before the other one ends.
    if (TextRanges.start(deleted) < TextRanges.end(range) && TextRanges.start(range) < TextRanges.end(deleted)) {
        // When the deletion covers the whole range, the range collapses to the deletion start.
        if (TextRanges.start(deleted) <= TextRanges.start(range) && TextRanges.end(range) <= TextRanges.end(deleted)) {
            start = TextRanges.start(deleted)
            end = start
        } else if (TextRanges.start(range) <= TextRanges.start(deleted) && TextRanges.end(deleted) <= TextRanges.end(range)) {
            // When the deletion lies inside the range, only the end moves: [2,10) minus [4,6)
            // gives [2,8).
            end -= TextRanges.length(deleted)
        } else {
            // Partial overlap. When the deletion begins after the range start, the tail is cut:
            // [5,10) minus [7,12) gives [5,7). Otherwise the head is cut and the rest shifts:
            // [5,10) minus [3,7) gives [3,6).
            val deletedStart = TextRanges.start(deleted)
            if (start >= TextRanges.end(deleted) || deletedStart > start) {
                end = TextRanges.start(deleted)
            } else {
                start = TextRanges.start(deleted)
                end -= TextRanges.length(deleted)
            }
        }
    } else if (end > TextRanges.start(deleted)) {
        start -= TextRanges.length(deleted)
        end -= TextRanges.length(deleted)
    }
    return Helpers.textRange(start, end)
}

/**
 * Selectable preset row. Selected rows use the scheme's selected color and other rows its section
 * color; each color read sits in a replace group with its own key.
 */
fun PresetOption(title: String, subtitle: String, selected: Boolean, onClick: () -> Unit, composer: Composer, changed: Int) {
    composer.startRestartGroup(-213219896)
    var dirty = if ((changed and 6) == 0) (if (composer.changed(title)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(subtitle)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(selected)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(onClick)) 2048 else 1024)
    }
    // Four slots: the 0x493 mask must give 0x492 for the row to skip.
    if ((dirty and 0x493) == 1170 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        val color: Long
        if (selected) {
            composer.startReplaceGroup(1565802780)
            color = (composer.consume(ColorSchemeLocals.localColorScheme) as ColorScheme).selectedColor
        } else {
            composer.startReplaceGroup(1565804307)
            color = (composer.consume(ColorSchemeLocals.localColorScheme) as ColorScheme).sectionColor
        }
        composer.endGroup(false)
        // The onClick slot (bits 10-12) is shifted down to bits 1-3 for the card's first
        // parameter, and 0x30 fills the second slot, which holds the constant fill-width modifier.
        Cards.clickableCard(
            onClick, FillModifiers.fillWidth, false, null, color, 0L, 0.0f, 0.0f, null, null,
            ComposableLambdas.create(-574486947, PresetRowContent(title, subtitle, selected), composer),
            composer, ((dirty shr 9) and 0xe) or 0x30, 1004
        )
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = ToggleRowRestart(title, subtitle, selected, onClick, changed, 2)
    }
}

/**
 * Text card with the large shape, unlike the medium shape of the option and info cards; title,
 * subtitle and text are compared by equality.
 */
fun TextSectionCard(title: String, subtitle: String, text: String, composer: Composer, changed: Int) {
    composer.startRestartGroup(1342137479)
    var dirty = if ((changed and 6) == 0) (if (composer.changed(title)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(subtitle)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(text)) 256 else 128)
    }
    if ((dirty and 0x93) == 146 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        val cardColor = (composer.consume(ColorSchemeLocals.localColorScheme) as ColorScheme).cardColor
        Cards.card(
            null, (composer.consume(ShapeLocals.localShapes) as Shapes).large, cardColor, 0L, 2.0f, 0.0f, null,
            ComposableLambdas.create(392667746, SectionCardContent(title, subtitle, text, 1), composer),
            composer, 12607488, 105
        )
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = TripleRestart(title, subtitle, text, changed, 5)
    }
}

/**
 * Shared frame for every section here: the title, the description and the caller's content inside
 * a card with the section color and the large shape. Callers in this file pass 438, which sets
 * both bits of all three slots, so no comparison runs and the skip test (0x93 mask giving 0x92)
 * passes whenever the composer is skipping.
 */
fun SettingsSection(title: String, description: String, content: ComposableLambda, composer: Composer, changed: Int) {
    composer.startRestartGroup(1814925137)
    var dirty = if ((changed and 6) == 0) (if (composer.changed(title)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(description)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(content)) 256 else 128)
    }
    if ((dirty and 0x93) == 146 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        val sectionColor = (composer.consume(ColorSchemeLocals.localColorScheme) as ColorScheme).sectionColor
        Cards.card(
            null, (composer.consume(ShapeLocals.localShapes) as Shapes).large, sectionColor, 0L, 2.0f, 0.0f, null,
            ComposableLambdas.create(-557009108, SectionCardContent(content, title, description, 2), composer),
            composer, 12607488, 105
        )
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = TripleRestart(title, description, content, changed, 6)
    }
}

/**
 * Settings screen. It collects the slice config, the three selected ids and the three preset
 * lists, remembers the chosen tab (starting at SettingsTab.Printer) and hands all of them to the
 * scaffold content; the top bar receives onBack.
 */
fun SettingsScreen(app: MobileSlicerApp, onBack: () -> Unit, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1796614033)
    var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(app)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(onBack)) 32 else 16)
    }
    if ((dirty and 0x13) == 18 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        val profileState = ComposeHelpers.collectAsState(AppState.sliceConfig, composer)
        val firstIdState = ComposeHelpers.collectAsState(AppState.selectedPrinterId, composer)
        val secondIdState = ComposeHelpers.collectAsState(AppState.selectedFilamentId, composer)
        val thirdIdState = ComposeHelpers.collectAsState(AppState.selectedPresetId, composer)
        val firstFlow = app.presetStore().firstPresets()
        val empty = emptyList<Any?>()
        val firstPresets = ComposeHelpers.collectAsStateWithInitial(firstFlow, empty, null, composer, 48, 2)
        val secondPresets = ComposeHelpers.collectAsStateWithInitial(app.presetStore().secondPresets(), empty, null, composer, 48, 2)
        val thirdPresets = ComposeHelpers.collectAsStateWithInitial(app.presetStore().thirdPresets(), empty, null, composer, 48, 2)
        composer.startReplaceGroup(-1889393471)
        var tabRemembered = composer.rememberedValue()
        if (tabRemembered === ComposerConstants.empty) {
            tabRemembered = ComposeHelpers.mutableStateOf(SettingsTab.Printer, EqualityPolicy.structural)
            composer.updateRememberedValue(tabRemembered)
        }
        val tabState = tabRemembered as ValueState
        composer.endGroup(false)
        val background = (composer.consume(ColorSchemeLocals.localColorScheme) as ColorScheme).backgroundColor
        Scaffolds.scaffold(
            null, ComposableLambdas.create(-359001037, TopBarContent(onBack, 5), composer), null, null, null, 0, background, 0L, null,
            ComposableLambdas.create(
                704111166,
                SettingsScreenContent(firstPresets, firstIdState, secondPresets, secondIdState, thirdPresets, thirdIdState, profileState, app, tabState),
                composer
            ),
            composer, 805306416, 445
        )
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = ScreenRestart(app, onBack, changed, 1)
    }
}

/**
 * Toggle card with four slots; it is skipped only when all four read unchanged (the 0x493 mask
 * giving 0x492).
 */
fun SwitchCard(title: String, description: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1177584895)
    var dirty = if ((changed and 6) == 0) (if (composer.changed(title)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(description)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(checked)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(onCheckedChange)) 2048 else 1024)
    }
    if ((dirty and 0x493) == 1170 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        val cardColor = (composer.consume(ColorSchemeLocals.localColorScheme) as ColorScheme).cardColor
        Cards.card(
            null, (composer.consume(ShapeLocals.localShapes) as Shapes).medium, cardColor, 0L, 0.0f, 0.0f, null,
            ComposableLambdas.create(-405092260, { ToggleRowContent(checked, onCheckedChange, title, description) }, composer),
            composer, 12582912, 121
        )
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = ToggleRowRestart(title, description, checked, onCheckedChange, changed, 0)
    }
}

/**
 * Selection handle with drag support. The drag observer and the offset provider are remembered and
 * rebuilt when the isStartHandle slot says changed (4) or the manager differs; the pointer-input
 * block is rebuilt when the observer instance changes.
 */
fun SelectionHandle(
    isStartHandle: Boolean,
    direction: ResolvedDirection,
    manager: TextFieldSelectionManager,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(-1344558920)
    var dirty = if ((changed and 6) == 0) (if (composer.changed(isStartHandle)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(direction)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(manager)) 256 else 128)
    }
    if ((dirty and 0x93) == 146 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        val startDirty = dirty and 0xe
        val observerChanged = (startDirty == 4) or composer.changed(manager)
        var observerRemembered = composer.rememberedValue()
        val empty = ComposerConstants.empty
        if (observerChanged || observerRemembered === empty) {
            observerRemembered = HandleDragObserver(manager, isStartHandle)
            composer.updateRememberedValue(observerRemembered)
        }
        val dragObserver = observerRemembered as DragObserver
        val providerChanged = composer.changedInstance(manager) or (startDirty == 4)
        var providerRemembered = composer.rememberedValue()
        if (providerChanged || providerRemembered === empty) {
            providerRemembered = HandleOffsetProvider(manager, isStartHandle)
            composer.updateRememberedValue(providerRemembered)
        }
        val offsetProvider = providerRemembered as OffsetProvider
        // The collapsed flag is read from the manager's current selection on every composition.
        val collapsed = TextRanges.collapsed(manager.textValue().selection)
        val modifier = EmptyModifier.instance
        val dragObserverChanged = composer.changedInstance(dragObserver)
        var blockRemembered = composer.rememberedValue()
        if (dragObserverChanged || blockRemembered === empty) {
            blockRemembered = HandleGestureBlock(dragObserver, null)
            composer.updateRememberedValue(blockRemembered)
        }
        // Shifting dirty left by 3 moves the isStartHandle and direction slots to bits 4-9, which
        // 0x3f0 keeps; these are the slots of selectionHandle's second and third parameters.
        Helpers.selectionHandle(
            offsetProvider, isStartHandle, direction, collapsed, 0L,
            PointerInputs.pointerInput(modifier, dragObserver, blockRemembered as (Any?, Any?) -> Any?),
            composer, (dirty shl 3) and 0x3f0
        )
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = HandleRestart(isStartHandle, direction, manager, changed)
    }
}

// waits until every pointer of the event has been lifted
suspend fun awaitAllUp(scope: PointerScope): PointerEvent {
    // Reads only the Main pass. An event with no changes counts as all up, since no change can
    // fail the check. There is no timeout: the loop ends only on such an event or through
    // cancellation.
    var event = scope.awaitPointerEvent(PointerPass.Main)
    while (true) {
        val changes = event.changes
        val size = changes.size
        var allUp = true
        var index = 0
        while (index < size) {
            if (!PointerChecks.changedToUp(changes[index] as PointerChange)) {
                allUp = false
                break
            }
            index++
        }
        if (allUp) {
            return event
        }
        event = scope.awaitPointerEvent(PointerPass.Main)
    }
}

/**
 * Hit test in root coordinates. The node and its outer coordinator's tail must both be attached.
 * The rectangle starts at localToRoot(0L) and extends by the measured size, with the width in the
 * high 32 bits and the height in the low 32. Edges are inclusive: a top-left of (10, 20) with a
 * size of 100 x 50 accepts x from 10 to 110 and y from 20 to 70.
 */
fun containsPosition(node: DelegatableNode, position: Long): Boolean {
    val attached = (node as ModifierNode).node.isAttached
    if (attached) {
        val coordinator = LayoutNodes.requireLayoutNode(node).nodes.outerCoordinator as NodeCoordinator
        if (coordinator.tail().isAttached) {
            val size = coordinator.measuredSize
            val topLeft = coordinator.localToRoot(0L)
            val left = OffsetMath.x(topLeft)
            val top = OffsetMath.y(topLeft)
            val bottom = (size and 0xffffffffL).toInt() + top
            val x = OffsetMath.x(position)
            if (left <= x && x <= (size shr 32).toInt() + left) {
                val y = OffsetMath.y(position)
                if (top <= y && y <= bottom) {
                    return true
                }
            }
        }
    }
    return false
}

/**
 * Largest maximum that fits in the bits left over by a dimension of the given size. A size in the
 * 13-bit bucket leaves 18 bits, and since maxima are stored plus one, the limit is 2^18 − 2 =
 * 262142. The other pairs are 15 with 16 (65534), 16 with 15 (32766) and 18 with 13 (8190). Sizes
 * of 262143 or more throw.
 */
public inline fun maxSizeFor(size: Int): Int {
    return when {
        size < 8191 -> 262142
        size < 32767 -> 65534
        size < 65535 -> 32766
        size < 262143 -> 8190
        else -> {
            throw IllegalArgumentException(
                "Can't represent a size of $size in " +
                        "Constraints"
            )
        }
    }
}

/**
 * Handles a mouse press that may start a selection drag, counting repeated clicks first. A press
 * counts as a repeat when it arrives within the double-tap timeout of the previous one and lies
 * closer than the slop to it; otherwise the count restarts at 1. One click, two clicks, and three
 * or more each select a different selection adjustment.
 */
suspend fun awaitMouseDrag(scope: PointerScope, observer: MouseSelectionObserver, clickCounter: ClickCounter, down: PointerEvent) {
    val previous = clickCounter.lastChange as PointerChange?
    val change = down.changes[0] as PointerChange
    if (previous != null) {
        val elapsed = change.uptime - previous.uptime
        val config = clickCounter.viewConfiguration as ViewConfiguration
        if (elapsed < config.doubleTapTimeout()) {
            val mouseSlop = Gestures.mouseSlopFactor
            // The slop is chosen by the previous change's type, not by the new one.
            val slop = if (PointerChecks.typeIs(previous.type, 2)) config.touchSlop() * mouseSlop else config.touchSlop()
            if (OffsetMath.distance(OffsetMath.minus(previous.position, change.position)) < slop) {
                clickCounter.clicks++
            } else {
                clickCounter.clicks = 1
            }
        } else {
            clickCounter.clicks = 1
        }
    } else {
        clickCounter.clicks = 1
    }
    // Stored so that the next press is measured against this one.
    clickCounter.lastChange = change
    val first = down.changes[0] as PointerChange
    val clicks = clickCounter.clicks
    val adjustment = if (clicks != 1) {
        if (clicks != 2) SelectionAdjustments.forMultiClick else SelectionAdjustments.forDoubleClick
    } else {
        SelectionAdjustments.forSingleClick
    }
    // A false result from onStart ends the gesture before any drag, and onDragDone is not called.
    if (!observer.onStart(first.position, adjustment)) {
        return
    }
    val dragged = Gestures.drag(scope, first.id, SelectionDragCallback(observer, 0, adjustment))
    if (dragged) {
        val changes = scope.node.currentEvent.changes
        val size = changes.size
        for (index in 0 until size) {
            val current = changes[index] as PointerChange
            if (PointerChecks.positionChanged(current)) {
                current.consume()
            }
        }
    }
    // Reached after every started drag, whether or not the drag completed.
    observer.onDragDone()
}

/**
 * Compares array[offset until offset + length] element by element using equals; a list of another
 * size is rejected before any element is read.
 */
public inline fun rangeEqualsList(
    array: Array<Any?>,
    offset: Int,
    length: Int,
    other: List<*>,
): Boolean {
    val othersize = other.size
    if (length != othersize) return false
    for (i in 0 until length) {
        if (array[offset + i] != other[i]) return false
    }
    return true
}

/**
 * Formats like a standard collection string: "[a, b]", or "[]" for a length of 0. The builder is
 * presized to 2 plus 3 per element. An element that is the collection itself prints as "(this
 * Collection)", which avoids endless recursion into its own toString.
 */
public inline fun arrayToString(
    array: Array<Any?>,
    offset: Int,
    length: Int,
    thisCollection: Collection<*>,
): String {
    val sb = StringBuilder(2 + length * 3)
    sb.append("[")
    for (i in 0 until length) {
        if (i > 0) sb.append(", ")
        val element = array[offset + i]
        if (element === thisCollection) sb.append("(this Collection)") else sb.append(element)
    }
    sb.append("]")
    return sb.toString()
}
