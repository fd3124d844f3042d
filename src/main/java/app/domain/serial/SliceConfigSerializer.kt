/*
 * Converts SliceConfig to and from any kotlinx.serialization format through a GeneratedSerializer
 * object. A 33-element descriptor fixes each field's name and index, and childSerializers gives
 * the matching element types. deserialize reads elements into locals and records in two bit masks
 * which ones arrived. The private SliceConfig function at the end turns the masks and read values
 * into an instance, taking absent fields from a default-constructed SliceConfig. serialize writes
 * each field only when the format asks for defaults or the value differs from a fixed literal. The
 * Suppress annotation turns off the visibility errors for the library members the file uses.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.domain.serial

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Annotating the object with this opt-in marker lets it implement GeneratedSerializer and use the
 * descriptor class from the library's internal package. The marker also carries the opt-in
 * requirement on to any code that refers to this object.
 */
@InternalSerializationApi
object SliceConfigSerializer : GeneratedSerializer<SliceConfig> {
  /**
   * Built once in init and shared by every call to deserialize and serialize. Each field's index
   * in this descriptor is the number used in childSerializers, in both methods, in the mask bits
   * and in the helper at the end. Inserting or reordering an element in one of these places alone
   * shifts every later field.
   */
  public override val descriptor: SerialDescriptor

  init {
    // This is the serial name that formats see for the type. Changing it changes how formats that
    // record serial names identify stored data.
    val serialName: String = "com.mobileslicer.domain.SliceConfig"
    // The 33 passed here is the element count and must equal the number of addElement calls below.
    // Passing this lets the descriptor ask childSerializers for the type descriptor of each
    // element.
    val serialDescriptor: PluginGeneratedSerialDescriptor =
        PluginGeneratedSerialDescriptor(serialName, this, 33)
    // The order of the calls assigns indices 0 to 32. The second argument marks each element
    // optional, so input may omit any key without a missing-field error, and deserialize then
    // falls back to the default for that key.
    serialDescriptor.addElement("layerHeight", true)
    serialDescriptor.addElement("firstLayerHeight", true)
    serialDescriptor.addElement("wallCount", true)
    serialDescriptor.addElement("topLayers", true)
    serialDescriptor.addElement("bottomLayers", true)
    serialDescriptor.addElement("infillPercent", true)
    serialDescriptor.addElement("infillPattern", true)
    serialDescriptor.addElement("supportsEnabled", true)
    serialDescriptor.addElement("supportStyle", true)
    serialDescriptor.addElement("supportOverhangDeg", true)
    serialDescriptor.addElement("supportDensityPercent", true)
    serialDescriptor.addElement("supportInterfaceLayers", true)
    serialDescriptor.addElement("brim", true)
    serialDescriptor.addElement("nozzleDiameter", true)
    serialDescriptor.addElement("filamentDiameter", true)
    serialDescriptor.addElement("nozzleTempC", true)
    serialDescriptor.addElement("bedTempC", true)
    serialDescriptor.addElement("printSpeedMmS", true)
    serialDescriptor.addElement("travelSpeedMmS", true)
    serialDescriptor.addElement("retractionMm", true)
    serialDescriptor.addElement("bedSizeX", true)
    serialDescriptor.addElement("bedSizeY", true)
    serialDescriptor.addElement("bedSizeZ", true)
    serialDescriptor.addElement("filamentDensityGPerCm3", true)
    serialDescriptor.addElement("brimLines", true)
    serialDescriptor.addElement("flowRatio", true)
    serialDescriptor.addElement("pressureAdvance", true)
    serialDescriptor.addElement("coolingFanPercent", true)
    serialDescriptor.addElement("chamberTempC", true)
    serialDescriptor.addElement("emitAccelerationCommands", true)
    serialDescriptor.addElement("gcodeThumbnailsEnabled", true)
    serialDescriptor.addElement("gcodeThumbnailSizesCsv", true)
    serialDescriptor.addElement("gcodeThumbnailFormat", true)
    // Assigned only after all 33 elements have been added, so the descriptor is complete when it
    // is stored.
    descriptor = serialDescriptor
  }

