/*
 * Checks that SliceConfigSerializer fills keys missing from the JSON with SliceConfig's defaults
 * and writes only non-default fields, so SliceConfig(wallCount = 4) encodes to {"wallCount":4}.
 */
package app.domain.serial

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

@OptIn(InternalSerializationApi::class)
class SliceConfigSerializerTest {
    @Test
    fun absentElementsKeepTheirDefaultsAndDefaultsAreLeftOut() {
        val config = Json.decodeFromString(SliceConfigSerializer, """{"layerHeight":0.3,"gcodeThumbnailFormat":"jpg"}""")
        assertEquals(SliceConfig(layerHeight = 0.3f, gcodeThumbnailFormat = "jpg"), config)
        assertEquals("""{"wallCount":4}""", Json.encodeToString(SliceConfigSerializer, SliceConfig(wallCount = 4)))
    }
}
