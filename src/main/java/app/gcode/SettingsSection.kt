package app.gcode

/** The profile kinds the plate is sliced with. */
enum class SettingsSection { Printer, Filament, Quality }