  /**
   * Position i must hold the serializer for element i, in the same order as the decode and encode
   * calls. For example, index 6 is the String serializer for infillPattern and index 24 is the Int
   * serializer for brimLines. The strings use non-null serializers, so a decoded string is never
   * null.
   */
  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      Float.serializer(),
      Float.serializer(),
      Int.serializer(),
      Int.serializer(),
      Int.serializer(),
      Float.serializer(),
      String.serializer(),
      Boolean.serializer(),
      String.serializer(),
      Float.serializer(),
      Float.serializer(),
      Int.serializer(),
      Boolean.serializer(),
      Float.serializer(),
      Float.serializer(),
      Float.serializer(),
      Float.serializer(),
      Float.serializer(),
      Float.serializer(),
      Float.serializer(),
      Float.serializer(),
      Float.serializer(),
      Float.serializer(),
      Float.serializer(),
      Int.serializer(),
      Float.serializer(),
      Float.serializer(),
      Int.serializer(),
      Float.serializer(),
      Boolean.serializer(),
      Boolean.serializer(),
      String.serializer(),
      String.serializer(),
  )

  /**
   * Reads one SliceConfig in one of two modes: in descriptor order, or driven by the keys present
   * in the input. It then passes every local and both masks to the private SliceConfig function,
   * which replaces anything not read with its default.
   */
  public override fun deserialize(decoder: Decoder): SliceConfig {
    // Bits of seen0/seen1 mark which elements were present in the input.
    var seen0: Int = 0
    // seen0 holds one flag per element from 0 to 31, with bit i for element i. A single Int has
    // only 32 bits, so element 32 gets bit 0 of seen1.
    var seen1: Int = 0
    val descriptor: SerialDescriptor = this.descriptor
    // Opens the object. The matching endStructure below must be called with the same descriptor
    // once the last element has been read.
    val composite: CompositeDecoder = decoder.beginStructure(descriptor)
    // Declared without values, so each branch below has to assign all 33 locals. Kotlin's
    // definite-assignment rule rejects the code if a field is missed in either branch.
    var layerHeight: Float
    var firstLayerHeight: Float
    var wallCount: Int
    var topLayers: Int
    var bottomLayers: Int
    var infillPercent: Float
    // Nullable only so the key-driven branch can start from null. A value that is actually decoded
    // is a non-null String.
    var infillPattern: String?
    var supportsEnabled: Boolean
    var supportStyle: String?
    var supportOverhangDeg: Float
    var supportDensityPercent: Float
    var supportInterfaceLayers: Int
    var brim: Boolean
    var nozzleDiameter: Float
    var filamentDiameter: Float
    var nozzleTempC: Float
    var bedTempC: Float
    var printSpeedMmS: Float
    var travelSpeedMmS: Float
    var retractionMm: Float
    var bedSizeX: Float
    var bedSizeY: Float
    var bedSizeZ: Float
    var filamentDensityGPerCm3: Float
    var brimLines: Int
    var flowRatio: Float
    var pressureAdvance: Float
    var coolingFanPercent: Int
    var chamberTempC: Float
    var emitAccelerationCommands: Boolean
    var gcodeThumbnailsEnabled: Boolean
    var gcodeThumbnailSizesCsv: String?
    var gcodeThumbnailFormat: String?
    if (composite.decodeSequentially()) {
      // Taken when the decoder reports that every element arrives in descriptor order with none
      // missing. Each of the 33 is then read by its fixed index with no key lookup, so the order
      // of these reads must follow the descriptor exactly.
      layerHeight = composite.decodeFloatElement(descriptor, 0)
      firstLayerHeight = composite.decodeFloatElement(descriptor, 1)
      wallCount = composite.decodeIntElement(descriptor, 2)
      topLayers = composite.decodeIntElement(descriptor, 3)
      bottomLayers = composite.decodeIntElement(descriptor, 4)
      infillPercent = composite.decodeFloatElement(descriptor, 5)
      infillPattern = composite.decodeStringElement(descriptor, 6)
      supportsEnabled = composite.decodeBooleanElement(descriptor, 7)
      supportStyle = composite.decodeStringElement(descriptor, 8)
      supportOverhangDeg = composite.decodeFloatElement(descriptor, 9)
      supportDensityPercent = composite.decodeFloatElement(descriptor, 10)
      supportInterfaceLayers = composite.decodeIntElement(descriptor, 11)
      brim = composite.decodeBooleanElement(descriptor, 12)
      nozzleDiameter = composite.decodeFloatElement(descriptor, 13)
      filamentDiameter = composite.decodeFloatElement(descriptor, 14)
      nozzleTempC = composite.decodeFloatElement(descriptor, 15)
      bedTempC = composite.decodeFloatElement(descriptor, 16)
      printSpeedMmS = composite.decodeFloatElement(descriptor, 17)
      travelSpeedMmS = composite.decodeFloatElement(descriptor, 18)
      retractionMm = composite.decodeFloatElement(descriptor, 19)
      bedSizeX = composite.decodeFloatElement(descriptor, 20)
      bedSizeY = composite.decodeFloatElement(descriptor, 21)
      bedSizeZ = composite.decodeFloatElement(descriptor, 22)
      filamentDensityGPerCm3 = composite.decodeFloatElement(descriptor, 23)
      brimLines = composite.decodeIntElement(descriptor, 24)
      flowRatio = composite.decodeFloatElement(descriptor, 25)
      pressureAdvance = composite.decodeFloatElement(descriptor, 26)
      coolingFanPercent = composite.decodeIntElement(descriptor, 27)
      chamberTempC = composite.decodeFloatElement(descriptor, 28)
      emitAccelerationCommands = composite.decodeBooleanElement(descriptor, 29)
      gcodeThumbnailsEnabled = composite.decodeBooleanElement(descriptor, 30)
      gcodeThumbnailSizesCsv = composite.decodeStringElement(descriptor, 31)
      gcodeThumbnailFormat = composite.decodeStringElement(descriptor, 32)
      // -1 has all 32 bits set, which marks elements 0 to 31 as read.
      seen0 = -1
      // Bit 0 of seen1 marks element 32, gcodeThumbnailFormat, as read, so no default replaces any
      // field in this mode.
      seen1 = 1
    } else {
      // These zeros and nulls are placeholders. An element whose bit stays clear is replaced later
      // by the SliceConfig() default, so these values never reach the result.
      layerHeight = 0.0f
      firstLayerHeight = 0.0f
      wallCount = 0
      topLayers = 0
      bottomLayers = 0
      infillPercent = 0.0f
      infillPattern = null
      supportsEnabled = false
      supportStyle = null
      supportOverhangDeg = 0.0f
      supportDensityPercent = 0.0f
      supportInterfaceLayers = 0
      brim = false
      nozzleDiameter = 0.0f
      filamentDiameter = 0.0f
      nozzleTempC = 0.0f
      bedTempC = 0.0f
      printSpeedMmS = 0.0f
      travelSpeedMmS = 0.0f
      retractionMm = 0.0f
      bedSizeX = 0.0f
      bedSizeY = 0.0f
      bedSizeZ = 0.0f
      filamentDensityGPerCm3 = 0.0f
      brimLines = 0
      flowRatio = 0.0f
      pressureAdvance = 0.0f
      coolingFanPercent = 0
      chamberTempC = 0.0f
      emitAccelerationCommands = false
      gcodeThumbnailsEnabled = false
      gcodeThumbnailSizesCsv = null
      gcodeThumbnailFormat = null
      // The loop continues until the decoder signals the end of the object.
      var reading: Boolean = true
      while (reading) {
        // Returns the index of the next element in whatever order the input holds it, or
        // DECODE_DONE at the end. If the same index comes twice, the later value overwrites the
        // earlier one and its bit is already set. Any index outside 0 to 32 stops decoding with an
        // UnknownFieldException carrying that index.
        val index: Int = composite.decodeElementIndex(descriptor)
        when (index) {
          // Elements never reported keep their placeholder and a clear bit, so their defaults are
          // used.
          CompositeDecoder.DECODE_DONE -> reading = false
          0 -> {
            layerHeight = composite.decodeFloatElement(descriptor, 0)
            // Each case sets bit i for index i, so 0x4 marks element 2 and 0x100000 (1 shl 20)
            // marks element 20. As a trace, the input {"wallCount":4} reaches only case 2. That
            // leaves seen0 = 0x4 and seen1 = 0, so the result has wallCount 4 and every other
            // field from SliceConfig().
            seen0 = seen0 or 1
          }
          1 -> {
            firstLayerHeight = composite.decodeFloatElement(descriptor, 1)
            seen0 = seen0 or 0x2
          }
          2 -> {
            wallCount = composite.decodeIntElement(descriptor, 2)
            seen0 = seen0 or 0x4
          }
          3 -> {
            topLayers = composite.decodeIntElement(descriptor, 3)
            seen0 = seen0 or 0x8
          }
          4 -> {
            bottomLayers = composite.decodeIntElement(descriptor, 4)
            seen0 = seen0 or 0x10
          }
          5 -> {
            infillPercent = composite.decodeFloatElement(descriptor, 5)
            seen0 = seen0 or 0x20
          }
          6 -> {
            infillPattern = composite.decodeStringElement(descriptor, 6)
            seen0 = seen0 or 0x40
          }
          7 -> {
            supportsEnabled = composite.decodeBooleanElement(descriptor, 7)
            seen0 = seen0 or 0x80
          }
          8 -> {
            supportStyle = composite.decodeStringElement(descriptor, 8)
            seen0 = seen0 or 0x100
          }
          9 -> {
            supportOverhangDeg = composite.decodeFloatElement(descriptor, 9)
            seen0 = seen0 or 0x200
          }
          10 -> {
            supportDensityPercent = composite.decodeFloatElement(descriptor, 10)
            seen0 = seen0 or 0x400
          }
          11 -> {
            supportInterfaceLayers = composite.decodeIntElement(descriptor, 11)
            seen0 = seen0 or 0x800
          }
          12 -> {
            brim = composite.decodeBooleanElement(descriptor, 12)
            seen0 = seen0 or 0x1000
          }
          13 -> {
            nozzleDiameter = composite.decodeFloatElement(descriptor, 13)
            seen0 = seen0 or 0x2000
          }
          14 -> {
            filamentDiameter = composite.decodeFloatElement(descriptor, 14)
            seen0 = seen0 or 0x4000
          }
          15 -> {
            nozzleTempC = composite.decodeFloatElement(descriptor, 15)
            seen0 = seen0 or 0x8000
          }
          16 -> {
            bedTempC = composite.decodeFloatElement(descriptor, 16)
            seen0 = seen0 or 0x10000
          }
          17 -> {
            printSpeedMmS = composite.decodeFloatElement(descriptor, 17)
            seen0 = seen0 or 0x20000
          }
          18 -> {
            travelSpeedMmS = composite.decodeFloatElement(descriptor, 18)
            seen0 = seen0 or 0x40000
          }
          19 -> {
            retractionMm = composite.decodeFloatElement(descriptor, 19)
            seen0 = seen0 or 0x80000
          }
          20 -> {
            bedSizeX = composite.decodeFloatElement(descriptor, 20)
            seen0 = seen0 or 0x100000
          }
          21 -> {
            bedSizeY = composite.decodeFloatElement(descriptor, 21)
            seen0 = seen0 or 0x200000
          }
          22 -> {
            bedSizeZ = composite.decodeFloatElement(descriptor, 22)
            seen0 = seen0 or 0x400000
          }
          23 -> {
            filamentDensityGPerCm3 = composite.decodeFloatElement(descriptor, 23)
            seen0 = seen0 or 0x800000
          }
          24 -> {
            brimLines = composite.decodeIntElement(descriptor, 24)
            seen0 = seen0 or 0x1000000
          }
          25 -> {
            flowRatio = composite.decodeFloatElement(descriptor, 25)
            seen0 = seen0 or 0x2000000
          }
          26 -> {
            pressureAdvance = composite.decodeFloatElement(descriptor, 26)
            seen0 = seen0 or 0x4000000
          }
          27 -> {
            coolingFanPercent = composite.decodeIntElement(descriptor, 27)
            seen0 = seen0 or 0x8000000
          }
          28 -> {
            chamberTempC = composite.decodeFloatElement(descriptor, 28)
            seen0 = seen0 or 0x10000000
          }
          29 -> {
            emitAccelerationCommands = composite.decodeBooleanElement(descriptor, 29)
            seen0 = seen0 or 0x20000000
          }
          30 -> {
            gcodeThumbnailsEnabled = composite.decodeBooleanElement(descriptor, 30)
            seen0 = seen0 or 0x40000000
          }
          31 -> {
            gcodeThumbnailSizesCsv = composite.decodeStringElement(descriptor, 31)
            // Int.MIN_VALUE is 0x80000000, the sign bit, which is bit 31 and so element 31. When
            // all 32 low elements have been read, seen0 equals -1, the same value the sequential
            // branch sets.
            seen0 = seen0 or Int.MIN_VALUE
          }
          32 -> {
            gcodeThumbnailFormat = composite.decodeStringElement(descriptor, 32)
            // Element 32 does not fit in seen0, so its flag is bit 0 of the second mask.
            seen1 = seen1 or 0x1
          }
          else -> throw UnknownFieldException(index)
        }
      }
    }
    // Closes the object opened above. It comes after the last element is read and before the
    // result is built.
    composite.endStructure(descriptor)
    // The trailing marker argument only selects this overload through its extra parameters. For
    // each element, the masks decide whether the read value or the default is used.
    return SliceConfig(
      seen0 = seen0,
      seen1 = seen1,
      layerHeight = layerHeight,
      firstLayerHeight = firstLayerHeight,
      wallCount = wallCount,
      topLayers = topLayers,
      bottomLayers = bottomLayers,
      infillPercent = infillPercent,
      infillPattern = infillPattern,
      supportsEnabled = supportsEnabled,
      supportStyle = supportStyle,
      supportOverhangDeg = supportOverhangDeg,
      supportDensityPercent = supportDensityPercent,
      supportInterfaceLayers = supportInterfaceLayers,
      brim = brim,
      nozzleDiameter = nozzleDiameter,
      filamentDiameter = filamentDiameter,
      nozzleTempC = nozzleTempC,
      bedTempC = bedTempC,
      printSpeedMmS = printSpeedMmS,
      travelSpeedMmS = travelSpeedMmS,
      retractionMm = retractionMm,
      bedSizeX = bedSizeX,
      bedSizeY = bedSizeY,
      bedSizeZ = bedSizeZ,
      filamentDensityGPerCm3 = filamentDensityGPerCm3,
      brimLines = brimLines,
      flowRatio = flowRatio,
      pressureAdvance = pressureAdvance,
      coolingFanPercent = coolingFanPercent,
      chamberTempC = chamberTempC,
      emitAccelerationCommands = emitAccelerationCommands,
      gcodeThumbnailsEnabled = gcodeThumbnailsEnabled,
      gcodeThumbnailSizesCsv = gcodeThumbnailSizesCsv,
      gcodeThumbnailFormat = gcodeThumbnailFormat,
      serializationConstructorMarker = null,
    )
  }

  /**
   * Writes the 33 elements in index order. A value equal to the literal it is compared with is
   * skipped, unless the format asks for defaults. An omitted element reads back as the
   * SliceConfig() value, so each literal here has to equal that default for a value to survive a
   * round trip.
   */
  public override fun serialize(encoder: Encoder, `value`: SliceConfig): Unit {
    val descriptor: SerialDescriptor = this.descriptor
    val composite: CompositeEncoder = encoder.beginStructure(descriptor)
    val output: CompositeEncoder = composite
    // shouldEncodeElementDefault lets the format decide whether default values are written. A Json
    // instance configured with encodeDefaults returns true, and then every element is written.
    // Otherwise a layerHeight of 0.2f is skipped and 0.28f is written.
    val encodeDefaultLayerHeight: Boolean = output.shouldEncodeElementDefault(descriptor, 0)
    if (encodeDefaultLayerHeight || !(value.layerHeight == 0.2f)) {
      output.encodeFloatElement(descriptor, 0, value.layerHeight)
    }
    val encodeDefaultFirstLayerHeight: Boolean = output.shouldEncodeElementDefault(descriptor, 1)
    if (encodeDefaultFirstLayerHeight || !(value.firstLayerHeight == 0.24f)) {
      output.encodeFloatElement(descriptor, 1, value.firstLayerHeight)
    }
    val encodeDefaultWallCount: Boolean = output.shouldEncodeElementDefault(descriptor, 2)
    if (encodeDefaultWallCount || !(value.wallCount == 2)) {
      output.encodeIntElement(descriptor, 2, value.wallCount)
    }
    val encodeDefaultTopLayers: Boolean = output.shouldEncodeElementDefault(descriptor, 3)
    if (encodeDefaultTopLayers || !(value.topLayers == 3)) {
      output.encodeIntElement(descriptor, 3, value.topLayers)
    }
    val encodeDefaultBottomLayers: Boolean = output.shouldEncodeElementDefault(descriptor, 4)
    if (encodeDefaultBottomLayers || !(value.bottomLayers == 3)) {
      output.encodeIntElement(descriptor, 4, value.bottomLayers)
    }
    val encodeDefaultInfillPercent: Boolean = output.shouldEncodeElementDefault(descriptor, 5)
    if (encodeDefaultInfillPercent || !(value.infillPercent == 15.0f)) {
      output.encodeFloatElement(descriptor, 5, value.infillPercent)
    }
    val encodeDefaultInfillPattern: Boolean = output.shouldEncodeElementDefault(descriptor, 6)
    // Strings are compared by content, so an infillPattern of "grid" is omitted however the string
    // was built.
    if (encodeDefaultInfillPattern || !(value.infillPattern == "grid")) {
      output.encodeStringElement(descriptor, 6, value.infillPattern)
    }
    val encodeDefaultSupportsEnabled: Boolean = output.shouldEncodeElementDefault(descriptor, 7)
    // For this flag the omitted value is false. true is always written, and false only when
    // defaults are requested. brim follows the same rule.
    if (encodeDefaultSupportsEnabled || value.supportsEnabled) {
      output.encodeBooleanElement(descriptor, 7, value.supportsEnabled)
    }
    val encodeDefaultSupportStyle: Boolean = output.shouldEncodeElementDefault(descriptor, 8)
    if (encodeDefaultSupportStyle || !(value.supportStyle == "tree")) {
      output.encodeStringElement(descriptor, 8, value.supportStyle)
    }
    val encodeDefaultSupportOverhangDeg: Boolean = output.shouldEncodeElementDefault(descriptor, 9)
    if (encodeDefaultSupportOverhangDeg || !(value.supportOverhangDeg == 55.0f)) {
      output.encodeFloatElement(descriptor, 9, value.supportOverhangDeg)
    }
    val encodeDefaultSupportDensityPercent: Boolean = output.shouldEncodeElementDefault(descriptor, 10)
    if (encodeDefaultSupportDensityPercent || !(value.supportDensityPercent == 15.0f)) {
      output.encodeFloatElement(descriptor, 10, value.supportDensityPercent)
    }
    val encodeDefaultSupportInterfaceLayers: Boolean = output.shouldEncodeElementDefault(descriptor, 11)
    if (encodeDefaultSupportInterfaceLayers || !(value.supportInterfaceLayers == 2)) {
      output.encodeIntElement(descriptor, 11, value.supportInterfaceLayers)
    }
    val encodeDefaultBrim: Boolean = output.shouldEncodeElementDefault(descriptor, 12)
    if (encodeDefaultBrim || value.brim) {
      output.encodeBooleanElement(descriptor, 12, value.brim)
    }
    val encodeDefaultNozzleDiameter: Boolean = output.shouldEncodeElementDefault(descriptor, 13)
    if (encodeDefaultNozzleDiameter || !(value.nozzleDiameter == 0.4f)) {
      output.encodeFloatElement(descriptor, 13, value.nozzleDiameter)
    }
    val encodeDefaultFilamentDiameter: Boolean = output.shouldEncodeElementDefault(descriptor, 14)
    if (encodeDefaultFilamentDiameter || !(value.filamentDiameter == 1.75f)) {
      output.encodeFloatElement(descriptor, 14, value.filamentDiameter)
    }
    val encodeDefaultNozzleTempC: Boolean = output.shouldEncodeElementDefault(descriptor, 15)
    if (encodeDefaultNozzleTempC || !(value.nozzleTempC == 210.0f)) {
      output.encodeFloatElement(descriptor, 15, value.nozzleTempC)
    }
    val encodeDefaultBedTempC: Boolean = output.shouldEncodeElementDefault(descriptor, 16)
    if (encodeDefaultBedTempC || !(value.bedTempC == 60.0f)) {
      output.encodeFloatElement(descriptor, 16, value.bedTempC)
    }
    val encodeDefaultPrintSpeedMmS: Boolean = output.shouldEncodeElementDefault(descriptor, 17)
    if (encodeDefaultPrintSpeedMmS || !(value.printSpeedMmS == 50.0f)) {
      output.encodeFloatElement(descriptor, 17, value.printSpeedMmS)
    }
    val encodeDefaultTravelSpeedMmS: Boolean = output.shouldEncodeElementDefault(descriptor, 18)
    if (encodeDefaultTravelSpeedMmS || !(value.travelSpeedMmS == 120.0f)) {
      output.encodeFloatElement(descriptor, 18, value.travelSpeedMmS)
    }
    val encodeDefaultRetractionMm: Boolean = output.shouldEncodeElementDefault(descriptor, 19)
    if (encodeDefaultRetractionMm || !(value.retractionMm == 1.0f)) {
      output.encodeFloatElement(descriptor, 19, value.retractionMm)
    }
    val encodeDefaultBedSizeX: Boolean = output.shouldEncodeElementDefault(descriptor, 20)
    if (encodeDefaultBedSizeX || !(value.bedSizeX == 235.0f)) {
      output.encodeFloatElement(descriptor, 20, value.bedSizeX)
    }
    val encodeDefaultBedSizeY: Boolean = output.shouldEncodeElementDefault(descriptor, 21)
    if (encodeDefaultBedSizeY || !(value.bedSizeY == 235.0f)) {
      output.encodeFloatElement(descriptor, 21, value.bedSizeY)
    }
    val encodeDefaultBedSizeZ: Boolean = output.shouldEncodeElementDefault(descriptor, 22)
    if (encodeDefaultBedSizeZ || !(value.bedSizeZ == 250.0f)) {
      output.encodeFloatElement(descriptor, 22, value.bedSizeZ)
    }
    val encodeDefaultFilamentDensity: Boolean = output.shouldEncodeElementDefault(descriptor, 23)
    if (encodeDefaultFilamentDensity || !(value.filamentDensityGPerCm3 == 1.24f)) {
      output.encodeFloatElement(descriptor, 23, value.filamentDensityGPerCm3)
    }
    val encodeDefaultBrimLines: Boolean = output.shouldEncodeElementDefault(descriptor, 24)
    if (encodeDefaultBrimLines || !(value.brimLines == 6)) {
      output.encodeIntElement(descriptor, 24, value.brimLines)
    }
    val encodeDefaultFlowRatio: Boolean = output.shouldEncodeElementDefault(descriptor, 25)
    if (encodeDefaultFlowRatio || !(value.flowRatio == 1.0f)) {
      output.encodeFloatElement(descriptor, 25, value.flowRatio)
    }
    val encodeDefaultPressureAdvance: Boolean = output.shouldEncodeElementDefault(descriptor, 26)
    // compareTo treats -0.0f as different from 0.0f, so -0.0f is written here, whereas the ==
    // checks on the other floats would skip it. A NaN is written under either test, because it
    // neither equals nor compares equal to the literal.
    if (encodeDefaultPressureAdvance || value.pressureAdvance.compareTo(0.0f) != 0) {
      output.encodeFloatElement(descriptor, 26, value.pressureAdvance)
    }
    val encodeDefaultCoolingFanPercent: Boolean = output.shouldEncodeElementDefault(descriptor, 27)
    if (encodeDefaultCoolingFanPercent || !(value.coolingFanPercent == 100)) {
      output.encodeIntElement(descriptor, 27, value.coolingFanPercent)
    }
    val encodeDefaultChamberTempC: Boolean = output.shouldEncodeElementDefault(descriptor, 28)
    // Uses the same compareTo test as pressureAdvance: 0.0f is skipped and -0.0f is written.
    if (encodeDefaultChamberTempC || value.chamberTempC.compareTo(0.0f) != 0) {
      output.encodeFloatElement(descriptor, 28, value.chamberTempC)
    }
    val encodeDefaultEmitAcceleration: Boolean = output.shouldEncodeElementDefault(descriptor, 29)
    // The test is inverted for this flag: false is written, and true is omitted unless defaults
    // are requested. gcodeThumbnailsEnabled below follows the same rule.
    if (encodeDefaultEmitAcceleration || !value.emitAccelerationCommands) {
      output.encodeBooleanElement(descriptor, 29, value.emitAccelerationCommands)
    }
    val encodeDefaultThumbnailsEnabled: Boolean = output.shouldEncodeElementDefault(descriptor, 30)
    if (encodeDefaultThumbnailsEnabled || !value.gcodeThumbnailsEnabled) {
      output.encodeBooleanElement(descriptor, 30, value.gcodeThumbnailsEnabled)
    }
    val encodeDefaultThumbnailSizes: Boolean = output.shouldEncodeElementDefault(descriptor, 31)
    // The whole string is compared, so "150" is skipped and "150,300" is always written.
    if (encodeDefaultThumbnailSizes || !(value.gcodeThumbnailSizesCsv == "150")) {
      output.encodeStringElement(descriptor, 31, value.gcodeThumbnailSizesCsv)
    }
    val encodeDefaultThumbnailFormat: Boolean = output.shouldEncodeElementDefault(descriptor, 32)
    if (encodeDefaultThumbnailFormat || !(value.gcodeThumbnailFormat == "png")) {
      output.encodeStringElement(descriptor, 32, value.gcodeThumbnailFormat)
    }
    // Closes the structure opened at the start of this method. Skipped elements leave nothing in
    // the output, and reading restores them from the defaults.
    composite.endStructure(descriptor)
  }
}

