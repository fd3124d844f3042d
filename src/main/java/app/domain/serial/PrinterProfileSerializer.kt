/*
 * Converts PrinterProfile to and from any kotlinx.serialization format by hand, using a
 * sixteen-element descriptor whose indices tie together the element names, the child serializers,
 * the decode branches and the encode calls. Decoding starts from the defaults PrinterProfile
 * declares. It fills elements either in fixed order or as the format reports their indices,
 * records each element it sees in a bit mask, and rejects input lacking any of the first five.
 * Encoding always writes those five and writes each later element only when the format asks for
 * defaults or the value differs from its default.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.domain.serial

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.FloatSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Holds no mutable state, so the one instance serves every call; the descriptor is built when the
 * object is initialized.
 */
object PrinterProfileSerializer : GeneratedSerializer<PrinterProfile> {
    /**
     * The order of addElement calls fixes the indices 0 to 15 used by childSerializers,
     * deserialize and serialize, and the count 16 passed here must equal the number of those
     * calls.
     */
    override val descriptor: PluginGeneratedSerialDescriptor =
        PluginGeneratedSerialDescriptor("com.mobileslicer.domain.PrinterProfile", this, 16).apply {
            // Indices 0 to 4 are required; they correspond to mask bits 1, 2, 4, 8 and 16, which
            // sum to the 31 checked after decoding.
            addElement("id", isOptional = false)
            addElement("name", isOptional = false)
            addElement("bedSizeX", isOptional = false)
            addElement("bedSizeY", isOptional = false)
            addElement("bedSizeZ", isOptional = false)
            // From here on, elements are optional to match the constructor defaults, so a format
            // may omit them and decoding keeps the starting values.
            addElement("nozzleDiameter", isOptional = true)
            addElement("heatedBed", isOptional = true)
            addElement("kinematics", isOptional = true)
            addElement("bedType", isOptional = true)
            addElement("extruderType", isOptional = true)
            addElement("maxPrintSpeedMmS", isOptional = true)
            addElement("maxTravelSpeedMmS", isOptional = true)
            addElement("maxNozzleTempC", isOptional = true)
            addElement("maxBedTempC", isOptional = true)
            addElement("chamberCapable", isOptional = true)
            addElement("startGcodeHint", isOptional = true)
        }

