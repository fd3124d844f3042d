// Stand-in for AndroidX Activity: ActivityResultContract.
package androidx.activity.result.contract

import android.content.Context
import android.content.Intent

/**
 * Unlike AndroidX, this class has no getSynchronousResult.
 */
abstract class ActivityResultContract<I, O> {
    abstract fun createIntent(context: Context, input: I): Intent
    abstract fun parseResult(resultCode: Int, intent: Intent?): O
}
