/*
 * Composable content for the plate screen's icons and text labels, chosen by an integer kind fixed
 * at construction. The nine shared constants cover kinds 0 to 8, and PlateIconKeys wraps each of
 * them. invoke receives a Composer and an int flags value. It emits its content unless the low two
 * bits of the flags equal 2 and composer.B() returns true; in that case it calls composer.Q()
 * instead. Two kinds build their vector icon on first use and keep it in a static field, so later
 * compositions reuse the same ImageVector.
 */
package app.gcode;

import F.b4;
import F.o1_2;
import I.Composer;
import I.Z0_2;
import kotlin.Unit;
import app.slicer.ui2.SlicerScreenKt;
import b0.SolidColor;
import kotlin.jvm.functions.Function2;
import h0.ImageVector;

public final class PlateActionsLambda implements Function2 {
    /**
     * Kind numbers do not follow declaration order: ERROR is 7, HOME is 0 and PLATE_NAME is 8.
     */
    public static final PlateActionsLambda ERROR = new PlateActionsLambda(7);
    public static final PlateActionsLambda HOME = new PlateActionsLambda(0);
    public static final PlateActionsLambda DEG = new PlateActionsLambda(2);
    public static final PlateActionsLambda MM = new PlateActionsLambda(1);
    public static final PlateActionsLambda PERCENT = new PlateActionsLambda(5);
    public static final PlateActionsLambda SAVE_PLATE = new PlateActionsLambda(3);
    public static final PlateActionsLambda SLICE_SETTINGS = new PlateActionsLambda(6);
    public static final PlateActionsLambda SET_SCALE = new PlateActionsLambda(4);
    public static final PlateActionsLambda PLATE_NAME = new PlateActionsLambda(8);
    public final int kind;

