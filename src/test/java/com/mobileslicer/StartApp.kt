package com.mobileslicer

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.standin.Ui
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The README's start command: starts MainActivity and plays the user's steps from -Dsteps. */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun play() {
        val activity = AppDriver.start()
        println(Ui.screen())
        for (step in System.getProperty("steps").orEmpty().split(';').map { it.trim() }.filter { it.isNotEmpty() }) {
            val word = step.substringBefore(' ')
            val rest = step.substringAfter(' ', "").trim()
            when (word) {
                "click" -> Ui.click(rest)
                "type" -> (Regex("\"(.*)\"(?:\\s+(.*))?").matchEntire(rest) ?: error("bad step: $step")).destructured.let { (label, value) -> Ui.type(label, value) }
                "pick" -> AppDriver.pick(activity, File(rest))
                "back" -> activity.onBackPressed()
                "screen" -> {}
                else -> error("unknown step: $step")
            }
            AppDriver.settle()
            println("> $step\n" + Ui.screen())
        }
    }
}

/** Starts the app as a user does and answers its pickers; shared by the job tests. */
object AppDriver {
    fun start(): Activity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        return activity
    }

    /** Runs the main looper until the app's background work and recompositions are done. */
    fun settle(rounds: Int = 20) {
        repeat(rounds) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Answers the open or create picker the app started last with [file]. */
    fun pick(activity: Activity, file: File) {
        val started = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).nextStartedActivity
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        settle()
    }
}
