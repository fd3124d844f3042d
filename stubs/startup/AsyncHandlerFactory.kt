// Stub: androidx.core HandlerCompat.createAsync (renamed startup.AsyncHandlerFactory.create), hands on to androidx.core.
package startup

import android.os.Handler
import android.os.Looper
import androidx.core.os.HandlerCompat

object AsyncHandlerFactory {
    @JvmStatic
    fun create(looper: Looper): Handler = HandlerCompat.createAsync(looper)
}