    /**
     * PrinterProfile has no type parameters, so nothing is returned.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * One serializer per element in descriptor index order; for example, index 6 (heatedBed) and
     * index 14 (chamberCapable) use BooleanSerializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer,
        StringSerializer,
        FloatSerializer,
        FloatSerializer,
        FloatSerializer,
        FloatSerializer,
        BooleanSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer,
        FloatSerializer,
        FloatSerializer,
        FloatSerializer,
        FloatSerializer,
        BooleanSerializer,
        StringSerializer,
    )

    override fun deserialize(decoder: Decoder): PrinterProfile {
        val dec = decoder.beginStructure(descriptor)
        // Bit n is set once element n has been read; only bits 0 to 4 are checked at the end.
        var bit = 0
        // Required fields start with placeholders that never reach the result, because the mask
        // check below throws before construction if any is missing.
        var id = ""
        var name = ""
        var bedSizeX = 0f
        var bedSizeY = 0f
        var bedSizeZ = 0f
        // These starting values repeat the PrinterProfile defaults and are what an absent optional
        // element yields. They must stay equal to the constructor defaults and to the comparisons
        // in serialize.
        var nozzleDiameter = 0.4f
        var heatedBed = true
        var kinematics = "cartesian"
        var bedType = "Textured PEI"
        var extruderType = "Direct drive"
        var maxPrintSpeedMmS = 50f
        var maxTravelSpeedMmS = 120f
        var maxNozzleTempC = 300f
        var maxBedTempC = 100f
        var chamberCapable = false
        var startGcodeHint = ""

        // When the format says it supplies elements in declaration order, all sixteen are read
        // positionally without asking for indices.
        if (dec.decodeSequentially()) {
            id = dec.decodeStringElement(descriptor, 0)
            name = dec.decodeStringElement(descriptor, 1)
            bedSizeX = dec.decodeFloatElement(descriptor, 2)
            bedSizeY = dec.decodeFloatElement(descriptor, 3)
            bedSizeZ = dec.decodeFloatElement(descriptor, 4)
            nozzleDiameter = dec.decodeFloatElement(descriptor, 5)
            heatedBed = dec.decodeBooleanElement(descriptor, 6)
            kinematics = dec.decodeStringElement(descriptor, 7)
            bedType = dec.decodeStringElement(descriptor, 8)
            extruderType = dec.decodeStringElement(descriptor, 9)
            maxPrintSpeedMmS = dec.decodeFloatElement(descriptor, 10)
            maxTravelSpeedMmS = dec.decodeFloatElement(descriptor, 11)
            maxNozzleTempC = dec.decodeFloatElement(descriptor, 12)
            maxBedTempC = dec.decodeFloatElement(descriptor, 13)
            chamberCapable = dec.decodeBooleanElement(descriptor, 14)
            startGcodeHint = dec.decodeStringElement(descriptor, 15)
            // 65535 is 2^16 − 1, which sets all sixteen bits and marks every element as present,
            // so the required check passes.
            bit = 65535
        } else {
            var loop = true
            while (loop) {
                // Elements may arrive in any order and any may be absent. A repeated index
                // overwrites the earlier value and sets the same bit again, and an index outside 0
                // to 15 raises UnknownFieldException.
                when (val idx = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> loop = false
                    0 -> { id = dec.decodeStringElement(descriptor, 0); bit = bit or 1 }
                    1 -> { name = dec.decodeStringElement(descriptor, 1); bit = bit or 2 }
                    2 -> { bedSizeX = dec.decodeFloatElement(descriptor, 2); bit = bit or 4 }
                    3 -> { bedSizeY = dec.decodeFloatElement(descriptor, 3); bit = bit or 8 }
                    4 -> { bedSizeZ = dec.decodeFloatElement(descriptor, 4); bit = bit or 16 }
                    5 -> { nozzleDiameter = dec.decodeFloatElement(descriptor, 5); bit = bit or 32 }
                    6 -> { heatedBed = dec.decodeBooleanElement(descriptor, 6); bit = bit or 64 }
                    7 -> { kinematics = dec.decodeStringElement(descriptor, 7); bit = bit or 128 }
                    8 -> { bedType = dec.decodeStringElement(descriptor, 8); bit = bit or 256 }
                    9 -> { extruderType = dec.decodeStringElement(descriptor, 9); bit = bit or 512 }
                    10 -> { maxPrintSpeedMmS = dec.decodeFloatElement(descriptor, 10); bit = bit or 1024 }
                    11 -> { maxTravelSpeedMmS = dec.decodeFloatElement(descriptor, 11); bit = bit or 2048 }
                    12 -> { maxNozzleTempC = dec.decodeFloatElement(descriptor, 12); bit = bit or 4096 }
                    13 -> { maxBedTempC = dec.decodeFloatElement(descriptor, 13); bit = bit or 8192 }
                    14 -> { chamberCapable = dec.decodeBooleanElement(descriptor, 14); bit = bit or 16384 }
                    15 -> { startGcodeHint = dec.decodeStringElement(descriptor, 15); bit = bit or 32768 }
                    else -> throw UnknownFieldException(idx)
                }
            }
        }

        // The structure is closed before validation, so a missing-field error is raised only after
        // the whole input object has been consumed.
        dec.endStructure(descriptor)
        // The first five elements (id, name, bed size) are required
        if (31 != (bit and 31)) {
            // For example, input with id, name, bedSizeX and bedSizeY but no bedSizeZ leaves bit
            // at 15. Since 15 and 31 gives 15, not 31, this reports the missing required element.
            throwMissingFieldException(bit, 31, descriptor)
        }

        // Every argument is passed explicitly, so the constructor defaults are not consulted here;
        // absent optional fields already hold their starting values from the locals above.
        return PrinterProfile(
            id = id,
            name = name,
            bedSizeX = bedSizeX,
            bedSizeY = bedSizeY,
            bedSizeZ = bedSizeZ,
            nozzleDiameter = nozzleDiameter,
            heatedBed = heatedBed,
            kinematics = kinematics,
            bedType = bedType,
            extruderType = extruderType,
            maxPrintSpeedMmS = maxPrintSpeedMmS,
            maxTravelSpeedMmS = maxTravelSpeedMmS,
            maxNozzleTempC = maxNozzleTempC,
            maxBedTempC = maxBedTempC,
            chamberCapable = chamberCapable,
            startGcodeHint = startGcodeHint,
        )
    }

    override fun serialize(encoder: Encoder, value: PrinterProfile) {
        val enc = encoder.beginStructure(descriptor)
        // The five required elements are always written, since decoding fails without them.
        enc.encodeStringElement(descriptor, 0, value.id)
        enc.encodeStringElement(descriptor, 1, value.name)
        enc.encodeFloatElement(descriptor, 2, value.bedSizeX)
        enc.encodeFloatElement(descriptor, 3, value.bedSizeY)
        enc.encodeFloatElement(descriptor, 4, value.bedSizeZ)

        // Each optional element is skipped when it equals its default unless the encoder asks for
        // defaults. For example, a nozzleDiameter of 0.4 is omitted but 0.6 is written, and
        // decoding restores a skipped value from its starting default.
        if (enc.shouldEncodeElementDefault(descriptor, 5) || value.nozzleDiameter != 0.4f) {
            enc.encodeFloatElement(descriptor, 5, value.nozzleDiameter)
        }
        // heatedBed defaults to true, so only false counts as non-default.
        if (enc.shouldEncodeElementDefault(descriptor, 6) || !value.heatedBed) {
            enc.encodeBooleanElement(descriptor, 6, value.heatedBed)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 7) || value.kinematics != "cartesian") {
            enc.encodeStringElement(descriptor, 7, value.kinematics)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 8) || value.bedType != "Textured PEI") {
            enc.encodeStringElement(descriptor, 8, value.bedType)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 9) || value.extruderType != "Direct drive") {
            enc.encodeStringElement(descriptor, 9, value.extruderType)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 10) || value.maxPrintSpeedMmS != 50f) {
            enc.encodeFloatElement(descriptor, 10, value.maxPrintSpeedMmS)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 11) || value.maxTravelSpeedMmS != 120f) {
            enc.encodeFloatElement(descriptor, 11, value.maxTravelSpeedMmS)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 12) || value.maxNozzleTempC != 300f) {
            enc.encodeFloatElement(descriptor, 12, value.maxNozzleTempC)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 13) || value.maxBedTempC != 100f) {
            enc.encodeFloatElement(descriptor, 13, value.maxBedTempC)
        }
        // chamberCapable defaults to false, so only true counts as non-default.
        if (enc.shouldEncodeElementDefault(descriptor, 14) || value.chamberCapable) {
            enc.encodeBooleanElement(descriptor, 14, value.chamberCapable)
        }
        // An empty hint is the default and is left out.
        if (enc.shouldEncodeElementDefault(descriptor, 15) || value.startGcodeHint != "") {
            enc.encodeStringElement(descriptor, 15, value.startGcodeHint)
        }
        // Closes the structure opened above; every element write must happen between the two
        // calls.
        enc.endStructure(descriptor)
    }
}
