/*
 * Builds export metadata from the passed slice config and the printer, filament and process preset
 * selected by id. Each id is looked up in its list, and then comment lines of the form "; key:
 * value" are built in a fixed order: printer, filament, preset, and last the config. The result
 * carries the three selected ids, the matched names and those lines. No state is read or written
 * outside the arguments.
 */
package app.slicer.util

import app.domain.serial.ExportProfileMetadata
import app.domain.serial.FilamentProfile
import app.domain.serial.PrinterProfile
import app.domain.serial.QualityPreset
import app.domain.serial.SliceConfig

/**
 * Values go through Kotlin string templates, so each prints in its own toString form, such as
 * "true" or "false" for flags. Nothing is checked or clamped; the lines record whatever the
 * profiles and config hold.
 */
fun buildSlicerConfig(
    cfg: SliceConfig,
    printers: List<PrinterProfile>,
    filaments: List<FilamentProfile>,
    qualities: List<QualityPreset>,
    selectedPrinterId: String,
    selectedFilamentId: String,
    selectedQualityId: String,
): ExportProfileMetadata {
    // With duplicate ids the first match wins.
    val printer = printers.firstOrNull { it.id == selectedPrinterId }
    val filament = filaments.firstOrNull { it.id == selectedFilamentId }
    val quality = qualities.firstOrNull { it.id == selectedQualityId }
    // A missing printer, filament or preset drops its whole block and leaves its name as "", but
    // the selected ids are still recorded. The cfg block is always written last.
    val lines = buildList {
        if (printer != null) {
            add("; printer_kinematics: ${printer.kinematics}")
            add("; printer_bed_type: ${printer.bedType}")
            add("; printer_extruder_type: ${printer.extruderType}")
            // The three bed dimensions share one line, joined by "x"; integer values 220, 220 and
            // 250 give "220x220x250".
            add("; printer_bed_size_mm: ${printer.bedSizeX}x${printer.bedSizeY}x${printer.bedSizeZ}")
            add("; printer_max_print_speed_mm_s: ${printer.maxPrintSpeedMmS}")
            add("; printer_max_travel_speed_mm_s: ${printer.maxTravelSpeedMmS}")
            add("; printer_max_nozzle_temp_c: ${printer.maxNozzleTempC}")
            add("; printer_max_bed_temp_c: ${printer.maxBedTempC}")
            add("; printer_chamber_capable: ${printer.chamberCapable}")
        }
        if (filament != null) {
            add("; filament_material: ${filament.material}")
            add("; filament_diameter_mm: ${filament.diameter}")
            add("; filament_density_g_cm3: ${filament.densityGPerCm3}")
            add("; filament_retraction_mm: ${filament.retractionMm}")
            add("; filament_flow_ratio: ${filament.flowRatio}")
            add("; filament_pressure_advance: ${filament.pressureAdvance}")
            add("; filament_cooling_fan_percent: ${filament.coolingFanPercent}")
            val chamberTemp = filament.chamberTempC
            // This is the only conditional line: it appears only above 0.
            if (chamberTemp > 0.0f) {
                // NaN also fails the greater-than test, so a NaN chamber temperature leaves the
                // line out just as 0 or a negative value does.
                add("; filament_chamber_temp_c: $chamberTemp")
            }
        }
        if (quality != null) {
            // The preset block uses the prefix "process_preset_" and the config block uses
            // "process_", so both can appear side by side. The preset lines show what the preset
            // stores, and the config lines show the passed cfg, which need not match it.
            add("; process_preset_layer_height_mm: ${quality.layerHeight}")
            add("; process_preset_first_layer_height_mm: ${quality.firstLayerHeight}")
            add("; process_preset_wall_count: ${quality.wallCount}")
            add("; process_preset_top_layers: ${quality.topLayers}")
            add("; process_preset_bottom_layers: ${quality.bottomLayers}")
            add("; process_preset_infill_percent: ${quality.infillPercent}")
            add("; process_preset_print_speed_mm_s: ${quality.printSpeedMmS}")
            add("; process_preset_supports_enabled: ${quality.supportsEnabled}")
        }
        // These 26 lines are added unconditionally, so even with no matching profile the list
        // holds them. Several values, such as retraction, flow ratio and filament diameter, can
        // then appear twice: once from a profile block and once from cfg.
        add("; process_layer_height_mm: ${cfg.layerHeight}")
        add("; process_first_layer_height_mm: ${cfg.firstLayerHeight}")
        add("; process_wall_count: ${cfg.wallCount}")
        add("; process_top_layers: ${cfg.topLayers}")
        add("; process_bottom_layers: ${cfg.bottomLayers}")
        add("; process_infill_percent: ${cfg.infillPercent}")
        add("; process_infill_pattern: ${cfg.infillPattern}")
        add("; process_print_speed_mm_s: ${cfg.printSpeedMmS}")
        add("; process_travel_speed_mm_s: ${cfg.travelSpeedMmS}")
        add("; process_retraction_mm: ${cfg.retractionMm}")
        add("; process_nozzle_diameter_mm: ${cfg.nozzleDiameter}")
        add("; process_filament_diameter_mm: ${cfg.filamentDiameter}")
        add("; process_nozzle_temp_c: ${cfg.nozzleTempC}")
        add("; process_bed_temp_c: ${cfg.bedTempC}")
        add("; process_chamber_temp_c: ${cfg.chamberTempC}")
        add("; process_flow_ratio: ${cfg.flowRatio}")
        add("; process_pressure_advance: ${cfg.pressureAdvance}")
        add("; process_cooling_fan_percent: ${cfg.coolingFanPercent}")
        add("; process_supports_enabled: ${cfg.supportsEnabled}")
        add("; process_support_style: ${cfg.supportStyle}")
        add("; process_support_overhang_deg: ${cfg.supportOverhangDeg}")
        add("; process_support_density_percent: ${cfg.supportDensityPercent}")
        add("; process_support_interface_layers: ${cfg.supportInterfaceLayers}")
        add("; process_brim_enabled: ${cfg.brim}")
        add("; process_brim_lines: ${cfg.brimLines}")
        add("; process_emit_acceleration_commands: ${cfg.emitAccelerationCommands}")
    }
    // The arguments are positional and all but the last are Strings, so swapping two of them would
    // still compile. The order is printer id and name, filament id and name, preset id and name,
    // then the lines.
    return ExportProfileMetadata(
        selectedPrinterId,
        printer?.name ?: "",
        selectedFilamentId,
        filament?.name ?: "",
        selectedQualityId,
        quality?.name ?: "",
        lines
    )
}
