/*
 * Zero-argument action that maps a fixed kind to one SettingsSection or CameraMode constant and
 * hands it to onSelect. One class thus serves both the settings choices and the camera choices,
 * told apart only by kind.
 */
package app.gcode;

import app.preview.CameraMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ToolSelectAction implements Function0 {
    // Selects which value is handed to the callback
    public final int kind;
    /**
     * Untyped Function1, so the value type depends on kind. A callback expecting SettingsSection
     * must be paired with kinds 0 to 2, and one expecting CameraMode with any other kind.
     */
    public final Function1 onSelect;

    public ToolSelectAction(int i, Function1 function1) {
        this.kind = i;
        this.onSelect = function1;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 2 pass a SettingsSection and 3 to 5 a CameraMode. Any other kind,
        // including a negative one, falls through to SCALE.
        switch (this.kind) {
            case 0:
                ((Function1) this.onSelect).invoke(SettingsSection.Printer);
                return Unit.INSTANCE;
            case 1:
                ((Function1) this.onSelect).invoke(SettingsSection.Filament);
                return Unit.INSTANCE;
            case 2:
                ((Function1) this.onSelect).invoke(SettingsSection.Quality);
                return Unit.INSTANCE;
            case 3:
                ((Function1) this.onSelect).invoke(CameraMode.ORBIT);
                return Unit.INSTANCE;
            case 4:
                ((Function1) this.onSelect).invoke(CameraMode.MOVE);
                return Unit.INSTANCE;
            case 5:
                ((Function1) this.onSelect).invoke(CameraMode.ROTATE);
                return Unit.INSTANCE;
            default:
                ((Function1) this.onSelect).invoke(CameraMode.SCALE);
                return Unit.INSTANCE;
        }
    }
}
