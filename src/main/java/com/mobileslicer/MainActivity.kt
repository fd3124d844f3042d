/*
 * Starts the Compose UI inside AppTheme and hands navigation to ScreenContentBuilder, with "home"
 * as the first route.
 */
package com.mobileslicer

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.editor.ScreenContentBuilder
import app.ui.theme.AppTheme

/** The launcher activity: the nav graph of ScreenContentBuilder (mode 3), starting at "home". */
class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast requires the manifest to name MobileSlicerApp as the application class;
        // otherwise it throws ClassCastException.
        val app = application as MobileSlicerApp
        setContent {
            AppTheme(app) {
                val nav = rememberNavController()
                // Both states are remembered, so they survive recomposition, and they start as
                // null. The builder receives the same two instances on every composition.
                val importState = remember { mutableStateOf<Any?>(null) }
                val modelUriState = remember { mutableStateOf<Any?>(null) }
                NavHost(nav, "home", builder = ScreenContentBuilder(app, nav, importState, modelUriState, 3))
            }
        }
    }
}
