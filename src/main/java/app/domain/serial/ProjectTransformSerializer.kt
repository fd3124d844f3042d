/*
 * Converts ProjectTransform to and from any kotlinx.serialization format as seven elements: three
 * Float moves, an Int scale and three Int rotations. The descriptor fixes element names and
 * indices 0–6, and deserialize, serialize and childSerializers all use that same order, so
 * reordering one means changing all three. Encoding leaves out an element equal to its default
 * unless the format asks for defaults. Decoding starts each local at that same default, so an
 * omitted element comes back unchanged.
 */
@file:Suppress("INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package app.domain.serial

import app.domain.ProjectTransform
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

class ProjectTransformSerializer : GeneratedSerializer<ProjectTransform> {
    /**
     * Every element is registered as optional, so a payload missing any of them still decodes, and
     * no seen-mask or missing-field check is needed here.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.mobileslicer.domain.ProjectTransform", this, 7).apply {
        addElement("moveXmm", true)
        addElement("moveYmm", true)
        addElement("moveZmm", true)
        addElement("scalePercent", true)
        addElement("rotXDeg", true)
        addElement("rotYDeg", true)
        addElement("rotZDeg", true)
    }

    /**
     * Element serializers in descriptor index order, Float for 0–2 and Int for 3–6, matching the
     * decode and encode calls below.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Float.serializer(),
        Float.serializer(),
        Float.serializer(),
        Int.serializer(),
        Int.serializer(),
        Int.serializer(),
        Int.serializer()
    )

    override fun deserialize(decoder: Decoder): ProjectTransform {
        val serialDesc = descriptor
        val composite = decoder.beginStructure(serialDesc)
        var moveXmm: Float = 0.0f
        var moveYmm: Float = 0.0f
        var moveZmm: Float = 0.0f
        // Absent scale means 100 %, matching the default skipped on encoding
        var scalePercent: Int = 100
        var rotXDeg: Int = 0
        var rotYDeg: Int = 0
        var rotZDeg: Int = 0
        // When the format promises every element in descriptor order, indices 0 to 6 are read
        // straight through without asking which element comes next.
        if (composite.decodeSequentially()) {
            moveXmm = composite.decodeFloatElement(serialDesc, 0)
            moveYmm = composite.decodeFloatElement(serialDesc, 1)
            moveZmm = composite.decodeFloatElement(serialDesc, 2)
            scalePercent = composite.decodeIntElement(serialDesc, 3)
            rotXDeg = composite.decodeIntElement(serialDesc, 4)
            rotYDeg = composite.decodeIntElement(serialDesc, 5)
            rotZDeg = composite.decodeIntElement(serialDesc, 6)
        } else {
            var loop = true
            while (loop) {
                // Otherwise the format reports the next element in any order, and -1 ends the
                // structure. An index outside 0–6 is rejected. If an index is returned twice, the
                // later value overwrites the earlier one.
                when (val i = composite.decodeElementIndex(serialDesc)) {
                    -1 -> loop = false
                    0 -> moveXmm = composite.decodeFloatElement(serialDesc, 0)
                    1 -> moveYmm = composite.decodeFloatElement(serialDesc, 1)
                    2 -> moveZmm = composite.decodeFloatElement(serialDesc, 2)
                    3 -> scalePercent = composite.decodeIntElement(serialDesc, 3)
                    4 -> rotXDeg = composite.decodeIntElement(serialDesc, 4)
                    5 -> rotYDeg = composite.decodeIntElement(serialDesc, 5)
                    6 -> rotZDeg = composite.decodeIntElement(serialDesc, 6)
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        // endStructure must follow the last element read so the format can close the object before
        // the value is built.
        composite.endStructure(serialDesc)
        return ProjectTransform(moveXmm, moveYmm, moveZmm, scalePercent, rotXDeg, rotYDeg, rotZDeg)
    }

    override fun serialize(encoder: Encoder, value: ProjectTransform) {
        val serialDesc = descriptor
        val composite = encoder.beginStructure(serialDesc)
        // An element is written when the format wants defaults written or the value differs from
        // its default. For example, with defaults off, a transform with moveZmm 5 and all else
        // default writes only moveZmm, and decoding fills the rest with 0 and 100.
        if (composite.shouldEncodeElementDefault(serialDesc, 0) || value.moveXmm.compareTo(0f) != 0) {
            composite.encodeFloatElement(serialDesc, 0, value.moveXmm)
        }
        if (composite.shouldEncodeElementDefault(serialDesc, 1) || value.moveYmm.compareTo(0f) != 0) {
            composite.encodeFloatElement(serialDesc, 1, value.moveYmm)
        }
        if (composite.shouldEncodeElementDefault(serialDesc, 2) || value.moveZmm.compareTo(0f) != 0) {
            composite.encodeFloatElement(serialDesc, 2, value.moveZmm)
        }
        // The scale default is 100, not 0, so an unscaled transform writes no scalePercent while a
        // scale of 0 is written.
        if (composite.shouldEncodeElementDefault(serialDesc, 3) || value.scalePercent != 100) {
            composite.encodeIntElement(serialDesc, 3, value.scalePercent)
        }
        if (composite.shouldEncodeElementDefault(serialDesc, 4) || value.rotXDeg != 0) {
            composite.encodeIntElement(serialDesc, 4, value.rotXDeg)
        }
        if (composite.shouldEncodeElementDefault(serialDesc, 5) || value.rotYDeg != 0) {
            composite.encodeIntElement(serialDesc, 5, value.rotYDeg)
        }
        if (composite.shouldEncodeElementDefault(serialDesc, 6) || value.rotZDeg != 0) {
            composite.encodeIntElement(serialDesc, 6, value.rotZDeg)
        }
        composite.endStructure(serialDesc)
    }

    /**
     * Shared instance and its descriptor for callers that use this serializer without constructing
     * one; the getter reads INSTANCE on every call.
     */
    companion object {
        val descriptor: SerialDescriptor get() = INSTANCE.descriptor

        val INSTANCE = ProjectTransformSerializer()
    }
}
