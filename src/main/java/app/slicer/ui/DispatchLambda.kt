/*
 * Dispatches on a kind code fixed at construction to one of several small one-argument functions.
 * These are id extractors for project and profile records, callbacks that set fields on a C or G_2
 * receiver, serial descriptor builder blocks and a formatter for JSON object entries. Each branch
 * casts its argument to the type it needs, so a wrong argument type throws ClassCastException.
 * ProfileListLambda uses kinds 0, 10, 11 and 12 as item key selectors.
 */
package app.slicer.ui

import app.dao.ProjectRecord
import app.domain.serial.FilamentProfile
import app.domain.serial.PrinterProfile
import app.domain.serial.QualityPreset
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import p1.C
import p1.G_2
import java.util.Locale

/**
 * Values 0 to 15 pick fixed branches; any other kind, including a negative one, reaches the JSON
 * entry formatter.
 */
class DispatchLambda(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val it = p1 as ProjectRecord
                return it.id
            }
            1 -> {
                // Navigation options: pop up to "load_model" using the options of kind 2.
                val it = p1 as C
                // A new DispatchLambda(2) is built on every call and passed to a together with the
                // string.
                it.a("load_model", DispatchLambda(2))
                return Unit
            }
            2 -> {
                val it = p1 as G_2
                // Kinds 2 and 4 differ only in the value written to a: true here, false in kind 4.
                it.a = true
                return Unit
            }
            3 -> {
                // Navigation options: pop up to "home" using the options of kind 4.
                val it = p1 as C
                it.a("home", DispatchLambda(4))
                it.b = true
                return Unit
            }
            4 -> {
                val it = p1 as G_2
                it.a = false
                return Unit
            }
            5 -> {
                val it = p1 as QualityPreset
                return it.presetId
            }
            6 -> {
                val it = p1 as PrinterProfile
                return it.id
            }
            7 -> {
                val it = p1 as FilamentProfile
                return it.id
            }
            8 -> {
                val it = p1 as String
                return Unit
            }
            9 -> {
                val it = p1 as String
                // Locale.ROOT gives the same result on every device; "mini" yields "MINI" even
                // where the default locale would map i to a dotted capital.
                return it.uppercase(Locale.ROOT)
            }
            10 -> {
                // Kinds 10, 11 and 12 return the same keys as kinds 6, 7 and 5.
                val it = p1 as PrinterProfile
                return it.id
            }
            11 -> {
                val it = p1 as FilamentProfile
                return it.id
            }
            12 -> {
                val it = p1 as QualityPreset
                return it.presetId
            }
            13 -> {
                return (p1 as ClassSerialDescriptorBuilder).run { Unit }
            }
            14 -> {
                return (p1 as ClassSerialDescriptorBuilder).run { Unit }
            }
            15 -> {
                // Adds four elements in this order, each named after a JsonElement subtype and
                // given that subtype's serializer descriptor.
                return (p1 as ClassSerialDescriptorBuilder).run { element("JsonPrimitive", JsonPrimitive.serializer().descriptor); element("JsonNull", JsonNull.serializer().descriptor); element("JsonObject", JsonObject.serializer().descriptor); element("JsonArray", JsonArray.serializer().descriptor); Unit }
            }
            else -> {
                val entry = p1 as Map.Entry<String, JsonElement>
                // The key goes through JsonPrimitive, so it comes out quoted and escaped; key a
                // with value 1 yields "a":1 with the key in double quotes.
                return JsonPrimitive(entry.key).toString() + ":" + entry.value
            }
        }
    }
}