    public PlateActionsLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Unit unit = Unit.INSTANCE;
        // Any kind without its own case falls to the default "Plate name" label. That covers
        // PLATE_NAME's 8 and any other value passed to the public constructor.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) p0;
                // Worked flags: 6 & 3 = 2, so content is skipped only if composer.B() is also
                // true. 3 & 3 = 3, so content is always emitted.
                if ((((Number) p1).intValue() & 3) != 2 || !composer.B()) {
                    // The Home icon is kept through SlicerScreenKt's move-icon getter and setter.
                    // It is built only when the getter returns null, then stored so later calls
                    // skip the path building.
                    ImageVector imageVector = SlicerScreenKt.getMoveIcon();
                    if (imageVector == null) {
                        // The vector is 24 by 24 on a 24 by 24 viewport.
                        h0.e_2 imageVectorBuilder = new h0.e_2("Filled.Home", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        SolidColor solidColor = new SolidColor(b0.u_2.b);
                        Z0_2 pathBuilder = new Z0_2(1);
                        pathBuilder.h(10.0f, 20.0f);
                        pathBuilder.l(-6.0f);
                        pathBuilder.e(4.0f);
                        pathBuilder.l(6.0f);
                        pathBuilder.e(5.0f);
                        pathBuilder.l(-8.0f);
                        pathBuilder.e(3.0f);
                        pathBuilder.f(12.0f, 3.0f);
                        pathBuilder.f(2.0f, 12.0f);
                        pathBuilder.e(3.0f);
                        pathBuilder.l(8.0f);
                        pathBuilder.a();
                        // The single closed path is added with a solid fill of b0.u_2.b, then the
                        // builder produces the ImageVector.
                        h0.e_2.a(imageVectorBuilder, pathBuilder.h, solidColor);
                        imageVector = imageVectorBuilder.b();
                        SlicerScreenKt.setMoveIcon(imageVector);
                    }
                    o1_2.a(imageVector, "Home", null, 0L, composer, 48, 12);
                } else {
                    composer.Q();
                }
                return unit;
            case 1:
                Composer composer2 = (Composer) p0;
                if ((((Number) p1).intValue() & 3) != 2 || !composer2.B()) {
                    // The kinds 1, 2, 4, 5 and default branches all make this same call and differ
                    // only in the string.
                    b4.b("mm", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2,
                            6, 0, 131070);
                } else {
                    composer2.Q();
                }
                return unit;
            case 2:
                Composer composer3 = (Composer) p0;
                if ((((Number) p1).intValue() & 3) != 2 || !composer3.B()) {
                    b4.b("deg", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3,
                            6, 0, 131070);
                } else {
                    composer3.Q();
                }
                return unit;
            case 3:
                Composer composer4 = (Composer) p0;
                if ((((Number) p1).intValue() & 3) != 2 || !composer4.B()) {
                    // Unlike Home and Error, this icon and the slice-settings icon are taken as
                    // they are, with no null check or build step here.
                    o1_2.a(l0.c_2.S(), "Save plate", null, 0L, composer4, 48, 12);
                } else {
                    composer4.Q();
                }
                return unit;
            case 4:
                Composer composer5 = (Composer) p0;
                if ((((Number) p1).intValue() & 3) != 2 || !composer5.B()) {
                    b4.b("Set Scale", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer5, 6, 0, 131070);
                } else {
                    composer5.Q();
                }
                return unit;
            case 5:
                Composer composer6 = (Composer) p0;
                if ((((Number) p1).intValue() & 3) != 2 || !composer6.B()) {
                    b4.b("%", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer6,
                            6, 0, 131070);
                } else {
                    composer6.Q();
                }
                return unit;
            case 6:
                Composer composer7 = (Composer) p0;
                if ((((Number) p1).intValue() & 3) != 2 || !composer7.B()) {
                    o1_2.a(SlicerScreenKt.getTuneIcon(), "Slice settings", null, 0L, composer7, 48, 12);
                } else {
                    composer7.Q();
                }
                return unit;
            case 7:
                Composer composer8 = (Composer) p0;
                if ((((Number) p1).intValue() & 3) != 2 || !composer8.B()) {
                    // The Error icon is cached in the static field l0.c_2.j rather than through a
                    // SlicerScreenKt accessor. It follows the same build-once rule as kind 0.
                    ImageVector imageVector2 = l0.c_2.j;
                    if (imageVector2 == null) {
                        h0.e_2 imageVectorBuilder2 = new h0.e_2("Filled.Error", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        SolidColor solidColor2 = new SolidColor(b0.u_2.b);
                        Z0_2 pathBuilder2 = new Z0_2(1);
                        // The path holds three subpaths, and each one is closed by a() before the
                        // next begins.
                        pathBuilder2.h(12.0f, 2.0f);
                        pathBuilder2.b(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
                        pathBuilder2.j(4.48f, 10.0f, 10.0f, 10.0f);
                        pathBuilder2.j(10.0f, -4.48f, 10.0f, -10.0f);
                        pathBuilder2.i(17.52f, 2.0f, 12.0f, 2.0f);
                        pathBuilder2.a();
                        pathBuilder2.h(13.0f, 17.0f);
                        pathBuilder2.e(-2.0f);
                        pathBuilder2.l(-2.0f);
                        pathBuilder2.e(2.0f);
                        pathBuilder2.l(2.0f);
                        pathBuilder2.a();
                        pathBuilder2.h(13.0f, 13.0f);
                        pathBuilder2.e(-2.0f);
                        pathBuilder2.f(11.0f, 7.0f);
                        pathBuilder2.e(2.0f);
                        pathBuilder2.l(6.0f);
                        pathBuilder2.a();
                        h0.e_2.a(imageVectorBuilder2, pathBuilder2.h, solidColor2);
                        imageVector2 = imageVectorBuilder2.b();
                        l0.c_2.j = imageVector2;
                    }
                    // This is the only icon call that passes null where the others pass a text
                    // label such as "Home".
                    o1_2.a(imageVector2, null, null, 0L, composer8, 48, 12);
                } else {
                    composer8.Q();
                }
                return unit;
            // Every branch, this one included, returns Unit, as Function2 requires.
            default:
                Composer composer9 = (Composer) p0;
                if ((((Number) p1).intValue() & 3) != 2 || !composer9.B()) {
                    b4.b("Plate name", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer9, 6, 0, 131070);
                } else {
                    composer9.Q();
                }
                return unit;
        }
    }
}
