package app.slicer.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.AssistChip
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector

/** The home list's first item: the hero card (SetupScreenLambda kind 0) importing a model. */
fun ImportHeroCard(count: Int, onImport: () -> Unit, composer: Composer, changed: Int) {
    ElevatedCard { SetupScreenLambda(composer.consume(F.l0_2.a), onImport, count)(composer as I.q_2, changed) }
}

/** Kind 0: opens the document picker of [launcher] for a model file. */
class LauncherCallback(val kind: Int, val launcher: c.h_2) : () -> Unit {
    override fun invoke() = launcher.launch(arrayOf("*/*"))
}

/** The hero card's count chip label: how many projects the library holds. */
class CountLabelLambda(val count: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? = Text(if (count == 1) "1 project" else "$count projects")
}

/** Kind 0: the hero card's chips of the model types; each imports like its button. */
class ActionFlowLambda(val kind: Int, val onImport: () -> Unit) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        AssistChip(onClick = onImport, label = { Text("STL") })
        AssistChip(onClick = onImport, label = { Text("3MF") })
        return Unit
    }
}

/** Kind 1: the heading of the project list. */
class ProfileSectionLambda(val kind: Int, val projects: I.e0_2) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = Text("Projects")
}

/** A project card's actions: kind 0 hands the project to [action]; the two-argument form sets [state] to it. */
class ProjectAction private constructor(val kind: Int, val action: Function1<*, *>?, val item: Any?, val state: androidx.compose.runtime.MutableState<*>?) : () -> Unit {
    constructor(kind: Int, action: Function1<*, *>, item: Any?) : this(kind, action, item, null)
    constructor(item: Any?, state: androidx.compose.runtime.MutableState<*>) : this(1, null, item, state)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        if (kind == 0) (action as (Any?) -> Any?)(item) else (state as androidx.compose.runtime.MutableState<Any?>).value = item
    }
}

/** Composable singletons of the home list: the empty library's placeholder and the top bar's title and icon. */
object ProfileScreenSingletons {
    @JvmField
    val emptyProjectsItem = Q.a(TextContent("No projects yet"), false, 1)

    @JvmField
    val topBarTitle = Q.a(TextContent("Mobile Slicer"), false, 2)

    @JvmField
    val topBarNavigationIcon = Q.a(IconContent(Icons.Filled.Home, null), false, 3)
}

/** Composable singletons of the setup pieces: the top bar's three action icons, the profile card's action icon and the hero card's import button label. */
object SetupComposableSingletons {
    @JvmField
    val firstActionIcon = Q.a(IconContent(Icons.Filled.List, "Profiles"), false, 4)

    @JvmField
    val secondActionIcon = Q.a(IconContent(Icons.Filled.Settings, "Slice settings"), false, 5)

    @JvmField
    val thirdActionIcon = Q.a(IconContent(Icons.Filled.Info, "About & Legal"), false, 6)

    @JvmField
    val profileActionIcon = Q.a(IconContent(Icons.Filled.Edit, "Edit"), false, 7)

    @JvmField
    val primaryButtonContent = Q.a(TextContent("Import"), false, 8)
}

/** A singleton's text, in any content shape. */
private class TextContent(val text: String) : (Any?, Any?) -> Any?, (Any?, Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? = Text(text)
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = Text(text)
}

/** A singleton's icon. */
private class IconContent(val icon: ImageVector, val description: String?) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? = Icon(icon, description)
}