/**
 * The plugin's deserializing constructor, which source can't call: element i keeps its read value
 * when bit i of seen0 (i < 32) or of seen1 (i - 32) is set, else its default.
 */
private fun SliceConfig(
  seen0: Int, seen1: Int, layerHeight: Float, firstLayerHeight: Float, wallCount: Int, topLayers: Int,
  bottomLayers: Int, infillPercent: Float, infillPattern: String?, supportsEnabled: Boolean, supportStyle: String?,
  supportOverhangDeg: Float, supportDensityPercent: Float, supportInterfaceLayers: Int, brim: Boolean,
  nozzleDiameter: Float, filamentDiameter: Float, nozzleTempC: Float, bedTempC: Float, printSpeedMmS: Float,
  travelSpeedMmS: Float, retractionMm: Float, bedSizeX: Float, bedSizeY: Float, bedSizeZ: Float,
  filamentDensityGPerCm3: Float, brimLines: Int, flowRatio: Float, pressureAdvance: Float, coolingFanPercent: Int,
  chamberTempC: Float, emitAccelerationCommands: Boolean, gcodeThumbnailsEnabled: Boolean,
  gcodeThumbnailSizesCsv: String?, gcodeThumbnailFormat: String?, serializationConstructorMarker: Any?,
): SliceConfig {
  // A default-constructed instance, built on each call, that supplies the value of every element
  // whose presence bit is clear.
  val d = SliceConfig()
  // Picks the read value when bit i of the matching mask is set. Index 20 tests (seen0 ushr 20)
  // and 1, and index 32 tests (seen1 ushr 0) and 1. Infix and binds tighter than !=, so the check
  // is (shifted and 1) != 0.
  fun <T> v(i: Int, read: T, default: T): T = if ((if (i < 32) seen0 ushr i else seen1 ushr (i - 32)) and 1 != 0) read else default
  // The arguments are positional and must stay in the constructor's parameter order. A decoded
  // string is non-null, so the !! on the four string arguments only ever sees a null when the
  // default is chosen.
  return SliceConfig(
    v(0, layerHeight, d.layerHeight), v(1, firstLayerHeight, d.firstLayerHeight), v(2, wallCount, d.wallCount),
    v(3, topLayers, d.topLayers), v(4, bottomLayers, d.bottomLayers), v(5, infillPercent, d.infillPercent),
    v(6, infillPattern, d.infillPattern)!!, v(7, supportsEnabled, d.supportsEnabled), v(8, supportStyle, d.supportStyle)!!,
    v(9, supportOverhangDeg, d.supportOverhangDeg), v(10, supportDensityPercent, d.supportDensityPercent),
    v(11, supportInterfaceLayers, d.supportInterfaceLayers), v(12, brim, d.brim), v(13, nozzleDiameter, d.nozzleDiameter),
    v(14, filamentDiameter, d.filamentDiameter), v(15, nozzleTempC, d.nozzleTempC), v(16, bedTempC, d.bedTempC),
    v(17, printSpeedMmS, d.printSpeedMmS), v(18, travelSpeedMmS, d.travelSpeedMmS), v(19, retractionMm, d.retractionMm),
    v(20, bedSizeX, d.bedSizeX), v(21, bedSizeY, d.bedSizeY), v(22, bedSizeZ, d.bedSizeZ),
    v(23, filamentDensityGPerCm3, d.filamentDensityGPerCm3), v(24, brimLines, d.brimLines), v(25, flowRatio, d.flowRatio),
    v(26, pressureAdvance, d.pressureAdvance), v(27, coolingFanPercent, d.coolingFanPercent),
    v(28, chamberTempC, d.chamberTempC), v(29, emitAccelerationCommands, d.emitAccelerationCommands),
    v(30, gcodeThumbnailsEnabled, d.gcodeThumbnailsEnabled), v(31, gcodeThumbnailSizesCsv, d.gcodeThumbnailSizesCsv)!!,
    v(32, gcodeThumbnailFormat, d.gcodeThumbnailFormat)!!,
  )
}
