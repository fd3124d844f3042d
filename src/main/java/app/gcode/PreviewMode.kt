package app.gcode

/** The workspace phase: preparing the plate, or previewing the sliced layers. */
enum class PreviewMode { Prepare, Preview }
