// Stub: androidx.room.RoomDatabase.Builder for the app's database (obfuscated t1.r_2): builds com.mobileslicer.data.AppDb on the file "mobileslicer.db".
package t1

import android.content.Context
import com.mobileslicer.data.AppDb

class r_2(private val context: Context) {
    @JvmField
    var j: Boolean = false

    @JvmField
    var k: Boolean = false

    /** build */
    fun a(): AppDb = AppDb(context, "mobileslicer.db")
}
