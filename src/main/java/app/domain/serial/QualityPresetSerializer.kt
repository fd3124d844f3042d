/*
 * Converts QualityPreset to and from any kotlinx.serialization format as twelve elements. The
 * descriptor fixes their indices 0–11, and deserialize, serialize and childSerializers all follow
 * that order. Five elements are required and always written. The other seven are optional and are
 * left out when they equal their defaults, unless the format asks for defaults. Decoding records
 * which elements arrived in a bit mask, rejects input lacking a required one, and rebuilds
 * firstLayerHeight from layerHeight when it was absent, so that derived default survives a round
 * trip.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.domain.serial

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
import kotlinx.serialization.internal.throwMissingFieldException

class QualityPresetSerializer : GeneratedSerializer<QualityPreset> {
    /**
     * The second argument marks an element optional; the five false entries are the ones
     * deserialize insists on and serialize writes unconditionally.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.mobileslicer.domain.QualityPreset", this, 12).apply {
        addElement("id", false)
        addElement("name", false)
        addElement("layerHeight", false)
        addElement("firstLayerHeight", true)
        addElement("wallCount", false)
        addElement("topLayers", true)
        addElement("bottomLayers", true)
        addElement("infillPercent", false)
        addElement("printSpeedMmS", true)
        addElement("brim", true)
        addElement("brimLines", true)
        addElement("supportsEnabled", true)
    }

    /**
     * Serializers per element index: String for 0–1; Float for 2, 3, 7 and 8; Int for 4–6 and 10;
     * Boolean for 9 and 11.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        Float.serializer(),
        Float.serializer(),
        Int.serializer(),
        Int.serializer(),
        Int.serializer(),
        Float.serializer(),
        Float.serializer(),
        Boolean.serializer(),
        Int.serializer(),
        Boolean.serializer()
    )

    override fun deserialize(decoder: Decoder): QualityPreset {
        val serialDesc = descriptor
        val composite = decoder.beginStructure(serialDesc)
        // Bit mask of the elements read; required ones are checked after decoding
        var seen = 0
        var presetId: String = ""
        var presetName: String = ""
        var layerHeight: Float = 0.0f
        // Starts at 0 rather than a real default because its default depends on layerHeight, which
        // is only known after decoding; the other optional locals start at the QualityPreset
        // defaults.
        var firstLayerHeight: Float = 0.0f
        var wallCount: Int = 0
        var topLayers: Int = 3
        var bottomLayers: Int = 3
        var infillPercent: Float = 0.0f
        var printSpeedMmS: Float = 50f
        var brim: Boolean = false
        var brimLines: Int = 6
        var supportsEnabled: Boolean = false
        // In sequential mode every element is present in order, so all twelve are read. The mask
        // is set to 4095, all twelve low bits, which passes the required check and skips the
        // firstLayerHeight rebuild.
        if (composite.decodeSequentially()) {
            presetId = composite.decodeStringElement(serialDesc, 0)
            presetName = composite.decodeStringElement(serialDesc, 1)
            layerHeight = composite.decodeFloatElement(serialDesc, 2)
            firstLayerHeight = composite.decodeFloatElement(serialDesc, 3)
            wallCount = composite.decodeIntElement(serialDesc, 4)
            topLayers = composite.decodeIntElement(serialDesc, 5)
            bottomLayers = composite.decodeIntElement(serialDesc, 6)
            infillPercent = composite.decodeFloatElement(serialDesc, 7)
            printSpeedMmS = composite.decodeFloatElement(serialDesc, 8)
            brim = composite.decodeBooleanElement(serialDesc, 9)
            brimLines = composite.decodeIntElement(serialDesc, 10)
            supportsEnabled = composite.decodeBooleanElement(serialDesc, 11)
            seen = 4095
        } else {
            var loop = true
            while (loop) {
                // Each required element and firstLayerHeight sets bit 1 shl index (1, 2, 4, 8,
                // 0x10, 0x80). The other optional elements set no bit, since nothing later checks
                // them.
                when (val i = composite.decodeElementIndex(serialDesc)) {
                    -1 -> loop = false
                    0 -> {
                        presetId = composite.decodeStringElement(serialDesc, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        presetName = composite.decodeStringElement(serialDesc, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        layerHeight = composite.decodeFloatElement(serialDesc, 2)
                        seen = seen or 4
                    }
                    3 -> {
                        firstLayerHeight = composite.decodeFloatElement(serialDesc, 3)
                        seen = seen or 8
                    }
                    4 -> {
                        wallCount = composite.decodeIntElement(serialDesc, 4)
                        seen = seen or 0x10
                    }
                    5 -> topLayers = composite.decodeIntElement(serialDesc, 5)
                    6 -> bottomLayers = composite.decodeIntElement(serialDesc, 6)
                    7 -> {
                        infillPercent = composite.decodeFloatElement(serialDesc, 7)
                        seen = seen or 0x80
                    }
                    8 -> printSpeedMmS = composite.decodeFloatElement(serialDesc, 8)
                    9 -> brim = composite.decodeBooleanElement(serialDesc, 9)
                    10 -> brimLines = composite.decodeIntElement(serialDesc, 10)
                    11 -> supportsEnabled = composite.decodeBooleanElement(serialDesc, 11)
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        composite.endStructure(serialDesc)
        // id, name, layerHeight, wallCount and infillPercent are required
        if (151 != (seen and 0x97)) {
            throwMissingFieldException(seen, 151, serialDesc)
        }
        // This runs after decoding so layerHeight holds its decoded value. For example, input with
        // layerHeight 0.2 and no firstLayerHeight yields 0.24. An explicit firstLayerHeight, even
        // 0, is kept.
        if ((seen and 8) == 0) {
            firstLayerHeight = layerHeight + 0.04f
        }
        return QualityPreset(presetId, presetName, layerHeight, firstLayerHeight, wallCount, topLayers, bottomLayers, infillPercent, printSpeedMmS, brim, brimLines, supportsEnabled)
    }

    override fun serialize(encoder: Encoder, value: QualityPreset) {
        val serialDesc = descriptor
        val composite = encoder.beginStructure(serialDesc)
        // Required elements 0, 1, 2, 4 and 7 are written unconditionally, interleaved with the
        // optional ones in index order.
        composite.encodeStringElement(serialDesc, 0, value.id)
        composite.encodeStringElement(serialDesc, 1, value.name)
        composite.encodeFloatElement(serialDesc, 2, value.layerHeight)
        // The default is recomputed from this value's layerHeight, so a firstLayerHeight exactly
        // 0.04 above it is omitted and rebuilt on decode, while any other value is written.
        if (composite.shouldEncodeElementDefault(serialDesc, 3) || value.firstLayerHeight.compareTo(value.layerHeight + 0.04f) != 0) {
            composite.encodeFloatElement(serialDesc, 3, value.firstLayerHeight)
        }
        composite.encodeIntElement(serialDesc, 4, value.wallCount)
        if (composite.shouldEncodeElementDefault(serialDesc, 5) || value.topLayers != 3) {
            composite.encodeIntElement(serialDesc, 5, value.topLayers)
        }
        if (composite.shouldEncodeElementDefault(serialDesc, 6) || value.bottomLayers != 3) {
            composite.encodeIntElement(serialDesc, 6, value.bottomLayers)
        }
        composite.encodeFloatElement(serialDesc, 7, value.infillPercent)
        if (composite.shouldEncodeElementDefault(serialDesc, 8) || value.printSpeedMmS.compareTo(50f) != 0) {
            composite.encodeFloatElement(serialDesc, 8, value.printSpeedMmS)
        }
        // The Boolean defaults are false, so brim and supportsEnabled are written only when true,
        // unless the format encodes defaults.
        if (composite.shouldEncodeElementDefault(serialDesc, 9) || value.brim) {
            composite.encodeBooleanElement(serialDesc, 9, value.brim)
        }
        if (composite.shouldEncodeElementDefault(serialDesc, 10) || value.brimLines != 6) {
            composite.encodeIntElement(serialDesc, 10, value.brimLines)
        }
        if (composite.shouldEncodeElementDefault(serialDesc, 11) || value.supportsEnabled) {
            composite.encodeBooleanElement(serialDesc, 11, value.supportsEnabled)
        }
        composite.endStructure(serialDesc)
    }

    /**
     * Shared instance, plus a descriptor getter that reads it on each call.
     */
    companion object {
        val descriptor: SerialDescriptor get() = INSTANCE.descriptor

        val INSTANCE = QualityPresetSerializer()
    }
}
