package app.gcode

object FileNameSanitizer {
    /** Keeps letters, digits, '.', '-', '_' and spaces; anything else becomes '_'. */
    fun sanitize(name: String): String = name.trim().replace(Regex("[^A-Za-z0-9._ -]"), "_")
}
