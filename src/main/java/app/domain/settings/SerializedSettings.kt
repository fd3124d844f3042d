package app.domain.settings

/** The settings as G-code comment lines. */
typealias SerializedSettings = List<String>
